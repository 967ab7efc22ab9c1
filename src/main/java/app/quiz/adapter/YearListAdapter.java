/*
 * Lists the years of a question set and opens the quiz screen for the tapped year. It follows the
 * same pattern as the model-test list: each holder makes itself its row's click handler in its
 * constructor and forwards taps to a listener replaced on every bind. That listener stores the
 * chosen MediyearSQ in AppData.mediYearSq, where MediQ must read it, then starts MediQ from this
 * adapter's context.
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

import com.renvinia.renvinia.Peparation.Activity.MediQ;
import com.renvinia.renvinia.Peparation.Model.MediyearSQ;
import com.renvinia.renvinia.R;

import app.common.AppData;
import listener.ItemClickListener;

import java.util.List;

public class YearListAdapter extends RecyclerView.Adapter<YearListAdapter.YearViewHolder> {
    Context context;
    List<MediyearSQ> years;

    public YearListAdapter(Context context, List<MediyearSQ> years) {
        this.context = context;
        this.years = years;
    }

    @Override
    public int getItemCount() {
        return years.size();
    }

    @Override
    public void onBindViewHolder(YearListAdapter.YearViewHolder holder, int position) {
        // Shows the YearS field and replays the grow animation each time the row is bound.
        holder.titleView.setText(years.get(position).YearS);
        holder.titleView.setAnimation(AnimationUtils.loadAnimation(context, R.anim.smalltobigmedi));
        holder.setClickListener(new ItemClickListener() {
            @Override
            public void onClick(View view) {
                // Captures this bind's position; a rebind replaces the listener, so the stored
                // year matches the row's current content.
                AppData.mediYearSq = years.get(position);
                Intent intent = new Intent(context, MediQ.class);
                context.startActivity(intent);
            }
        });
    }


    @Override
    public YearListAdapter.YearViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(this.context).inflate(R.layout.scndpageq, null);
        return new YearViewHolder(item);
    }

    class YearViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView titleView;
        ItemClickListener clickListener;

        public YearViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.scndpageqitem);
            itemView.setOnClickListener(this);
        }

        public void setClickListener(ItemClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public void onClick(View v) {
            clickListener.onClick(v);
        }
    }
}
