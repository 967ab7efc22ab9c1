/*
 * Holds the image and name views of one star section tile and starts a screen chosen only from the
 * tile's adapter position. It uses the context of the item view, which StarAdapter inflates with
 * the parent's context, and passes no extras to the new screen.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.R;
import com.renvinia.renvinia.Star.Activity.AboutCoaching;
import com.renvinia.renvinia.Star.Activity.BusServiceDevision;
import com.renvinia.renvinia.Star.Activity.MarksEligeblity;
import com.renvinia.renvinia.Star.Activity.S_Second_Page;

class StarHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    ImageView imageView;
    TextView nameView;
    final Context context;
    public StarHolder(View itemView) {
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
        // Every adapter position other than 0, 1 or 2 opens BusServiceDevision. Reordering the list
        // therefore changes which screen each row opens.
        if(getAdapterPosition()==0) {
            intent = new Intent(context, MarksEligeblity.class);
        }else if(getAdapterPosition()==1) {
            intent = new Intent(context, S_Second_Page.class);
        }else if(getAdapterPosition()==2) {
            intent = new Intent(context, AboutCoaching.class);
        }else {
            intent = new Intent(context, BusServiceDevision.class);
        }
        context.startActivity(intent);
    }
}
