/*
 * Lists Ammounts entries by their Amount text. Tapping one stores the entry in AppData.amounts and
 * opens FinalResult. The choice reaches the next screen through that static field, not through an
 * Intent extra, so the assignment has to happen before the activity starts.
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
import com.renvinia.renvinia.Star.Activity.FinalResult;
import com.renvinia.renvinia.Star.Model.Ammounts;

import java.util.List;

import app.common.AppData;
import listener.ItemClickListener;

public class DepartmentAdapter extends RecyclerView.Adapter<DepartmentHolder> {
    Context context;
    List<Ammounts>items;

    public DepartmentAdapter(Context context, List<Ammounts> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(DepartmentHolder holder, final int position) {
        holder.nameView.setText(items.get(position).Amount);
        // Attaches the smalltobigmedi scale animation to the row layout on every bind, so rows
        // animate again when they are recycled.
        holder.layout.setAnimation(AnimationUtils.loadAnimation(context,R.anim.smalltobigmedi));
        holder.setClickListener(new ItemClickListener() {
            @Override
            public void onClick(View view) {
                // the selected amount is handed to the next screen through shared state
                AppData.amounts=items.get(position);
                // Starts FinalResult only after AppData.amounts has been written.
                context.startActivity(new Intent(context, FinalResult.class));
            }
        });
    }

    @Override
    public DepartmentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.depeartmentitem, null);
        return new DepartmentHolder(view);
    }
}
