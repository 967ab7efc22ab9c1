/*
 * Shows a list of PepWrongAnswer questions, one four-option row each, and scores each answer when
 * it is tapped. Binding fills the texts, restores the stored choice, and hides or loads each
 * picture. It also attaches a listener that, on a real tap, compares the option text with the
 * correct answer, updates the shared counters in AppData, records the pick in
 * AppData.pepWrongSelected and locks the row. The adapter writes straight into static views on
 * ReQuizPepBoss, so that activity must have set nextPrevButtons and questionCounter before the
 * first bind.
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

import app.common.AppData;
import androidx.core.content.ContextCompat;
import com.squareup.picasso.Picasso;
import holder.QuizItemViewHolder;
import com.renvinia.renvinia.Peparation.Activity.ReQuizPepBoss;
import com.renvinia.renvinia.Peparation.Model.PepWrongAnswer;
import com.renvinia.renvinia.Peparation.Model.PepWrongAnswerSelectedModel;
import com.renvinia.renvinia.R;

import java.util.List;

public class ReQuizAdapter2 extends RecyclerView.Adapter<QuizItemViewHolder> {

    /**
     * Each question also carries the id of the selected radio button. The listener writes this id
     * and each bind reads it back, so a choice survives its row being recycled.
     */
    List<PepWrongAnswer> questions;
    Context context;

    public ReQuizAdapter2(Context context, List<PepWrongAnswer> questions) {
        this.context = context;
        this.questions = questions;
    }

    @Override
    public int getItemCount() {
        // Bind and listener both index this list by adapter position, so its order must match the
        // rows.
        return questions.size();
    }

    /**
     * The listener below keeps using the position passed to this bind rather than asking the
     * holder. The lint suppression silences the warning about that use.
     */
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(QuizItemViewHolder holder, int position) {
        // This holds how far down the list has been bound. Rows rebound while
        // scrolling do not move it.
        AppData.boundRowCount = Math.max(AppData.boundRowCount, position + 1);
        // Every field is filled from scratch because a holder may last have shown a different
        // question.
        holder.questionText.setText(questions.get(position).getQuestionText());
        holder.optionA.setText(questions.get(position).getOpOne());
        holder.optionB.setText(questions.get(position).getOpTwo());
        holder.optionC.setText(questions.get(position).getOpThree());
        holder.optionD.setText(questions.get(position).getOpFour());

        // The buttons show once the last question has been bound. With 5 questions, the fifth
        // question's bind shows them, and later binds of any row keep them.
        if (AppData.boundRowCount == questions.size()){
            ReQuizPepBoss.nextPrevButtons.setVisibility(View.VISIBLE);
        }else {
            // Until a bind has reached the last row, the buttons stay hidden. With 5 questions,
            // binding rows 1 to 4 leaves them GONE.
            ReQuizPepBoss.nextPrevButtons.setVisibility(View.GONE);
        }

        // A new listener replaces the one from the question this holder showed before. It is set
        // before check() below, so the restoring check also reaches it.
        holder.optionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

                // The choice is saved on every change, whether from a tap or from a restore, so a
                // later bind can re-check the same button.
                questions.get(position).setCheckedId(radioGroup.getCheckedRadioButtonId());

                // checkedId is -1 when the group is cleared. That matches no case, so only the
                // saved id changes.
                switch (checkedId) {
                    /*
                     * isPressed() tells a user's tap apart from the
                     * check() call made while binding, so only taps are scored
                     */
                    case R.id.rbA:
                        if (holder.optionA.isPressed()) {
                            // The comparison is an exact string match, so any difference in case
                            // or spacing between the option text and getCorrectAnswer() counts as
                            // wrong.
                            if (holder.optionA.getText().toString().equals(questions.get(position).getCorrectAnswer())) {
                                // score, wrongAnswerCount and answeredCount are static fields in
                                // AppData and nothing here resets them, so the caller must zero
                                // them before a new round.
                                AppData.score++;
                                // set() needs pepWrongSelected to already hold at least
                                // questions.size() entries, or it throws
                                // IndexOutOfBoundsException. The picked text is stored whether it
                                // is right or wrong.
                                AppData.pepWrongSelected.set(position, new PepWrongAnswerSelectedModel(
                                        holder.optionA.getText().toString(),
                                        questions.get(position).getQuestionText(),
                                        questions.get(position).getCorrectAnswer(),
                                        questions.get(position).getQuestionPic(),
                                        questions.get(position).getPicOne(),
                                        questions.get(position).getPicTwo(),
                                        questions.get(position).getPicThree(),
                                        questions.get(position).getPicFour())
                                );

                                Log.d("View", "Requiz_Correct" + AppData.score);
                            } else {
                                // A wrong pick raises wrongAnswerCount and leaves score unchanged.
                                AppData.wrongAnswerCount++;
                                AppData.pepWrongSelected.set(position, new PepWrongAnswerSelectedModel(
                                        holder.optionA.getText().toString(),
                                        questions.get(position).getQuestionText(),
                                        questions.get(position).getCorrectAnswer(),
                                        questions.get(position).getQuestionPic(),
                                        questions.get(position).getPicOne(),
                                        questions.get(position).getPicTwo(),
                                        questions.get(position).getPicThree(),
                                        questions.get(position).getPicFour()));

                                Log.d("View", "Requiz_Wrong .. " + AppData.wrongAnswerCount);
                            }

                            // Disabling every child of the group stops a second tap from reaching
                            // this listener, so the same question cannot be scored twice.
                            for (int i = 0; i < radioGroup.getChildCount(); i++) {
                                radioGroup.getChildAt(i).setEnabled(false);
                            }
                            // The gray background is applied only on a real tap, marking the row
                            // as answered.
                            holder.optionGroup.setBackground(ContextCompat.getDrawable(context, R.drawable.graybg));

                            // answeredCount counts taps across all rows. After a right answer on
                            // one question and a wrong one on another, score is 1,
                            // wrongAnswerCount is 1 and the counter view shows 2.
                            AppData.answeredCount++;
                            Log.d("View", "Requiz_Question Answered: " + AppData.answeredCount);
                            // The counter view shows the running total of answered questions, not
                            // this row's position.
                            ReQuizPepBoss.questionCounter.setText(String.valueOf(AppData.answeredCount));
                        }

                        break;

                    // Cases B, C and D repeat case A with their own button. Any change to scoring,
                    // recording or locking has to be made in all four.
                    case R.id.rbB:
                        if (holder.optionB.isPressed()) {
                            if (holder.optionB.getText().toString().equals(questions.get(position).getCorrectAnswer())) {
                                AppData.score++;
                                AppData.pepWrongSelected.set(position, new PepWrongAnswerSelectedModel(
                                        holder.optionB.getText().toString(),
                                        questions.get(position).getQuestionText(),
                                        questions.get(position).getCorrectAnswer(),
                                        questions.get(position).getQuestionPic(),
                                        questions.get(position).getPicOne(),
                                        questions.get(position).getPicTwo(),
                                        questions.get(position).getPicThree(),
                                        questions.get(position).getPicFour())
                                );
                                Log.d("View", "Requiz_Correct.. " + AppData.score);
                            } else {
                                AppData.wrongAnswerCount++;
                                AppData.pepWrongSelected.set(position, new PepWrongAnswerSelectedModel(
                                        holder.optionB.getText().toString(),
                                        questions.get(position).getQuestionText(),
                                        questions.get(position).getCorrectAnswer(),
                                        questions.get(position).getQuestionPic(),
                                        questions.get(position).getPicOne(),
                                        questions.get(position).getPicTwo(),
                                        questions.get(position).getPicThree(),
                                        questions.get(position).getPicFour()));
                                Log.d("View", "Requiz_Wrong.." + AppData.wrongAnswerCount);

                            }

                            for (int i = 0; i < radioGroup.getChildCount(); i++) {
                                radioGroup.getChildAt(i).setEnabled(false);
                            }

                            holder.optionGroup.setBackground(ContextCompat.getDrawable(context, R.drawable.graybg));

                            AppData.answeredCount++;
                            ReQuizPepBoss.questionCounter.setText(String.valueOf(AppData.answeredCount));
                            Log.d("View", "Requiz_Question Answered: " + AppData.answeredCount);
                        }

                        break;

                    case R.id.rbC:
                        // As in the other cases, a restore through check() finds the button not
                        // pressed and skips scoring.
                        if (holder.optionC.isPressed()) {
                            if (holder.optionC.getText().toString().equals(questions.get(position).getCorrectAnswer())) {
                                AppData.score++;
                                AppData.pepWrongSelected.set(position, new PepWrongAnswerSelectedModel(
                                        holder.optionC.getText().toString(),
                                        questions.get(position).getQuestionText(),
                                        questions.get(position).getCorrectAnswer(),
                                        questions.get(position).getQuestionPic(),
                                        questions.get(position).getPicOne(),
                                        questions.get(position).getPicTwo(),
                                        questions.get(position).getPicThree(),
                                        questions.get(position).getPicFour())
                                );
                                Log.d("View", "Requiz_Correct..Number " + AppData.score);
                            } else {
                                AppData.wrongAnswerCount++;
                                AppData.pepWrongSelected.set(position, new PepWrongAnswerSelectedModel(
                                        holder.optionC.getText().toString(),
                                        questions.get(position).getQuestionText(),
                                        questions.get(position).getCorrectAnswer(),
                                        questions.get(position).getQuestionPic(),
                                        questions.get(position).getPicOne(),
                                        questions.get(position).getPicTwo(),
                                        questions.get(position).getPicThree(),
                                        questions.get(position).getPicFour()));

                                Log.d("View", "Requiz_Wrong.." + AppData.wrongAnswerCount);
                            }
                            for (int i = 0; i < radioGroup.getChildCount(); i++) {
                                radioGroup.getChildAt(i).setEnabled(false);
                            }

                            holder.optionGroup.setBackground(ContextCompat.getDrawable(context, R.drawable.graybg));


                            AppData.answeredCount++;
                            ReQuizPepBoss.questionCounter.setText(String.valueOf(AppData.answeredCount));
                            Log.d("View", "Question Answered: " + AppData.answeredCount);
                        }

                        break;
                    // An id that matches none of the four cases leaves the switch with only the
                    // saved id updated.
                    case R.id.rbD:
                        if (holder.optionD.isPressed()) {
                            if (holder.optionD.getText().toString().equals(questions.get(position).getCorrectAnswer())) {
                                AppData.score++;
                                AppData.pepWrongSelected.set(position, new PepWrongAnswerSelectedModel(
                                        holder.optionD.getText().toString(),
                                        questions.get(position).getQuestionText(),
                                        questions.get(position).getCorrectAnswer(),
                                        questions.get(position).getQuestionPic(),
                                        questions.get(position).getPicOne(),
                                        questions.get(position).getPicTwo(),
                                        questions.get(position).getPicThree(),
                                        questions.get(position).getPicFour())
                                );
                                Log.d("View", "Requiz_Correct.." + AppData.score);
                            } else {
                                AppData.wrongAnswerCount++;
                                AppData.pepWrongSelected.set(position, new PepWrongAnswerSelectedModel(
                                        holder.optionD.getText().toString(),
                                        questions.get(position).getQuestionText(),
                                        questions.get(position).getCorrectAnswer(),
                                        questions.get(position).getQuestionPic(),
                                        questions.get(position).getPicOne(),
                                        questions.get(position).getPicTwo(),
                                        questions.get(position).getPicThree(),
                                        questions.get(position).getPicFour()));

                                Log.d("View", "Requiz_Wrong.." + AppData.wrongAnswerCount);
                            }
                            for (int i = 0; i < radioGroup.getChildCount(); i++) {
                                radioGroup.getChildAt(i).setEnabled(false);
                            }

                            holder.optionGroup.setBackground(ContextCompat.getDrawable(context, R.drawable.graybg));

                            AppData.answeredCount++;
                            ReQuizPepBoss.questionCounter.setText(String.valueOf(AppData.answeredCount));
                            Log.d("View", "Requiz_Question Answered: " + AppData.answeredCount);
                        }

                        break;
                }
            }
        });
        // When the saved id differs from the group's current state, this call fires the listener
        // above. No button is pressed, so the listener saves the id again and scores nothing.
        holder.optionGroup.check(questions.get(position).getCheckedId());
        holder.showAnswered(questions.get(position).getCheckedId());



        // A null picture link hides the view. The other branch must set VISIBLE because a recycled
        // holder may still be hidden from a row without a picture.
        if (questions.get(position).getQuestionPic() == null)
            holder.questionImage.setVisibility(View.GONE);
        else {
            holder.questionImage.setVisibility(View.VISIBLE);
            // The question picture is resized to 400 by 250 pixels, and option pictures below are
            // resized to 350 by 200.
            Picasso.with(context).load(questions.get(position).getQuestionPic()).resize(400, 250).into(holder.questionImage);
        }

        if (questions.get(position).getPicOne() == null)
            holder.optionOneImage.setVisibility(View.GONE);
        else {
            holder.optionOneImage.setVisibility(View.VISIBLE);
            // Each option picture follows the same rule: hidden when its link is null, otherwise
            // shown and loaded.
            Picasso.with(context).load(questions.get(position).getPicOne()).resize(350, 200).into(holder.optionOneImage);
        }

        if (questions.get(position).getPicTwo() == null)
            holder.optionTwoImage.setVisibility(View.GONE);
        else {
            holder.optionTwoImage.setVisibility(View.VISIBLE);
            Picasso.with(context).load(questions.get(position).getPicTwo()).resize(350, 200).into(holder.optionTwoImage);
        }

        if (questions.get(position).getPicThree() == null)
            holder.optionThreeImage.setVisibility(View.GONE);
        else {
            holder.optionThreeImage.setVisibility(View.VISIBLE);
            Picasso.with(context).load(questions.get(position).getPicThree()).resize(350, 200).into(holder.optionThreeImage);
        }

        if (questions.get(position).getPicFour() == null)
            holder.optionFourImage.setVisibility(View.GONE);
        else {
            holder.optionFourImage.setVisibility(View.VISIBLE);
            Picasso.with(context).load(questions.get(position).getPicFour()).resize(350, 200).into(holder.optionFourImage);
        }



    }


    @Override
    public QuizItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root drops the layout_ attributes of the layout's root element, so
        // the row uses the layout params RecyclerView supplies.
        View view = LayoutInflater.from(context).inflate(R.layout.modeltestquizitem, null);

        return new QuizItemViewHolder(view);
    }
}
