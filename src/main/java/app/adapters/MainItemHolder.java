/*
 * Holds the image and name views of one main menu tile. On a tap it picks the screen to open from
 * the tile's adapter position alone. The context comes from the item view, which MainItemsAdapter
 * inflates with the parent's context, and that context is used to start the chosen activity.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.Others.MainMenu;
import com.renvinia.renvinia.Peparation.Activity.Peparation;
import com.renvinia.renvinia.Peparation.Activity.SecondPageOthers;
import com.renvinia.renvinia.R;
import com.renvinia.renvinia.Star.Activity.StarComponents;

class MainItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    ImageView imageView;
    TextView nameView;
    final Context context;
    public MainItemHolder(View itemView) {
        super(itemView);
        context=itemView.getContext();
        imageView=itemView.findViewById(R.id.staritemsimage);
        nameView =itemView.findViewById(R.id.sitemnames);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // the screen to open depends on the tapped item's position
        Intent intent;
        // Every adapter position other than 0, 1 or 2 opens StarComponents. Reordering the list therefore
        // changes which screen each row opens.
        if(getAdapterPosition()==0) {
            intent = new Intent(context, MainMenu.class);
        }else if(getAdapterPosition()==1) {
            intent = new Intent(context, Peparation.class);
        }else if(getAdapterPosition()==2) {
            intent = new Intent(context, SecondPageOthers.class);
        }else {
            intent = new Intent(context, StarComponents.class);
        }
        // The intent carries no extras, so each target screen gets nothing from the tapped item
        // beyond the fact that it was opened.
        context.startActivity(intent);
    }
}
