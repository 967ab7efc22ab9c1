/*
 * Lists upcoming chapter exams, showing each exam's QuizName with a date and time that
 * DateUtils.formatDateTime formats for the device's default locale. Every bound row is made
 * visible and given a grow-in animation. Binding uses only the model and its holder, with no click
 * handling and no shared state.
 */
package app.quiz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.Peparation.Model.PeparationQuizModel;
import com.renvinia.renvinia.R;

import java.util.List;
import java.util.Locale;

import app.common.DateUtils;

public class UpcomingChapterExamAdapter extends RecyclerView.Adapter<UpcomingChapterExamAdapter.ChapterExamViewHolder> {

    Context context;
    List<PeparationQuizModel> chapterExams;

    public UpcomingChapterExamAdapter(Context context, List<PeparationQuizModel> chapterExams) {
        this.context = context;
        this.chapterExams = chapterExams;
    }

    @Override
    public int getItemCount() {
        return chapterExams.size();
    }

    @Override
    public void onBindViewHolder(ChapterExamViewHolder holder, int position) {
        PeparationQuizModel exam = chapterExams.get(position);

        // A null list entry is skipped without changing any of the row's views.
        if (exam != null) {
            holder.nameView.setText(exam.QuizName);

            String chapterExamDate = exam.getChapter_exam_date();
            // A missing date clears the text, so a recycled row does not keep an earlier exam's
            // date.
            if (chapterExamDate != null) {
                String formattedDate = DateUtils.formatDateTime(chapterExamDate, Locale.getDefault());
                holder.dateView.setText(formattedDate);
            } else {
                holder.dateView.setText("");
            }

            // Visibility is set on each bind, so the row shows even if its container starts hidden
            // in the layout.
            holder.itemContainer.setVisibility(View.VISIBLE);
            holder.itemContainer.setAnimation(AnimationUtils.loadAnimation(context, R.anim.smalltobigeng));
        }
    }

    @Override
    public ChapterExamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.upcoming_chapter_exam_item, null);
        return new ChapterExamViewHolder(view);
    }

    class ChapterExamViewHolder extends RecyclerView.ViewHolder {
        TextView nameView, dateView;
        LinearLayout itemContainer;

        public ChapterExamViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.chapter_exam_name);
            dateView = itemView.findViewById(R.id.chapter_exam_date_time);
            itemContainer = itemView.findViewById(R.id.upcoming_chapter_exam_item_container);
        }
    }
}
