/*
 * Looks up one university row's container and name views, and forwards taps on the row to the
 * adapter's listener.
 */
package app.listing;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.R;
import listener.ItemClickListener;

public class UniversityViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    RelativeLayout container;
    TextView nameText;
    ItemClickListener clickListener;
    public UniversityViewHolder(View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.relativecontainer);
        nameText = itemView.findViewById(R.id.public_umi_names);
        itemView.setOnClickListener(this);
    }

    public void setClickListener(ItemClickListener clickListener){
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View view) {
        // Requires setClickListener to have run, which UniversityAdapter does on every bind.
        clickListener.onClick(view);
    }
}
