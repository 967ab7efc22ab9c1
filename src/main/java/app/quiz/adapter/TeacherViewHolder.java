/*
 * Holds a teacher row's name, address and layout views, and forwards item clicks to whichever
 * listener the adapter set last.
 */
package app.quiz.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.R;
import listener.ItemClickListener;

class TeacherViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    TextView nameView;
    TextView addressView;
    ItemClickListener clickListener;
    LinearLayout layout;

    public TeacherViewHolder(View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.teacherauthnameid);
        addressView = itemView.findViewById(R.id.fromteacherid);
        layout = itemView.findViewById(R.id.teaitemlayout);

        itemView.setOnClickListener(this);
    }

    /**
     * Called on every bind; the newest listener replaces the old one.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {

        this.clickListener = itemClickListener;
    }

    @Override
    public void onClick(View v) {
        // Depends on setItemClickListener having run first, which TeacherAdapter does on each
        // bind.
        clickListener.onClick(v);
    }
}
