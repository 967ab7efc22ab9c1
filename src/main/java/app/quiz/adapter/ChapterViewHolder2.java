/*
 * Holds one subject row's title and layout, and passes every tap on the row to an
 * ItemClickListener that the adapter attaches while binding.
 */
package app.quiz.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import listener.ItemClickListener;
import com.renvinia.renvinia.R;

public  class ChapterViewHolder2 extends RecyclerView.ViewHolder implements View.OnClickListener {


    TextView title;
    LinearLayout layout;

    ItemClickListener listener ;

    public ChapterViewHolder2(View itemView) {
        super(itemView);

        title = itemView.findViewById(R.id.secondpageitemid);
        layout = itemView.findViewById(R.id.chapitemlayout);




        // Selecting the title is what lets a marquee TextView scroll text that is too long to fit.
        title.setSelected(true);


        itemView.setOnClickListener(this);

    }



    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // listener stays null until setListener runs, so the row must be bound before it can be
        // tapped.
        this.listener.onClick(view);
    }
}
