/*
 * Holds a row's public_umi_names text view and forwards taps on the whole row to an
 * ItemClickListener supplied by the adapter.
 */
package app.university.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import listener.ItemClickListener;

import com.renvinia.renvinia.R;

public class PrivateUniViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    TextView nameView;
    ItemClickListener clickListener;

    public PrivateUniViewHolder(View itemView) {
        super(itemView);

        nameView = itemView.findViewById(R.id.public_umi_names);

        itemView.setOnClickListener(this);
    }

    public void setClickListener (ItemClickListener itemClickListener)
    {
        this.clickListener = itemClickListener;
    }

    /**
     * clickListener is null until setClickListener runs, so this relies on the adapter setting it
     * in every bind before the row can be tapped.
     */
    @Override
    public void onClick(View view) {
        this.clickListener.onClick(view);
    }
}
