/*
 * Holds the text and layout views of one row and forwards row taps to the listener set during
 * binding. DepartmentAdapter and SubjectAdapter both use this holder with the depeartmentitem
 * layout.
 */
package app.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.R;

import listener.ItemClickListener;

public class DepartmentHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    TextView nameView;
    ItemClickListener clickListener;
    LinearLayout layout;
    public DepartmentHolder(View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.circularitemid);
        layout = itemView.findViewById(R.id.engnotiflayout);
        itemView.setOnClickListener(this);
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View view) {
        // Expects setClickListener to have run first; both adapters that use this holder set it in
        // each onBindViewHolder.
        clickListener.onClick(view);
    }
}
