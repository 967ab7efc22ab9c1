/*
 * Lists Devisions items by name, using the same divitem row layout as BusServiceAdapter. A tap
 * stores the item in AppData.divisions and opens BusServiceDetail, so the choice is passed on
 * through shared static state rather than an Intent extra.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.R;
import com.renvinia.renvinia.Star.Activity.BusServiceDetail;
import com.renvinia.renvinia.Star.Model.Devisions;

import java.util.List;

import app.common.AppData;
import listener.ItemClickListener;

public class DivisionAdapter extends RecyclerView.Adapter<DivisionHolder> {
    Context context;
   List<Devisions>items;

    public DivisionAdapter(Context context, List<Devisions> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(DivisionHolder holder, final int position) {
        holder.divisionText.setText(items.get(position).iTemName);
        holder.setClickListener(new ItemClickListener() {
            @Override
            public void onClick(View view) {
                // Assigned before startActivity so the selected division is already set when
                // BusServiceDetail starts.
                AppData.divisions=items.get(position);
                context.startActivity(new Intent(context, BusServiceDetail.class));
            }
        });
    }

    @Override
    public DivisionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.divitem, null);
        return new DivisionHolder(view);
    }
}
