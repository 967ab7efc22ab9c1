/*
 * Binds each quiz question and its four options into a RecyclerView row and scores the user's
 * first tap on an option. Binding writes shared counters in AppData and toggles static views in
 * BossActivity, so both must be ready before the list is shown. A tapped choice is stored back
 * into the question model through setCheckedId, and each bind re-applies that stored id with
 * check(), which is how a recycled row shows the right selection. A scored tap updates
 * AppData.score or AppData.wrongAnswerCount, records the pick in AppData.selectedAnswers at the
 * row's index, appends wrong picks to two lists, locks the row's buttons and raises the count
 * shown in BossActivity.questionCounter.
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
import com.renvinia.renvinia.Peparation.Activity.BossActivity;
import com.renvinia.renvinia.Peparation.Model.BossWrongModel;
import com.renvinia.renvinia.Peparation.Model.QuestionModel;
import com.renvinia.renvinia.Peparation.Model.SelectedAnswers;
import com.renvinia.renvinia.Peparation.Model.UniRequizSelectedWrong;
import com.renvinia.renvinia.R;
import holder.QuizItemViewHolder;
import androidx.core.content.ContextCompat;

import java.util.List;

public class QuestionAdapter extends RecyclerView.Adapter<QuizItemViewHolder> {

    /**
     * Kept by reference, so setCheckedId calls in the listener change the caller's question
     * objects. The list's size decides both the row count and when the finish buttons appear.
     */
    List<QuestionModel> questions;
    /**
     * Used only to inflate rows and to load the gray background drawable.
     */
    Context context;


    public QuestionAdapter(Context context, List<QuestionModel> questions) {
        this.context = context;
        this.questions = questions;
    }


    @Override
    public int getItemCount() {
        // An empty list gives no rows, so onBindViewHolder never runs and the finish buttons'
        // visibility is left as it was.
        return questions.size();
    }

    @Override
    public void onBindViewHolder(final QuizItemViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // AppData.boundRowCount holds how far down the list has been bound, so
        // rebinds while scrolling do not move it.
        AppData.boundRowCount = Math.max(AppData.boundRowCount, position + 1);

        // Texts are reset on every bind because a recycled holder still carries the previous row's
        // question and options.
        holder.questionText.setText(questions.get(position).getQuestionText());
        holder.optionA.setText(questions.get(position).getAnswerA());
        holder.optionB.setText(questions.get(position).getAnswerB());
        holder.optionC.setText(questions.get(position).getAnswerC());
        holder.optionD.setText(questions.get(position).getAnswerD());

        // The finish layout is shown once the last question has been bound, and stays
        if (AppData.boundRowCount == questions.size()) {
            // BossActivity.nextPrevButtons and questionCounter are static and must be assigned
            // before the first bind.
            BossActivity.nextPrevButtons.setVisibility(View.VISIBLE);
        } else {
            // Example with 10 questions: binding rows 0 to 8 leaves boundRowCount at most 9, so
            // this branch hides the buttons. Binding row 9 sets it to 10 and shows them, and a
            // later rebind of row 3 keeps max(10, 4) = 10, so they stay shown.
            BossActivity.nextPrevButtons.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind, before the check() call below, which can fire
        // it. That order means check() reaches this row's listener; in the other order the
        // previous row's listener would write this row's checked id into the old question.
        // position is captured at bind time, which is why the RecyclerView lint warning is
        // suppressed.
        holder.optionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Stores whatever the group now has checked, or -1 when nothing is, so a later
                // bind of this position restores the same state. This runs for check() calls
                // during binding as well as for taps.
                questions.get(position).setCheckedId(radioGroup.getCheckedRadioButtonId());

                // isPressed() limits scoring to the user's own taps, not to check() calls while binding
                switch (checkedId) {
                    // Each case runs the same steps for its own option: compare the option's text
                    // to getCorrectAnswer() with an exact, case-sensitive equals, update the
                    // counters and lists, then lock the row. If the correct answer matches none of
                    // the four option texts, every pick on this row is scored wrong.
                    case R.id.rbA: {
                        if (holder.optionA.isPressed()) {
                            if (holder.optionA.getText().toString().equals(questions.get(position).getCorrectAnswer())) {

                                // score grows only for a right pick and wrongAnswerCount only for a
                                // wrong one.
                                AppData.score++;

                                // List.set needs AppData.selectedAnswers to already hold at least
                                // questions.size() entries, or it throws
                                // IndexOutOfBoundsException. The entry at this row's index is
                                // replaced, not appended, so that list keeps question order.
                                AppData.selectedAnswers.set(position, new SelectedAnswers(
                                        holder.optionA.getText().toString(),
                                        questions.get(position).getQuestionText(),
                                        questions.get(position).getCorrectAnswer()));

                                Log.d("View", "Correct" + AppData.score);


                            } else {

                                AppData.wrongAnswerCount++;

                                AppData.selectedAnswers.set(position, new SelectedAnswers(
                                        holder.optionA.getText().toString(),
                                        questions.get(position).getQuestionText(),
                                        questions.get(position).getCorrectAnswer()));

                                Log.d("View", "Wrong .. " + AppData.wrongAnswerCount);

                                // Wrong picks are appended, not set by index, so bossWrongAnswers
                                // and uniRequizWrongAnswers grow in tap order, not question order.
                                // bossWrongAnswers keeps the full question with all four options
                                // and the correct answer.
                                AppData.bossWrongAnswers.add(new BossWrongModel(questions.get(position).getQuestionText(),
                                        questions.get(position).getAnswerA(),
                                        questions.get(position).getAnswerB(),
                                        questions.get(position).getAnswerC(),
                                        questions.get(position).getAnswerD(),
                                        questions.get(position).getCorrectAnswer()));

                                AppData.uniRequizWrongAnswers.add(new UniRequizSelectedWrong(
                                        AppData.unansweredMessage,
                                        questions.get(position).getQuestionText(),
                                        questions.get(position).getCorrectAnswer()));


                            }
                            // Disabling every button in the group stops further taps on this row,
                            // so each question gets one scored answer while these views stay
                            // disabled. The gray background set next marks the row as answered.
                            for (int i = 0; i < radioGroup.getChildCount(); i++) {
                                radioGroup.getChildAt(i).setEnabled(false);
                            }
                            holder.optionGroup.setBackground(ContextCompat.getDrawable(context, R.drawable.graybg));


                            // answeredCount grows on every scored tap, right or wrong, and is the
                            // number questionCounter shows.
                            AppData.answeredCount++;
                            Log.d("View", "Question Answered: " + AppData.answeredCount);
                            // Example, with the counters starting at 0: three scored taps, two
                            // right and one wrong, leave score at 2, wrongAnswerCount at 1 and
                            // questionCounter showing 3.
                            BossActivity.questionCounter.setText(String.valueOf(AppData.answeredCount));
                        }
                        break;
                    }
                    // Same steps as rbA, using option B. Only the order of the counter text update
                    // and the log line differs.
                    case R.id.rbB: {
                        if (holder.optionB.isPressed()) {
                            if (holder.optionB.getText().toString().equals(questions.get(position).getCorrectAnswer())) {
                                AppData.score++;

                                AppData.selectedAnswers.set(position, new SelectedAnswers(
                                        holder.optionB.getText().toString(),
                                        questions.get(position).getQuestionText(),
                                        questions.get(position).getCorrectAnswer()));

                                Log.d("View", "Correct.. " + AppData.score);


                            } else {
                                AppData.wrongAnswerCount++;

                                AppData.selectedAnswers.set(position, new SelectedAnswers(
                                        holder.optionB.getText().toString(),
                                        questions.get(position).getQuestionText(),
                                        questions.get(position).getCorrectAnswer()));

                                Log.d("View", "Wrong.." + AppData.wrongAnswerCount);

                                AppData.bossWrongAnswers.add(new BossWrongModel(questions.get(position).getQuestionText(),
                                        questions.get(position).getAnswerA(),
                                        questions.get(position).getAnswerB(),
                                        questions.get(position).getAnswerC(),
                                        questions.get(position).getAnswerD(),
                                        questions.get(position).getCorrectAnswer()));

                                AppData.uniRequizWrongAnswers.add(new UniRequizSelectedWrong(
                                        AppData.unansweredMessage,
                                        questions.get(position).getQuestionText(),
                                        questions.get(position).getCorrectAnswer()));


                            }
                            for (int i = 0; i < radioGroup.getChildCount(); i++) {
                                radioGroup.getChildAt(i).setEnabled(false);
                            }
                            holder.optionGroup.setBackground(ContextCompat.getDrawable(context, R.drawable.graybg));
                            AppData.answeredCount++;
                            BossActivity.questionCounter.setText(String.valueOf(AppData.answeredCount));
                            Log.d("View", "Question Answered: " + AppData.answeredCount);
                        }
                        break;
                    }
                    // Same steps as rbA, using option C.
                    case R.id.rbC: {
                        if (holder.optionC.isPressed()) {
                            if (holder.optionC.getText().toString().equals(questions.get(position).getCorrectAnswer())) {
                                AppData.score++;

                                AppData.selectedAnswers.set(position, new SelectedAnswers(
                                        holder.optionC.getText().toString(),
                                        questions.get(position).getQuestionText(),
                                        questions.get(position).getCorrectAnswer()));

                                Log.d("View", "Correct..Number " + AppData.score);


                            } else {
                                AppData.wrongAnswerCount++;

                                AppData.selectedAnswers.set(position, new SelectedAnswers(
                                        holder.optionC.getText().toString(),
                                        questions.get(position).getQuestionText(),
                                        questions.get(position).getCorrectAnswer()));


                                Log.d("View", "Wrong.." + AppData.wrongAnswerCount);
                                AppData.bossWrongAnswers.add(new BossWrongModel(questions.get(position).getQuestionText(),
                                        questions.get(position).getAnswerA(),
                                        questions.get(position).getAnswerB(),
                                        questions.get(position).getAnswerC(),
                                        questions.get(position).getAnswerD(),
                                        questions.get(position).getCorrectAnswer()));

                                AppData.uniRequizWrongAnswers.add(new UniRequizSelectedWrong(
                                        AppData.unansweredMessage,
                                        questions.get(position).getQuestionText(),
                                        questions.get(position).getCorrectAnswer()));


                            }
                            for (int i = 0; i < radioGroup.getChildCount(); i++) {
                                radioGroup.getChildAt(i).setEnabled(false);
                            }
                            holder.optionGroup.setBackground(ContextCompat.getDrawable(context, R.drawable.graybg));
                            AppData.answeredCount++;
                            BossActivity.questionCounter.setText(String.valueOf(AppData.answeredCount));
                            Log.d("View", "Question Answered: " + AppData.answeredCount);
                        }
                        break;
                    }

                    // Same steps as rbA, using option D.
                    case R.id.rbD: {

                        if (holder.optionD.isPressed()) {
                            if (holder.optionD.getText().toString().equals(questions.get(position).getCorrectAnswer())) {
                                AppData.score++;

                                AppData.selectedAnswers.set(position, new SelectedAnswers(
                                        holder.optionD.getText().toString(),
                                        questions.get(position).getQuestionText(),
                                        questions.get(position).getCorrectAnswer()));

                                Log.d("View", "Correct.." + AppData.score);


                            } else {

                                AppData.wrongAnswerCount++;
                                AppData.selectedAnswers.set(position, new SelectedAnswers(
                                        holder.optionD.getText().toString(),
                                        questions.get(position).getQuestionText(),
                                        questions.get(position).getCorrectAnswer()));

                                Log.d("View", "Wrong.." + AppData.wrongAnswerCount);

                                AppData.bossWrongAnswers.add(new BossWrongModel(questions.get(position).getQuestionText(),
                                        questions.get(position).getAnswerA(),
                                        questions.get(position).getAnswerB(),
                                        questions.get(position).getAnswerC(),
                                        questions.get(position).getAnswerD(),
                                        questions.get(position).getCorrectAnswer()));

                                AppData.uniRequizWrongAnswers.add(new UniRequizSelectedWrong(
                                        AppData.unansweredMessage,
                                        questions.get(position).getQuestionText(),
                                        questions.get(position).getCorrectAnswer()));


                            }
                            for (int i = 0; i < radioGroup.getChildCount(); i++) {
                                radioGroup.getChildAt(i).setEnabled(false);
                            }
                            holder.optionGroup.setBackground(ContextCompat.getDrawable(context, R.drawable.graybg));
                            AppData.answeredCount++;
                            BossActivity.questionCounter.setText(String.valueOf(AppData.answeredCount));
                            Log.d("View", "Question Answered: " + AppData.answeredCount);
                            break;
                        }
                    }


                }

            }
        });

        // Restores the stored selection. A stored -1 clears the group, which matters because a
        // recycled holder would otherwise keep the previous row's checked button.
        holder.optionGroup.check(questions.get(position).getCheckedId());
        // Called after check(), so it runs with the group already in its restored state.
        holder.showAnswered(questions.get(position).getCheckedId());

    }

    @Override
    public QuizItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the item layout's own layout width and height attributes from XML are
        // not applied to the row.
        View view = LayoutInflater.from(context).inflate(R.layout.uniquizitems, null);
        return new QuizItemViewHolder(view);
    }


}
