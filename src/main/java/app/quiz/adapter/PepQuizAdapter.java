/*
 * Shows each PeparationQuizModel as a row with its quiz name and a chapter exam date, formatted by
 * DateUtils for the default locale. Views are looked up once per holder and filled on each bind. A
 * click stores the row's item in the static AppData.preparationQuiz before starting PepBoss.
 */
package app.quiz.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.Peparation.Activity.PepBoss;
import com.renvinia.renvinia.Peparation.Model.PeparationQuizModel;
import com.renvinia.renvinia.R;

import java.util.List;
import java.util.Locale;

import app.common.AppData;
import app.common.DateUtils;
import listener.ItemClickListener;

public class PepQuizAdapter extends RecyclerView.Adapter<PepQuizAdapter.PepQuizViewHolder> {
    Context context;
    List<PeparationQuizModel> items;

    public PepQuizAdapter(Context context, List<PeparationQuizModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // items must be non-null; an empty list shows no rows.
        return items.size();
    }

    class PepQuizViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener {
        TextView titleView;
        TextView dateView;
        LinearLayout container;
        ItemClickListener listener;

        /**
         * The holder registers itself once, and clicks go to whatever listener the latest bind
         * set.
         */
        public PepQuizViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            titleView = itemView.findViewById(R.id.chapter_exam_title);
            dateView = itemView.findViewById(R.id.chapter_exam_date_id);
            container = itemView.findViewById(R.id.pepquizitemcontainer);
        }

        public void setClickListener(ItemClickListener listener){
            this.listener = listener;

        }

        @Override
        public void onClick(View view){
            listener.onClick(view);

        }
    }

    @Override
    public void onBindViewHolder(PepQuizViewHolder holder, final int position) {
        final PeparationQuizModel model = items.get(position);
        // A null entry is skipped entirely, so its texts, visibility, animation and listener stay
        // as the holder's last bind left them.
        if (model != null) {
            holder.titleView.setText(model.QuizName);
            String chapterExamDate = model.getChapter_exam_date();
            // A null date clears the text so a recycled row shows no leftover date; a non-null one
            // is passed to DateUtils as it is.
            if (chapterExamDate != null) {
                String formattedDate = DateUtils.formatDateTime(chapterExamDate, Locale.getDefault());
                holder.dateView.setText(formattedDate);
            } else {
                holder.dateView.setText("");
            }

            holder.container.setVisibility(View.VISIBLE);
            holder.container.setAnimation(AnimationUtils.loadAnimation(context, R.anim.smalltobigeng));

            // This listener replaces the holder's previous one on each bind. items.get(position)
            // runs at click time, so the list must still have that index then, and the item is
            // stored before the activity starts.
            holder.setClickListener(new ItemClickListener() {
                @Override
                public void onClick(View view) {
                    AppData.preparationQuiz = items.get(position);
                    context.startActivity(new Intent(context, PepBoss.class));
                }
            });
        }
    }

    @Override
    public PepQuizViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every viewType gets the same layout, inflated without a parent.
        View view = LayoutInflater.from(context).inflate(R.layout.pepqitem, null);
        return new PepQuizViewHolder(view);
    }
}
