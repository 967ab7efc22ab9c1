/*
 * Keeps the name, title, logo and layout views of one coaching row. It passes each tap on the row
 * to the listener that CoachingAdapter sets at bind time.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.R;

import listener.ItemClickListener;

class CoachingHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    TextView nameView, titleView;
    ImageView logoView;
    ItemClickListener clickListener;
    LinearLayout itemLayout;
    public CoachingHolder(View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.coaname);
        titleView = itemView.findViewById(R.id.coatitle);
        logoView = itemView.findViewById(R.id.coalogo);
        itemLayout = itemView.findViewById(R.id.coaitemlayout);
        itemView.setOnClickListener(this);
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View view) {
        // Expects setClickListener to have run first; CoachingAdapter sets it in every
        // onBindViewHolder call, so each tap uses the latest bound position.
        clickListener.onClick(view);
    }
}
