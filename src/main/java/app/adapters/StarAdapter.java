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

import w6.e_2;
import w6.u_2;

/**
 * Binds only the name and the image. Where a tap leads is decided in StarHolder, not here.
 */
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
        // b() loads the image into the item view, a() falls back to the app logo
        u_2.p(context).k(items.get(position).Image_link)
                .g(R.drawable.logofinal)
                .b(R.mipmap.ic_launcher).c(new e_2() {
                    @Override
                    public void b() {
                        u_2.p(context).k(items.get(position).Image_link)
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
        holder.nameView.setText(items.get(position).ItemsStar);
    }

    @Override
    public StarHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Shares item_view_s with MainItemsAdapter. attachToRoot is false because RecyclerView
        // attaches the row itself.
        View view = inflater.inflate(R.layout.item_view_s, parent, false);
        return new StarHolder(view);
    }
}
