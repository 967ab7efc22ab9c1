package holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.R;

/**
 * One quiz question row: the question, its four options A to D in one RadioGroup and, in the
 * model-test row (R.layout.modeltestquizitem), a picture for the question and for each option.
 * The row R.layout.uniquizitems has no pictures, so there the image fields stay null.
 */
public class QuizItemViewHolder extends RecyclerView.ViewHolder {
    public TextView questionText;
    public RadioGroup optionGroup;
    public RadioButton optionA, optionB, optionC, optionD;
    public ImageView questionImage;
    public ImageView optionOneImage, optionTwoImage, optionThreeImage, optionFourImage;

    public QuizItemViewHolder(View itemView) {
        super(itemView);
        questionText = itemView.findViewById(R.id.questiontext);
        optionGroup = itemView.findViewById(R.id.optiongroup);
        optionA = itemView.findViewById(R.id.rbA);
        optionB = itemView.findViewById(R.id.rbB);
        optionC = itemView.findViewById(R.id.rbC);
        optionD = itemView.findViewById(R.id.rbD);
        questionImage = itemView.findViewById(R.id.questionimage);
        optionOneImage = itemView.findViewById(R.id.optiononeimage);
        optionTwoImage = itemView.findViewById(R.id.optiontwoimage);
        optionThreeImage = itemView.findViewById(R.id.optionthreeimage);
        optionFourImage = itemView.findViewById(R.id.optionfourimage);
    }

    /**
     * Called after a bind restores the question's saved choice: an answered question (checkedId
     * names an option; R ids are positive, while -1 and a Gson-built model's 0 mean none) shows its
     * options locked on grey, as the tap left them; an unanswered one shows them free, whatever
     * question this reused row showed before.
     */
    public void showAnswered(int checkedId) {
        boolean answered = checkedId > 0;
        for (int i = 0; i < optionGroup.getChildCount(); i++) {
            optionGroup.getChildAt(i).setEnabled(!answered);
        }
        optionGroup.setBackground(answered ? ContextCompat.getDrawable(itemView.getContext(), R.drawable.graybg) : null);
    }
}
