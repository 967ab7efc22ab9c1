package holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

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
}
