/*
 * Shows a list of model-test entries, one title per row, and opens the next screen for whichever
 * row is tapped. When each row's holder is created, it registers itself as that row's click
 * handler. Each bind then gives the holder a new listener, which puts the tapped item into the
 * shared AppData.modelTestItems and starts SecondPageModelTest, so that screen must read its item
 * from there.
 */
package app.quiz.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.Peparation.Activity.SecondPageModelTest;
import com.renvinia.renvinia.Peparation.Model.ModelTestItems;
import com.renvinia.renvinia.R;

import app.common.AppData;
import listener.ItemClickListener;

import java.util.List;

public class ModelTestListAdapter extends RecyclerView.Adapter<ModelTestListAdapter.ModelTestViewHolder> {
    Context context;
    List<ModelTestItems> items;

    public ModelTestListAdapter(Context context, List<ModelTestItems> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ModelTestViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The title is the item's Items_Names field; the animation is loaded and attached anew on
        // every bind, so it replays whenever a row scrolls back into view.
        holder.titleView.setText(items.get(position).Items_Names);
        holder.titleView.setAnimation(AnimationUtils.loadAnimation(context, R.anim.smalltobigmedi));
        holder.setClickListener(new ItemClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one from this bind; a later bind of the same holder
                // overwrites clickListener through setClickListener, so a tap uses the item the
                // row currently shows.
                AppData.modelTestItems = items.get(position);
                Intent intent = new Intent(context, SecondPageModelTest.class);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public ModelTestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(this.context).inflate(R.layout.item_view_model_item, null);
        return new ModelTestViewHolder(item);
    }

    class ModelTestViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView titleView;
        ItemClickListener clickListener;

        public ModelTestViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            titleView = itemView.findViewById(R.id.modelitemstext);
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
