package adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import listener.ItemClickListener;

import com.renvinia.renvinia.R;

/**
 * One PDF row of SecondPageMedical; the title scrolls as a marquee.
 */
class MedicalSecondPageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    TextView nameView;
    LinearLayout layout;
    ItemClickListener clickListener;

    MedicalSecondPageHolder(View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.thirdpageitemid);
        layout = itemView.findViewById(R.id.engseclinear);
        nameView.setSelected(true);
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
