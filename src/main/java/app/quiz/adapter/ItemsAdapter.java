/*
 * Supplies category rows to a RecyclerView. Each bind fetches the item's image link with Picasso
 * and then loads it into the row image, falling back to the logo if loading fails. It also sets
 * the row name, with a grow animation on the image and a fall animation on the label. Rows are
 * CategoryViewHolder instances, which choose an activity by position on a tap, so list order
 * decides which screen each row opens.
 */
package app.quiz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.renvinia.renvinia.Peparation.Model.PeparationItemsModel;
import com.renvinia.renvinia.R;

import java.util.List;

public class ItemsAdapter extends RecyclerView.Adapter<CategoryViewHolder> {

    /**
     * getItemCount reads this list's size on each call, so the list must not change without the
     * adapter being notified.
     */
    List<PeparationItemsModel> items;

    Context context;

    public ItemsAdapter(Context context, List<PeparationItemsModel> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final CategoryViewHolder holder, final int position) {

        // the callback puts the image into the view, or the logo if loading fails
        Picasso.with(context).load(items.get(position).Imglink).placeholder(R.drawable.logofinal).error(R.mipmap.ic_launcher).fetch(new Callback() {
            @Override
            public void onSuccess() {
                // Once fetched, the same link is loaded into the view with no placeholder, error
                // image or callback, so a second failure is not retried.
                Picasso.with(context).load(items.get(position).Imglink).into(holder.image);

            }

            @Override
            public void onError() {
                Picasso.with(context).load(R.drawable.logofinal).into(holder.image);
            }
        });

        // setAnimation attaches an animation with no start time set, so it plays when the view is
        // next drawn and replays whenever a row is rebound.
        holder.image.setAnimation(AnimationUtils.loadAnimation(context,R.anim.smalltobigdef));
        holder.name.setAnimation(AnimationUtils.loadAnimation(context,R.anim.falldown));
        holder.name.setText(items.get(position).ItemsName);

    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing the parent with attachToRoot false gives the row layout params from the parent
        // without adding it, and leaves adding the row to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_peparation, parent, false);
        return new CategoryViewHolder(view);
    }


}
