package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.R;
import com.renvinia.renvinia.University.Activity.FourthPage;

import java.util.List;

/**
 * A list of named PDF links (row itempdflink): a tap hands the item to onOpen, then opens its
 * PDF in FourthPage.
 */
public abstract class PdfLinkAdapter<T> extends RecyclerView.Adapter<PdfLinkAdapter.Holder> {
    protected final Context context;
    protected final List<T> items;

    protected PdfLinkAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    protected abstract String name(T item);

    protected abstract String pdfLink(T item);

    /** Called before the PDF opens; screens that keep the chosen item store it here. */
    protected void onOpen(T item) {
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.itempdflink, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        holder.nameView.setText(name(items.get(position)));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                T item = items.get(position);
                onOpen(item);
                Intent intent = new Intent(context, FourthPage.class);
                intent.putExtra("PATH", pdfLink(item));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView nameView;

        Holder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.pdflinkname);
        }
    }
}
