/*
 * Shows a list of BusServiceModel entries as single text rows. Tapping a row opens FourthPage with
 * that entry's PDF link under the "PATH" extra. On each bind the adapter hands the
 * BusServiceHolder a new ItemClickListener, which reads the item at the bound position when the
 * row is tapped.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.R;
import com.renvinia.renvinia.Star.Model.BusServiceModel;
import com.renvinia.renvinia.University.Activity.FourthPage;

import java.util.List;

import listener.ItemClickListener;

public class BusServiceAdapter extends RecyclerView.Adapter<BusServiceHolder> {
    Context context;
   List<BusServiceModel>items;

    public BusServiceAdapter(Context context, List<BusServiceModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // If the list is empty, a short "No Data" toast appears every time RecyclerView asks for
        // the count, and the adapter reports zero rows.
        if(items.size()==0) {
            Toast.makeText(context, "No Data", Toast.LENGTH_SHORT).show();
            return 0;
        }else {
            return items.size();
        }
    }

    @Override
    public void onBindViewHolder(BusServiceHolder holder, final int position) {

        holder.nameView.setText(items.get(position).SeRcVicenAme);
        holder.setClickListener(new ItemClickListener() {
            @Override
            public void onClick(View view) {
                BusServiceModel model=items.get(position);
                Intent intent=new Intent(context, FourthPage.class);
                // FourthPage receives the link under the key "PATH", so this string has to match
                // the key that screen reads.
                intent.putExtra("PATH",model.getPdFLink());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public BusServiceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.divitem, null);
        return new BusServiceHolder(view);
    }
}
