/*
 * Holds the single text view of a bus service row. It passes every tap on the whole row to the
 * ItemClickListener that the adapter sets during binding.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.R;

import listener.ItemClickListener;

class BusServiceHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    TextView nameView;
    ItemClickListener clickListener;
    public BusServiceHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        nameView = itemView.findViewById(R.id.divitex);
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View view) {
        // Expects setClickListener to have run first; BusServiceAdapter calls it in every
        // onBindViewHolder.
        clickListener.onClick(view);
    }
}
