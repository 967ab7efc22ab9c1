package circulars;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.CircularSearch.Model.CirculcarModel;
import com.renvinia.renvinia.R;
import com.renvinia.renvinia.University.Activity.FourthPage;

import java.util.List;


/**
 * Lists the circulars by notice name; a tap opens the circular's PDF in FourthPage.
 */
public class CircularSearchAdapter extends RecyclerView.Adapter<CircularSearchAdapter.Holder> {
    Context context;
    List<CirculcarModel> items;

    public CircularSearchAdapter(Context context, List<CirculcarModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.itempdflink, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        holder.nameView.setText(items.get(position).NoticeName);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CirculcarModel item = items.get(position);
                Intent intent = new Intent(context, FourthPage.class);
                intent.putExtra("PATH", item.getPdf_Url());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView nameView;

        Holder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.pdflinkname);
        }
    }
}
