/*
 * Holds the views of one defence notice row: the constructor looks up the row's layout, title and
 * dates views and makes the whole row tappable. A tap is handed to whichever listener
 * setClickListener last set.
 */
package defence;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.R;

import listener.ItemClickListener;

/**
 * Row holder for a defence notice. The adapter sets the click target on every bind.
 */
class DefenceHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    TextView titleView;
    TextView datesView;
    LinearLayout itemLayout;
    ItemClickListener clickListener;

    DefenceHolder(View itemView) {
        super(itemView);
        itemLayout = itemView.findViewById(R.id.defencelinear);
        titleView = itemView.findViewById(R.id.defenceitemname);
        datesView = itemView.findViewById(R.id.defencedates);
        // A TextView needs to be selected for a marquee to scroll, if its layout asks for one.
        titleView.setSelected(true);
        itemView.setOnClickListener(this);
    }

    void setClickListener(ItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    @Override
    public void onClick(View view) {
        // Only the tapped row view is handed over, not this holder or its position.
        clickListener.onClick(view);
    }
}
