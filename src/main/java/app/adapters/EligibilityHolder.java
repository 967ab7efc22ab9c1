/*
 * Keeps the four text views and the layout of one eligibility row. It forwards row taps to the
 * ItemClickListener that EligibilityAdapter assigns on each bind.
 */
package app.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.R;

import listener.ItemClickListener;

class EligibilityHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    TextView universityView, unitView, pointView, minimumView;
    LinearLayout itemLayout;
    ItemClickListener clickListener;
    public EligibilityHolder(View itemView) {
        super(itemView);
        universityView = itemView.findViewById(R.id.eliuniversity);
        unitView = itemView.findViewById(R.id.eliunit);
        pointView = itemView.findViewById(R.id.eliminipoint);
        minimumView = itemView.findViewById(R.id.eliminimum);
        itemLayout = itemView.findViewById(R.id.elilayout);
        itemView.setOnClickListener(this);
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View view) {
        // Expects setClickListener to have run first; EligibilityAdapter sets it in every
        // onBindViewHolder.
        clickListener.onClick(view);
    }
}
