/*
 * Lists year entries, each row showing the model's YeArs text, and opens UnitActivityQ for the
 * tapped one. The tapped model is stored in AppData.secondPageQ before the launch, so that static
 * field already holds it when the activity is requested. Each holder forwards item clicks to the
 * listener set in its latest bind.
 */
package app.quiz.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.AppData;
import com.renvinia.renvinia.Peparation.Activity.UnitActivityQ;
import com.renvinia.renvinia.Peparation.Model.SecondPageModelQ;
import com.renvinia.renvinia.R;
import listener.ItemClickListener;

import java.util.List;

public class SecondPageAdapter extends RecyclerView.Adapter<SecondPageAdapter.SecondPageViewHolder> {


    List<SecondPageModelQ> years;
    Context context;

    public SecondPageAdapter(Context context, List<SecondPageModelQ> years) {
        this.context = context;
        this.years = years;
    }

    @Override
    public int getItemCount() {
        return years.size();
    }

    @Override
    public void onBindViewHolder(final SecondPageViewHolder holder, final int position) {
        holder.yearView.setText(years.get(position).YeArs);

        holder.yearView.setAnimation(AnimationUtils.loadAnimation(context, R.anim.falldown));
        // A new listener is set on each bind, so a recycled holder always acts on the row it last
        // showed.
        holder.setItemClickListener(new ItemClickListener() {
            @Override
            public void onClick(View view) {

                // Assigned before startActivity so the field holds the tapped row at the moment
                // the launch is requested.
                AppData.secondPageQ = years.get(position);
                context.startActivity(new Intent(context, UnitActivityQ.class));
            }
        });
    }

    @Override
    public SecondPageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Uses the same scndpageq layout and scndpageqitem view as the subject list.
        View view = LayoutInflater.from(context).inflate(R.layout.scndpageq, null);
        return new SecondPageViewHolder(view);
    }


    class SecondPageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView yearView;
        ItemClickListener clickListener;

        public SecondPageViewHolder(View itemView) {
            super(itemView);
            yearView = itemView.findViewById(R.id.scndpageqitem);

            itemView.setOnClickListener(this);
        }

        public void setItemClickListener(ItemClickListener itemClickListener) {
            this.clickListener = itemClickListener;
        }

        @Override
        public void onClick(View v) {
            // Depends on setItemClickListener having run first, which onBindViewHolder does for
            // every row it binds.
            clickListener.onClick(v);
        }
    }
}
