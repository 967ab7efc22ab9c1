/*
 * Binds a re-quiz list in which each row shows a question with four radio options and optional
 * pictures, and turns the first pressed choice on a row into a scored answer. A pick is judged by
 * comparing the option's text with the entry's correct answer. It is then recorded as a
 * PepWrongAnswerSelectedModel at the same index in AppData.pepWrongSelected and counted in
 * AppData.score or AppData.wrongAnswerCount and in AppData.answeredCount, after which the row's
 * buttons are disabled and grayed. The checked id is also saved on the PepWrongAnswer entry, so a
 * rebind restores the radio state through check() and showAnswered(). The static ReQuiz views
 * nextPrevButton and questionNumber are written from here, so they must be set before any row
 * binds.
 */
package app.quiz.hsc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.HSCQUIZ.Activity.ReQuiz;
import com.renvinia.renvinia.Peparation.Model.PepWrongAnswer;
import com.renvinia.renvinia.Peparation.Model.PepWrongAnswerSelectedModel;
import com.renvinia.renvinia.R;

import java.util.List;

import holder.QuizItemViewHolder;
import app.common.AppData;
import androidx.core.content.ContextCompat;
import com.squareup.picasso.Picasso;

/**
 * Binds the re-quiz rows built from earlier wrong answers. All score and progress state lives in
 * static AppData fields, so it is shared across every row and survives this adapter.
 * AppData.pepWrongSelected must already hold at least as many entries as this list, because
 * answers are written with List.set(position, …).
 */
public class WrongAnswerAdapter extends RecyclerView.Adapter<QuizItemViewHolder> {
    /**
     * The adapter keeps this list as passed in, and setCheckedId writes each row's choice back
     * into these entries.
     */
    List<PepWrongAnswer> wrongAnswers;
    Context context;


    public WrongAnswerAdapter(Context context, List<PepWrongAnswer> wrongAnswers) {
        this.context = context;
        this.wrongAnswers = wrongAnswers;
    }

    @Override
    public int getItemCount() {
        // One row for each wrong answer being retried.
        return wrongAnswers.size();
    }

