/*
 * Shows questions answered wrongly before as a retry list, each with four radio options and up to
 * five optional pictures. onBindViewHolder fills a row, attaches a radio listener and then
 * restores the item's saved checked id, so a saved choice reappears without being scored again. A
 * user press compares the pressed option's text with the correct answer and updates the static
 * counters in AppData. It also stores a record at the item's position in
 * AppData.modelTestWrongSelected, disables the row and refreshes static views of ModelTest_Requiz.
 * Those static views and the sized selection list must exist before rows are bound or pressed, and
 * the counters are shared by every adapter instance.
 */
package app.quiz.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.Peparation.Activity.ModelTest_Requiz;
import com.renvinia.renvinia.Peparation.Model.ModelTestWrongAnswer;
import com.renvinia.renvinia.Peparation.Model.ModelTestWrongAnswerSelectedModel;
import com.renvinia.renvinia.R;

import app.common.AppData;
import androidx.core.content.ContextCompat;
import holder.QuizItemViewHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Binds one retry question per ModelTestWrongAnswer. Each answer is recorded into shared AppData
 * counters and into AppData.modelTestWrongSelected at the same position as the item.
 */
public class RequizAdapter extends RecyclerView.Adapter<QuizItemViewHolder> {

    /**
     * The caller's list, kept as given; each item also carries its saved checked id, which the
     * listener writes back so a row scrolled away and bound again shows the same choice.
     */
    List<ModelTestWrongAnswer> items;
    /**
     * Used to inflate rows, fetch the gray background drawable and start Picasso loads, so it must
     * stay valid for as long as the list is shown.
     */
    Context context;


