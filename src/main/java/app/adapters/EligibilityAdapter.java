/*
 * Shows eligibility entries with university, unit, point and minimum text. Tapping one opens
 * FourthPage with the entry's circular link under "PATH". Unlike most of the other adapters, it
 * inflates rows against the parent with attachToRoot false.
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
import com.renvinia.renvinia.Star.Model.EligeblityModel;
import com.renvinia.renvinia.University.Activity.FourthPage;

import java.util.List;

import listener.ItemClickListener;

public class EligibilityAdapter extends RecyclerView.Adapter<EligibilityHolder> {
    Context context;
   List<EligeblityModel>items;

    public EligibilityAdapter(Context context, List<EligeblityModel> items) {
        this.context = context;
        this.items = items;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(EligibilityHolder holder, int position) {
        holder.universityView.setText(items.get(position).VersityName);
        holder.unitView.setText(items.get(position).UnitName);
        holder.pointView.setText(items.get(position).Point);
        holder.minimumView.setText(items.get(position).minimum);
        // Each bind attaches a freshly loaded smalltobigmedi animation to the row layout.
        holder.itemLayout.setAnimation(AnimationUtils.loadAnimation(context,R.anim.smalltobigmedi));
        holder.setClickListener(new ItemClickListener() {
            @Override
            public void onClick(View view) {
                EligeblityModel model=items.get(position);
                Intent intent=new Intent(context, FourthPage.class);
                intent.putExtra("PATH",model.getCircularLink());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public EligibilityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing the parent with attachToRoot false lets the inflater apply the parent's layout
        // parameters to the row without adding it; RecyclerView adds the view itself.
        View view = inflater.inflate(R.layout.itemeli, parent, false);
        return new EligibilityHolder(view);
    }
}