    @Override
    public void onBindViewHolder(@NonNull QuizItemViewHolder holder, @SuppressLint("RecyclerView") int position) {

        // Holds how far down the list has been bound, not bind calls, so rows rebound while
        // scrolling do not move it past the list size.
        AppData.boundRowCount = Math.max(AppData.boundRowCount, position + 1);
        // The question text and all four option texts are rewritten on each bind. The option texts
        // are also what each pick is compared with.
        holder.questionText.setText(wrongAnswers.get(position).getQuestionText());
        holder.optionA.setText(wrongAnswers.get(position).getOpOne());
        holder.optionB.setText(wrongAnswers.get(position).getOpTwo());
        holder.optionC.setText(wrongAnswers.get(position).getOpThree());
        holder.optionD.setText(wrongAnswers.get(position).getOpFour());


        // the button is shown once the last question has been bound, and stays
        if (AppData.boundRowCount == wrongAnswers.size()) {
            // Example, with boundRowCount starting at 0 and 5 rows: binding positions 0 to 3
            // leaves it at 4 and the button hidden. Binding position 4 raises it to 5 and shows
            // the button, and scrolling back up keeps it at 5.
            ReQuiz.nextPrevButton.setVisibility(View.VISIBLE);
        } else {
            ReQuiz.nextPrevButton.setVisibility(View.GONE);
        }

        // The listener is replaced on each bind before the check() call below, so it always works
        // on the position this holder now shows.
        holder.optionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

                // The choice is saved on every change, pressed or not, so it survives recycling
                // and is read back at the end of the bind.
                wrongAnswers.get(position).setCheckedId(radioGroup.getCheckedRadioButtonId());

                // checkedId is the id of the newly checked button. A cleared group reports an id that
                // matches no case, so it falls to default.
                switch (checkedId) {
                    case R.id.rbA:


                        // check() at the end of onBindViewHolder also fires this listener when it
                        // restores a saved choice, but no button is pressed then. The isPressed()
                        // test lets only a real tap score, so a rebind never counts an answer
                        // twice.
                        if (holder.optionA.isPressed()) {
                            if (holder.optionA.getText().toString().equals(wrongAnswers.get(position).getCorrectAnswer())) {

                                AppData.score++;
                                // The record stores the chosen option text together with this
                                // entry's question text, correct answer, question picture and all
                                // four option pictures.
                                AppData.pepWrongSelected.set(position, new PepWrongAnswerSelectedModel(holder.optionA.getText().toString(), wrongAnswers.get(position).getQuestionText(), wrongAnswers.get(position).getCorrectAnswer(),
                                        wrongAnswers.get(position).getQuestionPic(), wrongAnswers.get(position).getPicOne(), wrongAnswers.get(position).getPicTwo(),
                                        wrongAnswers.get(position).getPicThree(), wrongAnswers.get(position).getPicFour()));

                                Log.d("View", "Requiz_Correct" + AppData.score);
                            } else {

                                // On a wrong pick, wrongAnswerCount is raised instead of score, so
                                // each answer raises exactly one of the two.
                                AppData.wrongAnswerCount++;

                                AppData.pepWrongSelected.set(position, new PepWrongAnswerSelectedModel(holder.optionA.getText().toString(), wrongAnswers.get(position).getQuestionText(), wrongAnswers.get(position).getCorrectAnswer(),
                                        wrongAnswers.get(position).getQuestionPic(), wrongAnswers.get(position).getPicOne(), wrongAnswers.get(position).getPicTwo(),
                                        wrongAnswers.get(position).getPicThree(), wrongAnswers.get(position).getPicFour()));

                                Log.d("View", "Requiz_Wrong .. " + AppData.wrongAnswerCount);
                            }

                            // Disabling every child of the group blocks a second pick on this row,
                            // so a question is counted once while its buttons stay disabled.
                            for (int j = 0; j < radioGroup.getChildCount(); j++) {
                                radioGroup.getChildAt(j).setEnabled(false);
                            }
                            // The gray background marks the row as answered.
                            holder.optionGroup.setBackground(ContextCompat.getDrawable(context, R.drawable.graybg));
                            // answeredCount goes up once per answered question, right or wrong, and
                            // its value is shown as the question counter.
                            AppData.answeredCount++;
                            Log.d("View", "Requiz_Question Answered: " + AppData.answeredCount);
                            // The counter view shows how many questions have been answered so far,
                            // not the position of this row.
                            ReQuiz.questionNumber.setText(String.valueOf(AppData.answeredCount));
                        }
                        break;
                    case R.id.rbB:
                        // Option B goes through the same steps as option A, with optionB's text as
                        // the answer that is compared and stored.
                        if (holder.optionB.isPressed()) {
                            if (holder.optionB.getText().toString().equals(wrongAnswers.get(position).getCorrectAnswer())) {

                                AppData.score++;

                                AppData.pepWrongSelected.set(position, new PepWrongAnswerSelectedModel(holder.optionB.getText().toString(), wrongAnswers.get(position).getQuestionText(), wrongAnswers.get(position).getCorrectAnswer(),
                                        wrongAnswers.get(position).getQuestionPic(), wrongAnswers.get(position).getPicOne(), wrongAnswers.get(position).getPicTwo(),
                                        wrongAnswers.get(position).getPicThree(), wrongAnswers.get(position).getPicFour()));

                                Log.d("View", "Requiz_Correct.. " + AppData.score);

                            } else {

                                AppData.wrongAnswerCount++;

                                AppData.pepWrongSelected.set(position, new PepWrongAnswerSelectedModel(holder.optionB.getText().toString(), wrongAnswers.get(position).getQuestionText(), wrongAnswers.get(position).getCorrectAnswer(),
                                        wrongAnswers.get(position).getQuestionPic(), wrongAnswers.get(position).getPicOne(), wrongAnswers.get(position).getPicTwo(),
                                        wrongAnswers.get(position).getPicThree(), wrongAnswers.get(position).getPicFour()));


                                Log.d("View", "Requiz_Wrong.." + AppData.wrongAnswerCount);

                            }

                            for (int j = 0; j < radioGroup.getChildCount(); j++) {
                                radioGroup.getChildAt(j).setEnabled(false);
                            }
                            holder.optionGroup.setBackground(ContextCompat.getDrawable(context, R.drawable.graybg));

                            // The answered count is raised once here as well, whether the pick was
                            // right or wrong.
                            AppData.answeredCount++;
                            ReQuiz.questionNumber.setText(String.valueOf(AppData.answeredCount));
                            Log.d("View", "Requiz_Question Answered: " + AppData.answeredCount);
                        }
                        break;
                    case R.id.rbC:
                        // Option C follows the same compare, record, disable and count steps.
                        if (holder.optionC.isPressed()) {
                            if (holder.optionC.getText().toString().equals(wrongAnswers.get(position).getCorrectAnswer())) {
                                AppData.score++;

                                AppData.pepWrongSelected.set(position, new PepWrongAnswerSelectedModel(holder.optionC.getText().toString(), wrongAnswers.get(position).getQuestionText(), wrongAnswers.get(position).getCorrectAnswer(),
                                        wrongAnswers.get(position).getQuestionPic(), wrongAnswers.get(position).getPicOne(), wrongAnswers.get(position).getPicTwo(),
                                        wrongAnswers.get(position).getPicThree(), wrongAnswers.get(position).getPicFour()));

                                Log.d("View", "Requiz_Correct..Number " + AppData.score);
                            } else {
                                AppData.wrongAnswerCount++;

                                AppData.pepWrongSelected.set(position, new PepWrongAnswerSelectedModel(holder.optionC.getText().toString(), wrongAnswers.get(position).getQuestionText(), wrongAnswers.get(position).getCorrectAnswer(),
                                        wrongAnswers.get(position).getQuestionPic(), wrongAnswers.get(position).getPicOne(), wrongAnswers.get(position).getPicTwo(),
                                        wrongAnswers.get(position).getPicThree(), wrongAnswers.get(position).getPicFour()));

                                Log.d("View", "Requiz_Wrong.." + AppData.wrongAnswerCount);

                            }

                            for (int j = 0; j < radioGroup.getChildCount(); j++) {
                                radioGroup.getChildAt(j).setEnabled(false);
                            }
                            holder.optionGroup.setBackground(ContextCompat.getDrawable(context, R.drawable.graybg));

                            AppData.answeredCount++;
                            ReQuiz.questionNumber.setText(String.valueOf(AppData.answeredCount));
                            Log.d("View", "Question Answered: " + AppData.answeredCount);
                        }
                        break;
                    case R.id.rbD:
                        // Option D follows the same steps, and it is the last of the four radio
                        // ids handled.
                        if (holder.optionD.isPressed()) {
                            if (holder.optionD.getText().toString().equals(wrongAnswers.get(position).getCorrectAnswer())) {
                                AppData.score++;

                                AppData.pepWrongSelected.set(position, new PepWrongAnswerSelectedModel(holder.optionD.getText().toString(), wrongAnswers.get(position).getQuestionText(), wrongAnswers.get(position).getCorrectAnswer(),
                                        wrongAnswers.get(position).getQuestionPic(), wrongAnswers.get(position).getPicOne(), wrongAnswers.get(position).getPicTwo(),
                                        wrongAnswers.get(position).getPicThree(), wrongAnswers.get(position).getPicFour()));

                                Log.d("View", "Requiz_Correct.." + AppData.score);

                            } else {
                                AppData.wrongAnswerCount++;

                                AppData.pepWrongSelected.set(position, new PepWrongAnswerSelectedModel(holder.optionD.getText().toString(), wrongAnswers.get(position).getQuestionText(), wrongAnswers.get(position).getCorrectAnswer(),
                                        wrongAnswers.get(position).getQuestionPic(), wrongAnswers.get(position).getPicOne(), wrongAnswers.get(position).getPicTwo(),
                                        wrongAnswers.get(position).getPicThree(), wrongAnswers.get(position).getPicFour()));


                                Log.d("View", "Requiz_Wrong.." + AppData.wrongAnswerCount);
                            }

                            for (int j = 0; j < radioGroup.getChildCount(); j++) {
                                radioGroup.getChildAt(j).setEnabled(false);
                            }
                            holder.optionGroup.setBackground(ContextCompat.getDrawable(context, R.drawable.graybg));

                            AppData.answeredCount++;
                            ReQuiz.questionNumber.setText(String.valueOf(AppData.answeredCount));
                            Log.d("View", "Requiz_Question Answered: " + AppData.answeredCount);
                        }
                        break;
                    // Any other id leaves the counters and pepWrongSelected unchanged; only the
                    // checked id saved above has been written.
                    default:
                        break;
                }
            }
        });

        // Restores the row's saved choice into the group after the new listener is attached. This
        // fires the listener, but scoring is skipped because no button is pressed.
        holder.optionGroup.check(wrongAnswers.get(position).getCheckedId());
        // showAnswered receives the same stored id, so the holder's answered display follows the
        // restored choice.
        holder.showAnswered(wrongAnswers.get(position).getCheckedId());



        // The question picture is resized to 400 by 250, larger than the 350 by 200 used for each
        // option picture below. A null picture hides its view so a recycled holder does not keep
        // the previous row's image visible.
        if (wrongAnswers.get(position).getQuestionPic() == null) {
            holder.questionImage.setVisibility(View.GONE);
        } else {
            holder.questionImage.setVisibility(View.VISIBLE);

            Picasso.with(context)
                    .load(wrongAnswers.get(position).getQuestionPic())
                    .resize(400, 250)
                    .into(holder.questionImage);

        }

        // Each of the four option pictures uses the same rule: a null picture hides its view, and
        // any other value shows the view and loads it.
        if (wrongAnswers.get(position).getPicOne() == null) {
            holder.optionOneImage.setVisibility(View.GONE);
        } else {
            holder.optionOneImage.setVisibility(View.VISIBLE);

            Picasso.with(context)
                    .load(wrongAnswers.get(position).getPicOne())
                    .resize(350, 200)
                    .into(holder.optionOneImage);

        }

        // The second option picture is handled the same way, in its own view.
        if (wrongAnswers.get(position).getPicTwo() == null) {
            holder.optionTwoImage.setVisibility(View.GONE);
        } else {
            holder.optionTwoImage.setVisibility(View.VISIBLE);

            Picasso.with(context)
                    .load(wrongAnswers.get(position).getPicTwo())
                    .resize(350, 200)
                    .into(holder.optionTwoImage);

        }

        // The third option picture is handled the same way, in its own view.
        if (wrongAnswers.get(position).getPicThree() == null) {
            holder.optionThreeImage.setVisibility(View.GONE);
        } else {
            holder.optionThreeImage.setVisibility(View.VISIBLE);

            Picasso.with(context)
                    .load(wrongAnswers.get(position).getPicThree())
                    .resize(350, 200)
                    .into(holder.optionThreeImage);

        }

        // The fourth option picture is handled the same way, in its own view.
        if (wrongAnswers.get(position).getPicFour() == null) {
            holder.optionFourImage.setVisibility(View.GONE);
        } else {
            holder.optionFourImage.setVisibility(View.VISIBLE);

            Picasso.with(context)
                    .load(wrongAnswers.get(position).getPicFour())
                    .resize(350, 200)
                    .into(holder.optionFourImage);

        }


    }

    @NonNull
    @Override
    public QuizItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // With a null parent, the layout_ attributes on the row's root are not applied against the
        // RecyclerView. The same inflation is used by the other adapters in this package.
        View view = LayoutInflater.from(context).inflate(R.layout.modeltestquizitem, null);
        return new QuizItemViewHolder(view);
    }
}