    /**
     * Stores both arguments without checking them; a null list makes getItemCount throw
     * NullPointerException on the first layout pass.
     */
    public RequizAdapter(Context context, List<ModelTestWrongAnswer> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Every row uses the same layout, so viewType is ignored and each call inflates a fresh view
     * for a new holder.
     */
    @Override
    public QuizItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout params of the item root in XML are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.modeltestquizitem, null);
        return new QuizItemViewHolder(view);
    }

    /**
     * position is final so the listener can capture it; each answer is written to the item bound
     * when that listener was attached, and the next bind of this holder replaces the listener.
     */
    @Override
    public void onBindViewHolder(QuizItemViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // Tracks one past the highest position bound so far and is never lowered here; with 5
        // items, binding positions 0, 1 and 2 leaves it at 3, and binding position 4 raises it to
        // 5.
        AppData.boundRowCount = Math.max(AppData.boundRowCount, position + 1);
        // Each bind overwrites all five texts, so a recycled holder never keeps the previous
        // question's wording.
        holder.questionText.setText(items.get(position).getQuestionText());
        holder.optionA.setText(items.get(position).getOpOne());
        holder.optionB.setText(items.get(position).getOpTwo());
        holder.optionC.setText(items.get(position).getOpThree());
        holder.optionD.setText(items.get(position).getOpFour());

        // The buttons are shown once the last item has been bound, and stay
        if (AppData.boundRowCount == items.size()) {
            ModelTest_Requiz.nextPrevButtonLayout.setVisibility(View.VISIBLE);
        } else {
            // With 3 of 5 rows bound so far, boundRowCount is 3, not 5, so the layout is taken out
            // of the layout pass rather than just hidden.
            ModelTest_Requiz.nextPrevButtonLayout.setVisibility(View.GONE);
        }

        // The listener is attached before the check() call further down, so the restore fires this
        // bind's listener. In the other order, a recycled holder's old listener would write this
        // checked id into the item it was bound to before.
        holder.optionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // The switch below uses R.id values as case labels, which lint flags because those ids
            // may not be compile-time constants; the annotation silences that check here.
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // This is stored before the press test, so the restore via check() also writes
                // back. When nothing is checked the value is -1, which check(-1) later turns into
                // a cleared group.
                items.get(position).setCheckedId(group.getCheckedRadioButtonId());

                // Only a press by the user counts as an answer, not the restore via check()
                switch (checkedId) {

                    // Each case tests only its own button, so a checkedId that is none of rbA to
                    // rbD, including -1 from a cleared group, matches no case and only the stored
                    // id above changes.
                    case R.id.rbA:
                        if (holder.optionA.isPressed()) {
                            // An answer counts as correct only when the option's shown text equals
                            // getCorrectAnswer() exactly. The correct answer is therefore kept as
                            // option text, not as a label.
                            if (holder.optionA.getText().toString().equals(items.get(position).getCorrectAnswer())) {

                                // score counts correct answers, and the wrong branch increments
                                // AppData.wrongAnswerCount instead. Neither counter alone gives the
                                // number of questions answered.
                                AppData.score++;

                                // modelTestWrongSelected must already hold at least items.size()
                                // entries, because List.set throws IndexOutOfBoundsException
                                // otherwise. The arguments go in this order: chosen text,
                                // question, correct answer, question picture, four option
                                // pictures, explanation, explanation picture, id.
                                AppData.modelTestWrongSelected.set(position, new ModelTestWrongAnswerSelectedModel(
                                        holder.optionA.getText().toString(),
                                        items.get(position).getQuestionText(),
                                        items.get(position).getCorrectAnswer(),
                                        items.get(position).getQuestionPic(),
                                        items.get(position).getPicOne(),
                                        items.get(position).getPicTwo(),
                                        items.get(position).getPicThree(),
                                        items.get(position).getPicFour(),
                                        items.get(position).getExplanation(),
                                        items.get(position).getExplanationPic(),
                                        items.get(position).getId()
                                ));


                                // Logs the running score and the item's id field, read directly
                                // rather than through getId().
                                Log.d("View", "Requiz_Correct" + AppData.score);
                                Log.d("View", "Requiz_Question ID" + items.get(position).id);

                            } else {

                                // A wrong choice still stores a full record, so
                                // modelTestWrongSelected holds an entry for every answered row,
                                // right or wrong, at that row's position.
                                AppData.wrongAnswerCount++;

                                // The record matches the one in the correct branch, so a reader of
                                // the list tells right from wrong by comparing its first argument,
                                // the chosen text, with the correct answer.
                                AppData.modelTestWrongSelected.set(position, new ModelTestWrongAnswerSelectedModel(
                                        holder.optionA.getText().toString(),
                                        items.get(position).getQuestionText(),
                                        items.get(position).getCorrectAnswer(),
                                        items.get(position).getQuestionPic(),
                                        items.get(position).getPicOne(),
                                        items.get(position).getPicTwo(),
                                        items.get(position).getPicThree(),
                                        items.get(position).getPicFour(),
                                        items.get(position).getExplanation(),
                                        items.get(position).getExplanationPic(),
                                        items.get(position).getId()
                                ));


                                Log.d("View", "Requiz_Wrong .. " + AppData.wrongAnswerCount);
                                Log.d("View", "Requiz_Question ID" + items.get(position).id);

                            }
                            // Disabling every button after the first press keeps a second press on
                            // this row from being scored again.
                            for (int i = 0; i < group.getChildCount(); i++) {
                                group.getChildAt(i).setEnabled(false);
                            }
                            // The press path is the only place in this adapter that sets the gray
                            // background; binding the row again neither sets nor clears it here.
                            holder.optionGroup.setBackground(ContextCompat.getDrawable(context, R.drawable.graybg));


                            // answeredCount grows on every answered question, right or wrong, and it
                            // is the number questionNumberText shows.
                            AppData.answeredCount++;
                            Log.d("View", "Requiz_Question Answered: " + AppData.answeredCount);
                            // String.valueOf is needed because setText with an int would treat the
                            // number as a string resource id; after three answered rows the text
                            // reads 3.
                            ModelTest_Requiz.questionNumberText.setText(String.valueOf(AppData.answeredCount));


                        }
                        break;
                    case R.id.rbB:
                        // Option B is scored the same way as option A, using optionB's text.
                        if (holder.optionB.isPressed()) {

                            // As in case A, exact text equality decides correctness, so a stored
                            // correct answer with different spacing or letter case than the option
                            // text is scored as wrong.
                            if (holder.optionB.getText().toString().equals(items.get(position).getCorrectAnswer())) {

                                AppData.score++;

                                // Built from the same item fields as in case A, with option B's
                                // text as the chosen answer.
                                AppData.modelTestWrongSelected.set(position, new ModelTestWrongAnswerSelectedModel(
                                        holder.optionB.getText().toString(),
                                        items.get(position).getQuestionText(),
                                        items.get(position).getCorrectAnswer(),
                                        items.get(position).getQuestionPic(),
                                        items.get(position).getPicOne(),
                                        items.get(position).getPicTwo(),
                                        items.get(position).getPicThree(),
                                        items.get(position).getPicFour(),
                                        items.get(position).getExplanation(),
                                        items.get(position).getExplanationPic(),
                                        items.get(position).getId()
                                ));

                                Log.d("View", "Requiz_Correct.. " + AppData.score);
                                Log.d("View", "Requiz_Question ID" + items.get(position).id);

                            } else {
                                AppData.wrongAnswerCount++;


                                AppData.modelTestWrongSelected.set(position, new ModelTestWrongAnswerSelectedModel(
                                        holder.optionB.getText().toString(),
                                        items.get(position).getQuestionText(),
                                        items.get(position).getCorrectAnswer(),
                                        items.get(position).getQuestionPic(),
                                        items.get(position).getPicOne(),
                                        items.get(position).getPicTwo(),
                                        items.get(position).getPicThree(),
                                        items.get(position).getPicFour(),
                                        items.get(position).getExplanation(),
                                        items.get(position).getExplanationPic(),
                                        items.get(position).getId()
                                ));


                                Log.d("View", "Requiz_Wrong.." + AppData.wrongAnswerCount);
                                Log.d("View", "Requiz_Question ID" + items.get(position).id);
                            }

                            // Disables every direct child of the group, so any view placed in the
                            // group besides the four buttons is disabled as well.
                            for (int i = 0; i < group.getChildCount(); i++) {
                                group.getChildAt(i).setEnabled(false);
                            }
                            holder.optionGroup.setBackground(ContextCompat.getDrawable(context, R.drawable.graybg));

                            // Counts this answer once, after the single press test above, so right
                            // and wrong answers both raise the shown number by one.
                            AppData.answeredCount++;
                            ModelTest_Requiz.questionNumberText.setText(String.valueOf(AppData.answeredCount));
                            Log.d("View", "Requiz_Question Answered: " + AppData.answeredCount);
                        }
                        break;
                    case R.id.rbC:
                        // Option C is scored the same way as option A, using optionC's text.
                        if (holder.optionC.isPressed()) {

                            // Option C follows the same test; a correct match raises score,
                            // anything else raises wrongAnswerCount.
                            if (holder.optionC.getText().toString().equals(items.get(position).getCorrectAnswer())) {

                                AppData.score++;
                                AppData.modelTestWrongSelected.set(position, new ModelTestWrongAnswerSelectedModel(
                                        holder.optionC.getText().toString(),
                                        items.get(position).getQuestionText(),
                                        items.get(position).getCorrectAnswer(),
                                        items.get(position).getQuestionPic(),
                                        items.get(position).getPicOne(),
                                        items.get(position).getPicTwo(),
                                        items.get(position).getPicThree(),
                                        items.get(position).getPicFour(),
                                        items.get(position).getExplanation(),
                                        items.get(position).getExplanationPic(),
                                        items.get(position).getId()
                                ));


                                Log.d("View", "Requiz_Correct..Number " + AppData.score);
                                Log.d("View", "Requiz_Question ID" + items.get(position).id);

                            } else {

                                AppData.wrongAnswerCount++;

                                AppData.modelTestWrongSelected.set(position, new ModelTestWrongAnswerSelectedModel(
                                        holder.optionC.getText().toString(),
                                        items.get(position).getQuestionText(),
                                        items.get(position).getCorrectAnswer(),
                                        items.get(position).getQuestionPic(),
                                        items.get(position).getPicOne(),
                                        items.get(position).getPicTwo(),
                                        items.get(position).getPicThree(),
                                        items.get(position).getPicFour(),
                                        items.get(position).getExplanation(),
                                        items.get(position).getExplanationPic(),
                                        items.get(position).getId()
                                ));

                                Log.d("View", "Requiz_Wrong.." + AppData.wrongAnswerCount);
                                Log.d("View", "Requiz_Question ID" + items.get(position).id);

                            }


                            for (int i = 0; i < group.getChildCount(); i++) {
                                group.getChildAt(i).setEnabled(false);
                            }
                            holder.optionGroup.setBackground(ContextCompat.getDrawable(context, R.drawable.graybg));

                            AppData.answeredCount++;
                            ModelTest_Requiz.questionNumberText.setText(String.valueOf(AppData.answeredCount));
                            Log.d("View", "Question Answered: " + AppData.answeredCount);

                        }
                        break;
                    case R.id.rbD:
                        // Option D is scored the same way as option A, using optionD's text.
                        if (holder.optionD.isPressed()) {
                            // Option D follows the same test; a correct match raises score,
                            // anything else raises wrongAnswerCount.
                            if (holder.optionD.getText().toString().equals(items.get(position).getCorrectAnswer())) {

                                AppData.score++;

                                AppData.modelTestWrongSelected.set(position, new ModelTestWrongAnswerSelectedModel(
                                        holder.optionD.getText().toString(),
                                        items.get(position).getQuestionText(),
                                        items.get(position).getCorrectAnswer(),
                                        items.get(position).getQuestionPic(),
                                        items.get(position).getPicOne(),
                                        items.get(position).getPicTwo(),
                                        items.get(position).getPicThree(),
                                        items.get(position).getPicFour(),
                                        items.get(position).getExplanation(),
                                        items.get(position).getExplanationPic(),
                                        items.get(position).getId()
                                ));
                                Log.d("View", "Requiz_Correct.." + AppData.score);
                                Log.d("View", "Requiz_Question ID" + items.get(position).id);

                            } else {

                                AppData.wrongAnswerCount++;


                                AppData.modelTestWrongSelected.set(position, new ModelTestWrongAnswerSelectedModel(
                                        holder.optionD.getText().toString(),
                                        items.get(position).getQuestionText(),
                                        items.get(position).getCorrectAnswer(),
                                        items.get(position).getQuestionPic(),
                                        items.get(position).getPicOne(),
                                        items.get(position).getPicTwo(),
                                        items.get(position).getPicThree(),
                                        items.get(position).getPicFour(),
                                        items.get(position).getExplanation(),
                                        items.get(position).getExplanationPic(),
                                        items.get(position).getId()
                                ));
                                Log.d("View", "Requiz_Wrong.." + AppData.wrongAnswerCount);
                                Log.d("View", "Requiz_Question ID" + items.get(position).id);
                            }

                            for (int i = 0; i < group.getChildCount(); i++) {
                                group.getChildAt(i).setEnabled(false);
                            }
                            holder.optionGroup.setBackground(ContextCompat.getDrawable(context, R.drawable.graybg));

                            AppData.answeredCount++;
                            ModelTest_Requiz.questionNumberText.setText(String.valueOf(AppData.answeredCount));
                            Log.d("View", "Requiz_Question Answered: " + AppData.answeredCount);
                        }
                        // Each case ends in break, so a single checked change scores at most one
                        // option.
                        break;
                }
            }
        });


        // getCheckedId() must be a button id from this group or -1. Restoring it fires the
        // listener above with isPressed() false, so no counter changes.
        holder.optionGroup.check(items.get(position).getCheckedId());
        // Runs after check(), so the group already shows the restored choice; it receives the same
        // saved id that check() just applied.
        holder.showAnswered(items.get(position).getCheckedId());

        // Each null picture hides its view, so a recycled row does not show the previous
        // question's picture.
        if (items.get(position).getQuestionPic() == null) {
            // GONE removes the view from layout, so a row without a question picture reserves no
            // space for it.
            holder.questionImage.setVisibility(View.GONE);
        } else {
            // Setting VISIBLE again matters for a recycled holder whose picture view was hidden by
            // an earlier bind of an item with no picture.
            holder.questionImage.setVisibility(View.VISIBLE);
            // The question picture is requested at 450 by 250, and the four option pictures at 350
            // by 200.
            Picasso.with(context).load(items.get(position).getQuestionPic()).resize(450, 250).into(holder.questionImage);
        }
        // Each of the four option pictures gets the same null test as the question picture, each
        // on its own view, so one missing picture hides only that view.
        if (items.get(position).getPicOne() == null) {
            holder.optionOneImage.setVisibility(View.GONE);
        } else {
            holder.optionOneImage.setVisibility(View.VISIBLE);
            // Picasso loads asynchronously, and calling into() on a view cancels an earlier
            // request for that same view, so a row scrolled quickly ends with the picture of its
            // current item; resize without centerCrop or centerInside scales the bitmap to exactly
            // these dimensions.
            Picasso.with(context).load(items.get(position).getPicOne()).resize(350, 200).into(holder.optionOneImage);
        }

        if (items.get(position).getPicTwo() == null) {
            holder.optionTwoImage.setVisibility(View.GONE);
        } else {
            holder.optionTwoImage.setVisibility(View.VISIBLE);
            Picasso.with(context).load(items.get(position).getPicTwo()).resize(350, 200).into(holder.optionTwoImage);
        }
        if (items.get(position).getPicThree() == null) {
            holder.optionThreeImage.setVisibility(View.GONE);
        } else {
            holder.optionThreeImage.setVisibility(View.VISIBLE);
            Picasso.with(context).load(items.get(position).getPicThree()).resize(350, 200).into(holder.optionThreeImage);
        }
        if (items.get(position).getPicFour() == null) {
            holder.optionFourImage.setVisibility(View.GONE);
        } else {
            holder.optionFourImage.setVisibility(View.VISIBLE);
            Picasso.with(context).load(items.get(position).getPicFour()).resize(350, 200).into(holder.optionFourImage);
        }


    }

    @Override
    public int getItemCount() {
        // One row per list entry; with an empty list no row is bound, so this adapter never sets
        // the button layout's visibility and no counter changes.
        return items.size();
    }
}
