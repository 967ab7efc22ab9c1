/*
 * Keeps a row's name view and passes taps on the whole row to whichever ItemClickListener the
 * adapter last set.
 */
package app.university.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import listener.ItemClickListener;

import com.renvinia.renvinia.R;

public class UniversityViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    TextView nameView;
	ItemClickListener clickListener;

    public UniversityViewHolder(View itemView) {
        super(itemView);

        nameView = itemView.findViewById(R.id.public_umi_names);

        itemView.setOnClickListener(this);
    }

	public void setClickListener (ItemClickListener itemClickListener)
	{
		this.clickListener = itemClickListener;
	}

	/**
	 * Dereferences clickListener directly, so it must be set before the first tap;
	 * UniversityListAdapter sets it in every bind.
	 */
	@Override
	public void onClick(View view) {
		this.clickListener.onClick(view);
	}
}
