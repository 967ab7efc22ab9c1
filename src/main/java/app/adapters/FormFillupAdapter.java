/*
 * Displays form fill-up entries as read-only rows showing the university name, starting date and
 * ending date. No click listener is set, so rows do nothing when tapped. Each bind only fills the
 * text and attaches the smalltobigeng animation.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.R;
import com.renvinia.renvinia.Star.Model.FormfillupModel;

import java.util.List;

public class FormFillupAdapter extends RecyclerView.Adapter<FormFillupHolder> {
    Context context;
   List<FormfillupModel>items;

    public FormFillupAdapter(Context context, List<FormfillupModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(FormFillupHolder holder, final int position) {
        holder.universityView.setText(items.get(position).UniversityName);
        holder.startDateView.setText(items.get(position).StartingDate);
        holder.endDateView.setText(items.get(position).EndingDate);
        // This list uses smalltobigeng, while the other lists in this package use smalltobigmedi
        // or smalltobigdef.
        holder.container.setAnimation(AnimationUtils.loadAnimation(context,R.anim.smalltobigeng));

    }

    @Override
    public FormFillupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.itemfrom, null);
        return new FormFillupHolder(view);
    }
}
