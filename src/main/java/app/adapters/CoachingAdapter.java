/*
 * Lists coaching entries with a logo, name and title, and opens FourthPage with the entry's PDF
 * link when a row is tapped. Each bind first asks Picasso to fetch the image URL. The image
 * reaches the logo view only from the callback: a second load of the URL on success, or the
 * bundled logo on error. Each row also gets a fresh scale animation on its layout and a click
 * listener tied to its bound position.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.R;
import com.renvinia.renvinia.Star.Model.AboutCoachingModel;
import com.renvinia.renvinia.University.Activity.FourthPage;

import java.util.List;

import listener.ItemClickListener;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class CoachingAdapter extends RecyclerView.Adapter<CoachingHolder> {
  Context context;
   List<AboutCoachingModel>models;

    public CoachingAdapter(Context context, List<AboutCoachingModel> models) {
        this.context = context;
        this.models = models;
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public void onBindViewHolder(final CoachingHolder holder, final int position) {
        // onSuccess() loads the image into the logo view, onError() falls back to the app logo
        Picasso.with(context).load(models.get(position).iMg_Links)
                .placeholder(R.drawable.logofinal)
                .error(R.mipmap.ic_launcher).fetch(new Callback() {
            @Override
            public void onSuccess() {
                Picasso.with(context).load(models.get(position).iMg_Links)
                        .into(holder.logoView);
            }
            @Override
            public void onError() {
                Picasso.with(context).load(R.drawable.logofinal)
                        .into(holder.logoView);
            }
        })
        ;
        holder.nameView.setText(models.get(position).cOachingNaMe);
        holder.titleView.setText(models.get(position).coAchingTiTLe);
        // Every bind loads a new Animation instance, so a recycled row runs the scale effect again
        // when it is rebound.
        holder.itemLayout.setAnimation(AnimationUtils.loadAnimation(context,R.anim.smalltobigmedi));
        holder.setClickListener(new ItemClickListener() {
            @Override
            public void onClick(View view) {
                AboutCoachingModel model=models.get(position);
                Intent intent=new Intent(context, FourthPage.class);
                // The PDF link travels to FourthPage as the "PATH" extra, the same key the other
                // list screens use.
                intent.putExtra("PATH",model.getPdF_LiNk());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public CoachingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.itemcoa, null);
        return new CoachingHolder(view);
    }
}
