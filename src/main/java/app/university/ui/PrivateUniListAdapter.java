/*
 * Shows each UniversityModel's Short_Name in a row with a falldown animation. On tap it stores the
 * model in AppData.university and starts PrivateUni_Scnd. UniversityListAdapter uses the same
 * model, field and AppData slot but opens SecondPage, so both lists overwrite the same selection.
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
import com.renvinia.renvinia.University.Activity.PrivateUni_Scnd;
import com.renvinia.renvinia.University.Model.UniversityModel;

import java.util.List;

/**
 * Display Private University List by this adapter.
 */
public class PrivateUniListAdapter extends RecyclerView.Adapter<PrivateUniViewHolder> {
  Context context;
  List<UniversityModel> items;

  public PrivateUniListAdapter(Context context, List<UniversityModel> items) {
    this.context = context;
    this.items = items;
  }

  /**
   * An empty items list gives a count of zero, so RecyclerView binds no rows.
   */
  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public void onBindViewHolder(PrivateUniViewHolder holder, int position) {
    holder.nameView.setAnimation(AnimationUtils.loadAnimation(context,R.anim.falldown));
    holder.nameView.setText(items.get(position).Short_Name);

    holder.setClickListener (new ItemClickListener() {
      @Override
      public void onClick(View view) {
        // AppData.university is assigned before the launch request, so the value is in place when
        // startActivity is called. It stays set until another tap overwrites it.
        AppData.university=items.get (position);
        context.startActivity(new Intent(context, PrivateUni_Scnd.class));

      }
    });

  }

  @Override
  public PrivateUniViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // item_view must provide public_umi_names, which PrivateUniViewHolder looks up.
    View view = LayoutInflater.from(context).inflate(R.layout.item_view, null);
    return new PrivateUniViewHolder(view);
  }
}
