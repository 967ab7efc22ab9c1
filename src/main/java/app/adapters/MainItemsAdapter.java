/*
 * Fills the main menu with MainItemsModel entries, each giving a tile image URL and a name.
 * MainItemHolder decides which screen to open from the tile's position alone, so this adapter sets
 * no click listener. The image is fetched with Picasso and then loaded into the view from the
 * success callback, with the bundled logo loaded on error. On every bind the image and the name
 * get separate animations.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.R;
import com.renvinia.renvinia.Star.Model.MainItemsModel;

import java.util.List;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class MainItemsAdapter extends RecyclerView.Adapter<MainItemHolder> {
    Context context;
    List<MainItemsModel> items;

    public MainItemsAdapter(Context context, List<MainItemsModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final MainItemHolder holder, final int position) {
        // onSuccess() loads the image into the item view, onError() falls back to the app logo
        Picasso.with(context).load(items.get(position).Imglink)
                .placeholder(R.drawable.logofinal)
                .error(R.mipmap.ic_launcher).fetch(new Callback() {
            @Override
            public void onSuccess() {
                Picasso.with(context).load(items.get(position).Imglink)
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
        // The name falls into place with falldown while the image scales with smalltobigdef; both
        // are reloaded on every bind.
        holder.nameView.setAnimation(AnimationUtils.loadAnimation(context,R.anim.falldown));
        holder.nameView.setText(items.get(position).ItemsName);
    }

    @Override
    public MainItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflates the shared item_view_s layout against the parent without attaching it, so its
        // view ids match those MainItemHolder looks up.
        View view = inflater.inflate(R.layout.item_view_s, parent, false);
        return new MainItemHolder(view);
    }
}
