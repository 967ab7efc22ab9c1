package subjects;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.AboutSubject.Model.AboutSubjectModel;
import com.renvinia.renvinia.R;
import com.renvinia.renvinia.University.Activity.FourthPage;

import java.util.List;

import app.common.AppData;

/**
 * Lists the about-subject items; a tap keeps the item in AppData.aboutSubject and opens its PDF
 * in FourthPage.
 */
public class AboutSubjectAdapter extends RecyclerView.Adapter<AboutSubjectAdapter.Holder> {
    Context context;
    List<AboutSubjectModel> items;

    public AboutSubjectAdapter(Context context, List<AboutSubjectModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.itempdflink, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        holder.nameView.setText(items.get(position).Items);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AboutSubjectModel item = items.get(position);
                AppData.aboutSubject = item;
                Intent intent = new Intent(context, FourthPage.class);
                intent.putExtra("PATH", item.getPdf_url_about_sub());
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
