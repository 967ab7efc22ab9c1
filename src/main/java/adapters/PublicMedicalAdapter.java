package adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import app.common.AppData;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import listener.ItemClickListener;

import com.renvinia.renvinia.Medical.Model.PublicMedicalModel;
import com.renvinia.renvinia.R;
import com.renvinia.renvinia.University.Activity.FourthPage;

import java.util.List;

/**
 * Grid of public medical colleges, each with its picture and name. A tap keeps the college in
 * AppData.publicMedical and opens its PDF in FourthPage.
 */
public class PublicMedicalAdapter extends RecyclerView.Adapter<PublicMedicalHolder> {
    Context context;
    List<PublicMedicalModel> items;

    public PublicMedicalAdapter(Context context, List<PublicMedicalModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final PublicMedicalHolder holder, final int position) {
        final String imageUrl = items.get(position).Image_Url;
        // The picture is fetched first; on failure the app logo shows instead.
        Picasso.with(context).load(imageUrl)
                .placeholder(R.drawable.logofinal)
                .error(R.drawable.logofinal).fetch(new Callback() {
            @Override
            public void onSuccess() {
                Picasso.with(context).load(imageUrl).into(holder.imageView);
            }

            @Override
            public void onError() {
                Picasso.with(context).load(R.drawable.logofinal).into(holder.imageView);
            }
        });
        holder.nameView.setText(items.get(position).NoticeName);
        holder.itemView.setAnimation(AnimationUtils.loadAnimation(context, R.anim.smalltobigmedi));
        holder.setClickListener(new ItemClickListener() {
            @Override
            public void onClick(View view) {
                AppData.publicMedical = items.get(position);
                Intent intent = new Intent(context, FourthPage.class);
                intent.putExtra("PATH", items.get(position).getPdf_Url());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public PublicMedicalHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_view_s, parent, false);
        return new PublicMedicalHolder(view);
    }
}
