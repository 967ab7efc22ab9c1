/*
 * Looks up a row's container and text view once at construction so later binds can reuse them, and
 * routes taps on the whole row to the listener the adapter supplies.
 */
package app.university.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import listener.ItemClickListener;

import com.renvinia.renvinia.R;

class SecondPageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    TextView itemText;
    LinearLayout layout;
    ItemClickListener clickListener;

    public SecondPageViewHolder(View itemView) {
        super(itemView);

        layout=itemView.findViewById(R.id.unisecondpagelayout);
        itemText=itemView.findViewById(R.id.secondpageitemid);

        // A TextView must be selected for marquee ellipsizing to scroll. Without this line, long
        // item text would stay still even if the layout asks for a marquee.
        itemText.setSelected(true);

        itemView.setOnClickListener(this);
    }


    public void setClickListener (ItemClickListener itemClickListener)
    {
        this.clickListener = itemClickListener;
    }

    /**
     * Throws NullPointerException if no listener was set; SecondPageAdapter sets one on every
     * bind.
     */
    @Override
    public void onClick(View view) {
        this.clickListener.onClick(view);
    }
}
