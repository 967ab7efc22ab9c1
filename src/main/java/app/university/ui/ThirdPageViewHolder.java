/*
 * Caches the name, date and container views of a row for reuse by both PdfListAdapter and
 * ThirdPageAdapter, and forwards whole-row taps to the listener the adapter sets.
 */
package app.university.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import listener.ItemClickListener;

import com.renvinia.renvinia.R;

public class ThirdPageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public TextView nameText,dateText;
    ItemClickListener clickListener;
    LinearLayout layout;

    public ThirdPageViewHolder(View itemView) {
        super(itemView);

        // Each layout inflated for this holder needs thirdpageitemid, because nameText is
        // dereferenced just below. A missing thirdpagedateid only surfaces when an adapter writes
        // to dateText.
        nameText=itemView.findViewById(R.id.thirdpageitemid);
        dateText=itemView.findViewById(R.id.thirdpagedateid);
        layout=itemView.findViewById(R.id.thirdpagelayout);

        nameText.setSelected(true);

        itemView.setOnClickListener(this);
    }


    public void setClickListener (ItemClickListener itemClickListener)
    {
        this.clickListener = itemClickListener;
    }



    /**
     * Relies on setClickListener having run first; both adapters call it in every bind.
     */
    @Override
    public void onClick(View view) {
        this.clickListener.onClick(view);
    }
}
