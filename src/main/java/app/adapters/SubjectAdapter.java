/*
 * Lists subjects from UnibyCostDeptModel and reuses DepartmentHolder with its depeartmentitem
 * layout. Tapping a subject stores it in AppData.uniByCostDept and opens MoneySelect, so the
 * choice reaches that screen through shared static state rather than an Intent extra.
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
import com.renvinia.renvinia.Star.Activity.MoneySelect;
import com.renvinia.renvinia.Star.Model.UnibyCostDeptModel;

import java.util.List;

import app.common.AppData;
import listener.ItemClickListener;

public class SubjectAdapter extends RecyclerView.Adapter<DepartmentHolder> {
    Context context;
   List<UnibyCostDeptModel>items;

    public SubjectAdapter(Context context, List<UnibyCostDeptModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(DepartmentHolder holder, final int position) {
        holder.nameView.setText(items.get(position).SubjectName);
        // Each bind attaches a freshly loaded smalltobigmedi animation, the same effect as
        // DepartmentAdapter.
        holder.layout.setAnimation(AnimationUtils.loadAnimation(context,R.anim.smalltobigmedi));
        holder.setClickListener(new ItemClickListener() {
            @Override
            public void onClick(View view) {
                // Written before startActivity so the selected subject is already stored when
                // MoneySelect starts.
                AppData.uniByCostDept=items.get(position);
                context.startActivity(new Intent(context, MoneySelect.class));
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
