/*
 * Binds one category row's image and label views and makes the whole row clickable, with this
 * holder as its own click listener. Every activity it opens is started from the row view's
 * context, which is kept at construction.
 */
package app.quiz.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.Peparation.Activity.SecondPageAll;
import com.renvinia.renvinia.Peparation.Activity.SecondPageArts;
import com.renvinia.renvinia.Peparation.Activity.SecondPageCommerce;
import com.renvinia.renvinia.Peparation.Activity.SecondPageScience;
import com.renvinia.renvinia.R;

/**
 * A tap on a row opens one of four second-page activities, chosen by getAdapterPosition().
 */
class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


    final Context context;
    ImageView image;
    TextView name;

    public CategoryViewHolder(View itemView) {
        super(itemView);

        context = itemView.getContext();
        image = itemView.findViewById(R.id.staritemsimage);
        name = itemView.findViewById(R.id.sitemnames);

        itemView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        Intent intent;
        // getAdapterPosition() is read fresh on each tap. Positions 0 to 2 pick the first three
        // screens, and any other value opens the arts screen, including -1 for a holder no longer
        // in the adapter.
        if (getAdapterPosition() == 0) {
            intent = new Intent(context, SecondPageAll.class);

        } else if (getAdapterPosition() == 1) {
            intent = new Intent(context, SecondPageScience.class);
        } else if (getAdapterPosition() == 2) {
            intent = new Intent(context, SecondPageCommerce.class);
        } else {
            intent = new Intent(context, SecondPageArts.class);
        }

        context.startActivity(intent);
    }

}
