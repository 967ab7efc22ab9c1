/*
 * Holds the one text view of a division row. It hands every row tap to the listener that
 * DivisionAdapter sets while binding.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.R;

import listener.ItemClickListener;

class DivisionHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    ItemClickListener clickListener;
    TextView divisionText;

    public DivisionHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        divisionText = itemView.findViewById(R.id.divitex);
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View view) {
        // Expects setClickListener to have run first; DivisionAdapter calls it on each bind.
        clickListener.onClick(view);
    }
}
