package questions;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.GeneralQuestions.Model.GeneralQuestionModel;
import com.renvinia.renvinia.R;
import com.renvinia.renvinia.University.Activity.FourthPage;

import java.util.List;

import app.common.AppData;

/**
 * Lists the general questions; a tap keeps the item in AppData.generalQuestion and opens its PDF
 * in FourthPage.
 */
public class GeneralQuestionAdapter extends RecyclerView.Adapter<GeneralQuestionAdapter.Holder> {
    Context context;
    List<GeneralQuestionModel> items;

    public GeneralQuestionAdapter(Context context, List<GeneralQuestionModel> items) {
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
                GeneralQuestionModel item = items.get(position);
                AppData.generalQuestion = item;
                Intent intent = new Intent(context, FourthPage.class);
                intent.putExtra("PATH", item.getPdf_url());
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
