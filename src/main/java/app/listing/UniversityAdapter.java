/*
 * Lists universities by their Short_Name and animates each name on bind. A click saves the item in
 * AppData.university and opens EngineeringSecondPage. The Intent carries no extras, so the chosen
 * item is passed only through that shared field.
 */
package app.listing;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppData;
import com.renvinia.renvinia.Engineering.Activity.EngineeringSecondPage;
import com.renvinia.renvinia.R;
import com.renvinia.renvinia.University.Model.UniversityModel;
import listener.ItemClickListener;

import java.util.List;

public class UniversityAdapter extends RecyclerView.Adapter<UniversityViewHolder>{
    Context context;
    List<UniversityModel> items;

    public UniversityAdapter(Context context, List<UniversityModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final UniversityViewHolder holder, final int position) {
        // A new Animation on each bind, so a recycled row replays it every time it is bound.
        final Animation falldown = AnimationUtils.loadAnimation(context,R.anim.falldown);
        holder.nameText.setAnimation(falldown);
        holder.nameText.setText(items.get(position).Short_Name);
        // Replaces the listener left from the row's previous item, so a click matches the position
        // bound last.
        holder.setClickListener(new ItemClickListener() {
            @Override
            public void onClick(View view) {
                AppData.university = items.get(position);
                Intent intent = new Intent(context,EngineeringSecondPage.class);
                context.startActivity(intent);
            }
        });
    }

    @NonNull
    @Override
    public UniversityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row layout is inflated without a parent view.
        View view = LayoutInflater.from(context).inflate(R.layout.item_view_eng,null);
        return new UniversityViewHolder(view);
    }
}
