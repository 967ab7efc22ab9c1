package adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import listener.ItemClickListener;

import com.renvinia.renvinia.R;

/**
 * One cell of the medical college grid; the whole cell takes the tap.
 */
class PrivateMedicalHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    TextView nameView;
    ItemClickListener clickListener;

    PrivateMedicalHolder(View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.public_umi_names);
        itemView.setOnClickListener(this);
    }

    void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View view) {
        clickListener.onClick(view);
    }
}
