/*
 * Fills public-university rows with each UniversityModel's Short_Name and a falldown animation. A
 * tap stores the model in AppData.university and starts SecondPage. PrivateUniListAdapter writes
 * the same slot, so whichever list was tapped last decides the stored selection.
 */
package app.university.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import app.common.AppData;
import listener.ItemClickListener;

import com.renvinia.renvinia.R;
import com.renvinia.renvinia.University.Activity.SecondPage;
import com.renvinia.renvinia.University.Model.UniversityModel;

import java.util.List;

/**
 * Display Public University List by this adapter.
 */
public class UniversityListAdapter extends RecyclerView.Adapter<UniversityViewHolder> {
	Context context;
    List<UniversityModel> items;

    public UniversityListAdapter(Context context, List<UniversityModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(UniversityViewHolder holder, int position) {
        holder.nameView.setText(items.get(position).Short_Name);
        holder.nameView.setAnimation(AnimationUtils.loadAnimation(context,R.anim.falldown));
		// The click listener uses the bound position. With items [A, B], tapping the second row
		// sets AppData.university to B.
		holder.setClickListener (new ItemClickListener() {
			@Override
			public void onClick(View view) {
				AppData.university=items.get (position);
				context.startActivity(new Intent(context, SecondPage.class));

			}
		});
    }

    @Override
    public UniversityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false lets the row's layout_ attributes
        // resolve from the RecyclerView, while leaving attachment to the RecyclerView itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view, parent, false);
        return new UniversityViewHolder(view);
    }
}
