/*
 * Holds one chapter row's title and container views. A tap anywhere on the row is forwarded to
 * whichever ItemClickListener the adapter set last.
 */
package app.quiz.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.R;

import listener.ItemClickListener;

public class ChapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    ItemClickListener listener;
    TextView titleView;
    LinearLayout itemLayout;

    public ChapterViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.secondpageitemid);
        itemLayout = itemView.findViewById(R.id.chapitemlayout);
        // A selected TextView can marquee-scroll a long title when its layout sets marquee
        // ellipsizing. This is done once here because the view is kept across recycling.
        titleView.setSelected(true);
        itemView.setOnClickListener(this);

    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The listener must already be set when a tap arrives. ChapterAdapter sets it in each
        // onBindViewHolder.
        listener.onClick(v);

    }
}
