package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import listener.ItemClickListener;

import com.renvinia.renvinia.R;

/**
 * One cell of the public medical grid (picture and name); the whole cell takes the tap.
 */
class PublicMedicalHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    ImageView imageView;
    TextView nameView;
    ItemClickListener clickListener;

    PublicMedicalHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.staritemsimage);
        nameView = itemView.findViewById(R.id.sitemnames);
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
