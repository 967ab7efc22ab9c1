/*
 * Lists the user's answers after a requiz, one UniRequizSelectedWrong per row, showing the
 * question, the chosen answer and the correct answer. Each row shows exactly one of three icons.
 * The right mark appears when the chosen text equals the correct one. The warning appears when the
 * chosen text is the fixed "You didn't answer." string. The wrong mark appears otherwise. The
 * holder only looks up views, and every choice of what to show is made in onBindViewHolder.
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

import com.renvinia.renvinia.Peparation.Model.UniRequizSelectedWrong;
import com.renvinia.renvinia.R;

import java.util.List;

public class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.ResultViewHolder>{
    Context context;
    List<UniRequizSelectedWrong> results;

    public ResultAdapter(Context context, List<UniRequizSelectedWrong> results) {
        this.context = context;
        this.results = results;
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    @Override
    public void onBindViewHolder(ResultViewHolder holder, int position) {
        holder.selectedAnswerView.setText(results.get(position).getSelectedAnswer());
        holder.questionView.setText(results.get(position).getQuestionText());
        holder.correctAnswerView.setText(results.get(position).getCorrectAnswer());
        holder.itemContainer.setAnimation(AnimationUtils.loadAnimation(context,R.anim.smalltobigmedi));
        // The checks run in order and use exact text matches. For example, a selectedAnswer of
        // "Paris" against a correctAnswer of "Paris" gets the right icon, while "paris" gets the
        // wrong icon. Because the right-answer test comes first, a correct answer whose text is
        // "You didn't answer." would still show as right.
        if (results.get(position).correctAnswer.equals(results.get(position).selectedAnswer)){
            // Each branch sets all three icons, not just the one it shows, because a recycled
            // holder may still show an icon from an earlier row.
            holder.rightIcon.setVisibility(View.VISIBLE);
            holder.warningIcon.setVisibility(View.GONE);
            holder.wrongIcon.setVisibility(View.GONE);
        }
        else if (results.get(position).selectedAnswer.equals("You didn't answer.")){
            holder.warningIcon.setVisibility(View.VISIBLE);
            holder.wrongIcon.setVisibility(View.GONE);
            holder.rightIcon.setVisibility(View.GONE);
        }
        else {
            holder.wrongIcon.setVisibility(View.VISIBLE);
            holder.warningIcon.setVisibility(View.GONE);
            holder.rightIcon.setVisibility(View.GONE);
        }
    }


    @Override
    public ResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.resultitem,null);
        return new ResultViewHolder(view);
    }
    class ResultViewHolder extends RecyclerView.ViewHolder{
        public LinearLayout itemContainer;
        TextView selectedAnswerView,questionView,correctAnswerView;
        String selectedAnswerText,correctAnswerText;
        ImageView rightIcon,wrongIcon,warningIcon;
        RelativeLayout resultContainer;


        public ResultViewHolder(View itemView) {
            super(itemView);
            selectedAnswerView=itemView.findViewById(R.id.selectedanswerid);
            questionView=itemView.findViewById(R.id.mainquesiontextid);
            correctAnswerView=itemView.findViewById(R.id.correctAnswerid);
            resultContainer=itemView.findViewById(R.id.alltexcontainer);
            itemContainer=itemView.findViewById(R.id.engitemlayoutone);
            correctAnswerText = String.valueOf(correctAnswerView);
            selectedAnswerText = String.valueOf(selectedAnswerView);
            rightIcon=itemView.findViewById(R.id.rightwrongicon);
            wrongIcon=itemView.findViewById(R.id.rightwrongiconw);
            warningIcon=itemView.findViewById(R.id.warning);
            // Selected text views can marquee-scroll a long question or answer when the layout
            // sets marquee ellipsizing.
            selectedAnswerView.setSelected(true);
            questionView.setSelected(true);



        }
    }
}
