/*
 * Fills the star section list with StarModel entries, each giving an image URL and a name. The
 * adapter uses the same item_view_s tile layout as the main menu. StarHolder chooses the screen to
 * open from the tile's position, so no listener is set here. Images go through Picasso's fetch,
 * then a load into the view on success or the bundled logo on error. The image and the name get
 * their own animations on each bind.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.R;
import com.renvinia.renvinia.Star.Model.StarModel;

import java.util.List;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class StarAdapter extends RecyclerView.Adapter<StarHolder> {
    Context context;
    List<StarModel> items;

    public StarAdapter(Context context, List<StarModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final StarHolder holder, final int position) {
        // onSuccess() loads the image into the item view, onError() falls back to the app logo
        Picasso.with(context).load(items.get(position).Image_link)
                .placeholder(R.drawable.logofinal)
                .error(R.mipmap.ic_launcher).fetch(new Callback() {
                    @Override
                    public void onSuccess() {
                        Picasso.with(context).load(items.get(position).Image_link)
                                .into(holder.imageView);
                    }
                    @Override
                    public void onError() {
                        Picasso.with(context).load(R.drawable.logofinal)
                                .into(holder.imageView);
                    }
                })
                ;
        holder.imageView.setAnimation(AnimationUtils.loadAnimation(context,R.anim.smalltobigdef));
        // Using falldown for the name and smalltobigdef for the image matches MainItemsAdapter, so
        // both tile lists animate the same way.
        holder.nameView.setAnimation(AnimationUtils.loadAnimation(context,R.anim.falldown));
        holder.nameView.setText(items.get(position).ItemsStar);
    }

    @Override
    public StarHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing the parent with attachToRoot false applies the RecyclerView's layout parameters
        // without adding the view; RecyclerView adds it itself.
        View view = inflater.inflate(R.layout.item_view_s, parent, false);
        return new StarHolder(view);
    }
}
