/*
 * Shows one result row for each recorded answer: the selected answer, the question and the correct
 * answer. An icon marks each pick as right, unanswered or wrong. Each bind makes exactly one of
 * the three icons visible and hides the other two.
 */
package app.quiz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.Peparation.Model.SelectedAnswers;
import com.renvinia.renvinia.R;

import java.util.List;

public class ResultAdapter4 extends RecyclerView.Adapter<ResultAdapter4.ResultViewHolder> {


    /**
     * Each entry needs a non-null correctAnswer, since the bind calls equals on it. selectedAnswer
     * must also be non-null unless it matched, because the second test calls equals on it.
     */
    List<SelectedAnswers> selectedAnswers;
    Context context;

    public ResultAdapter4(Context context, List<SelectedAnswers> selectedAnswers) {
        this.context = context;
        this.selectedAnswers = selectedAnswers;
    }

    @Override
    public int getItemCount() {
        return selectedAnswers.size();
    }

    @Override
    public void onBindViewHolder(final ResultViewHolder holder, final int position) {
        holder.selectedAnswerView.setText(selectedAnswers.get(position).getSelectedAnswer());
        holder.questionView.setText(selectedAnswers.get(position).getQuestionText());
        holder.correctAnswerView.setText(selectedAnswers.get(position).getCorrectAnswer());


        // A new animation is loaded and attached to the row layout on each bind rather than shared
        // between rows.
        holder.itemLayout.setAnimation(AnimationUtils.loadAnimation(context, R.anim.smalltobigmedi));

        // Order matters: a match is tested first, so the literal unanswered text counts only when
        // it differs from the correct answer, and any other mismatch is wrong. Example: correct
        // "Paris" and selected "Rome" fail both tests, so wrongIcon shows.
        if (selectedAnswers.get(position).correctAnswer.equals(selectedAnswers.get(position).selectedAnswer)) {

            // Every branch sets all three icons because a recycled holder keeps the previous row's
            // visibility.
            holder.rightIcon.setVisibility(View.VISIBLE);

            holder.warningIcon.setVisibility(View.GONE);
            holder.wrongIcon.setVisibility(View.GONE);

        } else if (selectedAnswers.get(position).selectedAnswer.equals("You didn't answer.")) {
            holder.warningIcon.setVisibility(View.VISIBLE);

            holder.wrongIcon.setVisibility(View.GONE);
            holder.rightIcon.setVisibility(View.GONE);

        } else {

            holder.wrongIcon.setVisibility(View.VISIBLE);

            holder.warningIcon.setVisibility(View.GONE);
            holder.rightIcon.setVisibility(View.GONE);

        }


    }

    @Override
    public ResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // With a null root, the item's root layout attributes from XML are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.resultitem, null);
        return new ResultViewHolder(view);
    }


    class ResultViewHolder extends RecyclerView.ViewHolder {


        public LinearLayout itemLayout;
        RelativeLayout container;
        TextView selectedAnswerView;
        TextView questionView;
        TextView correctAnswerView;
        ImageView wrongIcon;
        ImageView rightIcon;
        ImageView warningIcon;
        String selectedText;
        String correctText;

        public ResultViewHolder(View itemView) {
            super(itemView);
            selectedAnswerView = itemView.findViewById(R.id.selectedanswerid);
            questionView = itemView.findViewById(R.id.mainquesiontextid);
            correctAnswerView = itemView.findViewById(R.id.correctAnswerid);
            container = itemView.findViewById(R.id.alltexcontainer);
            itemLayout = itemView.findViewById(R.id.engitemlayoutone);
            correctText = String.valueOf(correctAnswerView);
            selectedText = String.valueOf(selectedAnswerView);

            // rightIcon uses the rightwrongicon id and shows on a match. wrongIcon uses
            // rightwrongiconw and shows on a mismatch.
            rightIcon = itemView.findViewById(R.id.rightwrongicon);
            wrongIcon = itemView.findViewById(R.id.rightwrongiconw);
            warningIcon = itemView.findViewById(R.id.warning);


            // These two TextViews are put in the selected state once per holder, and the bind
            // never changes it.
            selectedAnswerView.setSelected(true);
            questionView.setSelected(true);


        }

    }
}
