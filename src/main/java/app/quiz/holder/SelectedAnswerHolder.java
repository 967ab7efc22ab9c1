package app.quiz.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.R;

/**
 * One answered HSC question in R.layout.hsc_result_view: the texts, one of three status icons,
 * and the pictures of the question, the correct and the chosen option.
 */
public class SelectedAnswerHolder extends RecyclerView.ViewHolder {
    public LinearLayout itemContainer;
    public TextView selectedAnswerText, questionText, correctAnswerText;
    public ImageView correctIcon, wrongIcon, unansweredIcon;
    public ImageView questionImage, correctOptionImage, selectedOptionImage;

    public SelectedAnswerHolder(View itemView) {
        super(itemView);
        itemContainer = itemView.findViewById(R.id.itemcontainer);
        selectedAnswerText = itemView.findViewById(R.id.selectedanswertext);
        questionText = itemView.findViewById(R.id.questiontext);
        correctAnswerText = itemView.findViewById(R.id.correctanswertext);
        correctIcon = itemView.findViewById(R.id.correcticon);
        wrongIcon = itemView.findViewById(R.id.wrongicon);
        unansweredIcon = itemView.findViewById(R.id.unansweredicon);
        questionImage = itemView.findViewById(R.id.questionimage);
        correctOptionImage = itemView.findViewById(R.id.optionimage);
        selectedOptionImage = itemView.findViewById(R.id.selectedimage);
    }
}
