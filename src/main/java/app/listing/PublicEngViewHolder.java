/*
 * Holds one row's text and container views, and forwards a click on the whole row to the listener
 * the adapter supplies.
 */
package app.listing;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.R;
import listener.ItemClickListener;

class PublicEngViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView itemText;
    LinearLayout container;
    ItemClickListener clickListener;
    public PublicEngViewHolder(View itemView) {
        super(itemView);
        itemText = itemView.findViewById(R.id.thirdpageitemid);
        container = itemView.findViewById(R.id.engseclinear);
        // A marquee TextView scrolls its text only while it is selected.
        itemText.setSelected(true);

        itemView.setOnClickListener(this);
    }

    public void setClickListener(ItemClickListener clickListener){
        this.clickListener = clickListener;

    }

    @Override
    public void onClick(View view) {
        // Assumes setClickListener ran first, which every bind does.
        clickListener.onClick(view);
    }
}
