/*
 * Looks up every view of a result row once, when the holder is built. The binding code can then
 * set the texts, choose among the three status icons and load pictures without calling
 * findViewById again. All fields are public and are assigned only in the constructor.
 */
package holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.R;

/**
 * One answered model-test question in R.layout.resultitempep: the texts, one of three status
 * icons, and the pictures of the question, the explanation, the correct and the chosen option.
 */
public class ResultViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout itemContainer;
    public TextView selectedAnswerText, questionText, correctAnswerText, explanationText;
    public ImageView correctIcon, wrongIcon, unansweredIcon;
    /**
     * correctOptionImage comes from R.id.optionimage and selectedOptionImage from
     * R.id.selectedimage, so the field names do not match their ids.
     */
    public ImageView questionImage, explanationImage, correctOptionImage, selectedOptionImage;

    /**
     * Any id missing from the inflated layout leaves its field null.
     */
    public ResultViewHolder(View itemView) {
        super(itemView);
        itemContainer = itemView.findViewById(R.id.itemcontainer);
        selectedAnswerText = itemView.findViewById(R.id.selectedanswertext);
        questionText = itemView.findViewById(R.id.questiontext);
        correctAnswerText = itemView.findViewById(R.id.correctanswertext);
        explanationText = itemView.findViewById(R.id.explanationtext);
        correctIcon = itemView.findViewById(R.id.correcticon);
        wrongIcon = itemView.findViewById(R.id.wrongicon);
        unansweredIcon = itemView.findViewById(R.id.unansweredicon);
        questionImage = itemView.findViewById(R.id.questionimage);
        explanationImage = itemView.findViewById(R.id.explanationimage);
        correctOptionImage = itemView.findViewById(R.id.optionimage);
        selectedOptionImage = itemView.findViewById(R.id.selectedimage);
    }
}
