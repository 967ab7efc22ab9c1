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

import w6.e_2;
import w6.u_2;

/**
 * Binds only the name and the image. Where a tap leads is decided in MainItemHolder, not here.
 */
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
        // b() loads the image into the item view, a() falls back to the app logo
        u_2.p(context).k(items.get(position).Imglink)
                .g(R.drawable.logofinal)
                .b(R.mipmap.ic_launcher).c(new e_2() {
            @Override
            public void b() {
                u_2.p(context).k(items.get(position).Imglink)
                        .e(holder.imageView);
            }
            @Override
            public void a() {
                u_2.p(context).i(R.drawable.logofinal)
                        .e(holder.imageView);
            }
        })
        ;
        // Both animations are set on every bind, so they replay whenever a recycled row is shown
        // again.
        holder.imageView.setAnimation(AnimationUtils.loadAnimation(context,R.anim.smalltobigdef));
        holder.nameView.setAnimation(AnimationUtils.loadAnimation(context,R.anim.falldown));
        holder.nameView.setText(items.get(position).ItemsName);
    }

    @Override
    public MainItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // item_view_s is shared with StarAdapter, so MainItemHolder and StarHolder look up the
        // same ids.
        View view = inflater.inflate(R.layout.item_view_s, parent, false);
        return new MainItemHolder(view);
    }
}
