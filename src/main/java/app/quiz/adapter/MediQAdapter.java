/*
 * Shows a list of MediQItems by their NAme text, each with a grow-in animation, and opens
 * MediYearsQ when a row is tapped. The tap first writes the chosen item to AppData.mediQItems,
 * which is how the choice reaches that screen. The nested holder only keeps the title view and
 * passes a row tap to the listener bound last.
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

import com.renvinia.renvinia.Peparation.Activity.MediYearsQ;
import com.renvinia.renvinia.Peparation.Model.MediQItems;
import com.renvinia.renvinia.R;

import java.util.List;

import app.common.AppData;
import listener.ItemClickListener;

public class MediQAdapter extends RecyclerView.Adapter<MediQAdapter.MediQViewHolder>{
    Context context;
    List<MediQItems> items;

    public MediQAdapter(Context context, List<MediQItems> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(MediQViewHolder holder, int position) {

        holder.titleView.setText(items.get(position).NAme);
        holder.titleView.setAnimation(AnimationUtils.loadAnimation(context,R.anim.smalltobigmedi));
        // A new listener is bound on every bind and captures this bind's position, so a recycled
        // holder sends the item it currently shows.
        holder.setListener(new ItemClickListener() {
            @Override
            public void onClick(View v) {
                AppData.mediQItems=items.get(position);
                context.startActivity(new Intent(context, MediYearsQ.class));
            }
        });

    }

    @Override
    public MediQViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The same row layout and title id are used by UnitAdapter.
        View view= LayoutInflater.from(context).inflate(R.layout.scndpageq,null);
        return new MediQViewHolder(view);
    }

    class MediQViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView titleView;
        ItemClickListener listener;

        public MediQViewHolder(View itemView) {
            super(itemView);
            titleView=itemView.findViewById(R.id.scndpageqitem);
            itemView.setOnClickListener(this);

        }

        public void setListener(ItemClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            // This relies on onBindViewHolder having set the listener before any tap.
            listener.onClick(v);

        }
    }
}
