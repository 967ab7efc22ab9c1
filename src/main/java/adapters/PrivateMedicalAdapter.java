package adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import app.common.AppData;
import listener.ItemClickListener;

import com.renvinia.renvinia.Medical.SecondPageMedical;
import com.renvinia.renvinia.R;
import com.renvinia.renvinia.University.Model.UniversityModel;

import java.util.List;

/**
 * Grid of medical colleges (private and army) by Short_Name. A tap keeps the college in
 * AppData.university, which SecondPageMedical reads, and opens it.
 */
public class PrivateMedicalAdapter extends RecyclerView.Adapter<PrivateMedicalHolder> {
    Context context;
    List<UniversityModel> items;

    public PrivateMedicalAdapter(Context context, List<UniversityModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(PrivateMedicalHolder holder, final int position) {
        holder.nameView.setAnimation(AnimationUtils.loadAnimation(context, R.anim.falldown));
        holder.nameView.setText(items.get(position).Short_Name);
        holder.setClickListener(new ItemClickListener() {
            @Override
            public void onClick(View view) {
                AppData.university = items.get(position);
                context.startActivity(new Intent(context, SecondPageMedical.class));
            }
        });
    }

    @Override
    public PrivateMedicalHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_view_eng, parent, false);
        return new PrivateMedicalHolder(view);
    }
}
