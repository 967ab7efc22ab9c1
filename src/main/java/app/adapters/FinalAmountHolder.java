/*
 * Holds the logo, the three text views and the layout of one cost row. It passes every row tap on
 * to the listener that FinalAmountAdapter sets during binding.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.R;

import listener.ItemClickListener;

public class FinalAmountHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    ImageView logoView;
    TextView universityView,subjectView,costView;
    ItemClickListener clickListener;
    LinearLayout itemLayout;
    public FinalAmountHolder(View itemView) {
        super(itemView);
        logoView=itemView.findViewById(R.id.unilogo);
        universityView=itemView.findViewById(R.id.universityname);
        subjectView=itemView.findViewById(R.id.subjectname);
        costView=itemView.findViewById(R.id.totalcost);
        itemLayout=itemView.findViewById(R.id.itemlayoutunibycost);
        itemView.setOnClickListener(this);
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View view) {
        // Expects setClickListener to have run first; FinalAmountAdapter calls it on each bind.
        clickListener.onClick(view);
    }
}
