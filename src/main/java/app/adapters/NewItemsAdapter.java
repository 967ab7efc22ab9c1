package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.R;

import java.util.List;

/**
 * The lists behind the home tiles (published, unpublished, ended, exam dates): one row a
 * university with its unit. Rows are display-only.
 */
abstract class NewItemsAdapter<T> extends RecyclerView.Adapter<NewItemsAdapter.Holder> {
    final Context context;
    final List<T> items;

    NewItemsAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    abstract String universityName(T item);

    abstract String unit(T item);

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_new_list, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.nameView.setText(universityName(items.get(position)));
        holder.unitView.setText(unit(items.get(position)));
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView nameView;
        final TextView unitView;

        Holder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.newitemuniname);
            unitView = itemView.findViewById(R.id.newitemunit);
        }
    }
}
