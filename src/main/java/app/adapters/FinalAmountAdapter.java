/*
 * Lists FinalAmmount entries with a university logo, the full university name, the subject and the
 * total cost; tapping a row opens FourthPage with its PDF link under "PATH". The logo loads in the
 * same two steps as the coaching list: fetch the URL, then load it into the view from the success
 * callback, or load the bundled logo on error. Rows use the same smalltobigmedi scale animation.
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
import com.renvinia.renvinia.Star.Model.FinalAmmount;
import com.renvinia.renvinia.University.Activity.FourthPage;

import java.util.List;

import listener.ItemClickListener;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class FinalAmountAdapter extends RecyclerView.Adapter<FinalAmountHolder> {
    Context context;
   List<FinalAmmount>items;

    public FinalAmountAdapter(Context context, List<FinalAmmount> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final FinalAmountHolder holder, final int position) {
        // onSuccess() loads the image into the logo view, onError() falls back to the app logo
        Picasso.with(context).load(items.get(position).ImageLink)
                .placeholder(R.drawable.logofinal)
                .error(R.mipmap.ic_launcher).fetch(new Callback() {
            @Override
            public void onSuccess() {
                Picasso.with(context).load(items.get(position).ImageLink)
                        .into(holder.logoView);
            }
            @Override
            public void onError() {
                Picasso.with(context).load(R.drawable.logofinal)
                        .into(holder.logoView);
            }
        })
        ;
        holder.universityView.setText(items.get(position).UniFullName);
        holder.subjectView.setText(items.get(position).SubjectName);
        holder.costView.setText(items.get(position).TotalCost);
        // A new animation is loaded on each bind, so recycled rows replay it.
        holder.itemLayout.setAnimation(AnimationUtils.loadAnimation(context,R.anim.smalltobigmedi));
        holder.setClickListener(new ItemClickListener() {
            @Override
            public void onClick(View view) {
                FinalAmmount model=items.get(position);
                Intent intent=new Intent(context, FourthPage.class);
                intent.putExtra("PATH",model.getpDfLink());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public FinalAmountHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // No parent is passed here, so the RecyclerView supplies default layout parameters when it
        // adds the row.
        View view = inflater.inflate(R.layout.finalammount, null);
        return new FinalAmountHolder(view);
    }
}
