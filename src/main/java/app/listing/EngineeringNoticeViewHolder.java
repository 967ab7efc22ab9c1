/*
 * Holds one notice row's name, date and container views, and sends a click anywhere on the row to
 * the listener the adapter sets.
 */
package app.listing;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.R;
import listener.ItemClickListener;

public class EngineeringNoticeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    TextView nameText;
    TextView dateText;
    LinearLayout layout;
    ItemClickListener clickListener;
    public EngineeringNoticeViewHolder(View itemView) {
        super(itemView);
        nameText = itemView.findViewById(R.id.secondpageengitemid);
        dateText = itemView.findViewById(R.id.thirdpageitemDate);
        layout = itemView.findViewById(R.id.thirpagelayout);
        //adding marquee to nameText
        nameText.setSelected(true);

        itemView.setOnClickListener(this);
    }

    public void setClickListener(ItemClickListener clickListener){
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View view) {
        // setClickListener must run before any click, as onBindViewHolder does; otherwise this
        // dereferences null.
        clickListener.onClick(view);
    }
}
