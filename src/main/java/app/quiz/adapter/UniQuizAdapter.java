/*
 * Binds each multiple-choice question to a row with four radio options and grades the first option
 * the user taps. Binding fills the texts, restores the question's stored choice and decides
 * whether the navigation buttons on the MediQ screen show. The listener set on each bind compares
 * the tapped option's text with the correct answer. It then updates the score, the wrong-answer
 * count, the per-position answer list, two wrong-answer lists and the answered count, all static
 * fields of AppData shared with other screens, and locks the row. MediQ's nextPrevButtons and
 * questionCounter views must exist before rows are bound and answered.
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

import com.renvinia.renvinia.Peparation.Activity.MediQ;
import com.renvinia.renvinia.Peparation.Model.BossWrongModel;
import com.renvinia.renvinia.Peparation.Model.QuestionModel;
import com.renvinia.renvinia.Peparation.Model.SelectedAnswers;
import com.renvinia.renvinia.Peparation.Model.UniRequizSelectedWrong;
import com.renvinia.renvinia.R;

import app.common.AppData;
import androidx.core.content.ContextCompat;
import holder.QuizItemViewHolder;

import java.util.List;

public class UniQuizAdapter extends RecyclerView.Adapter<QuizItemViewHolder> {
    Context context;
    /**
     * The list also holds per-question state: the checked id written on every change is read back
     * on the next bind of that position.
     */
    List<QuestionModel> questions;

    public UniQuizAdapter(Context context, List<QuestionModel> questions) {
        this.context = context;
        this.questions = questions;
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    @Override
    public void onBindViewHolder(QuizItemViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Holds how far down the list has been bound; rebinds after scrolling do not move it. This
        // class never resets it, so it carries over between adapters until something else clears
        // it.
        AppData.boundRowCount = Math.max(AppData.boundRowCount, position + 1);
        // Every lookup uses the bound position, so one list index keys the question, its stored
        // check and its slot in AppData.selectedAnswers.
        holder.questionText.setText(questions.get(position).getQuestionText());
        holder.optionA.setText(questions.get(position).getAnswerA());
        holder.optionB.setText(questions.get(position).getAnswerB());
        holder.optionC.setText(questions.get(position).getAnswerC());
        holder.optionD.setText(questions.get(position).getAnswerD());
        // The layout is shown once the last question has been bound, and stays
        if (AppData.boundRowCount == questions.size()) {
            // Example: with 10 questions, binding rows 0 to 6 leaves boundRowCount at 7 and the
            // buttons gone; binding row 9 lifts it to 10, which equals the size, and scrolling
            // back to row 0 keeps it at 10 because max never lowers it.
            MediQ.nextPrevButtons.setVisibility(View.VISIBLE);
        } else {
            MediQ.nextPrevButtons.setVisibility(View.GONE);
        }
        // The listener is replaced on every bind, before the check call at the end, so a holder
        // recycled from another row writes to this row's question, not the old one. It captures
        // this bind's position, which the lint suppression on the parameter allows.
        holder.optionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Runs for every change, whether from a user tap or a programmatic call, including
                // a clear; a clear reports an id of -1, which matches no case below, so only this
                // store happens.
                questions.get(position).setCheckedId(group.getCheckedRadioButtonId());

                switch (checkedId) {
                    case R.id.rbA:
                        // A programmatic check, like the restore at the end of onBindViewHolder,
                        // fires this listener too but leaves the button unpressed, so this guard
                        // keeps restores from being scored again.
                        if (holder.optionA.isPressed()) {
                            // Grading is an exact, case-sensitive String.equals of the option text
                            // against getCorrectAnswer, so the two must match character for
                            // character, spaces included.
                            if (holder.optionA.getText().toString().equals(questions.get(position).getCorrectAnswer())) {
                                // A right answer raises score. A wrong one raises wrongAnswerCount
                                // instead, so the two never count the same answer.
                                AppData.score += 1;
                                // selectedAnswers is updated by index with set, so it must already
                                // hold at least position + 1 entries or this throws
                                // IndexOutOfBoundsException; the entry records the chosen text,
                                // the question and the correct answer.
                                AppData.selectedAnswers.set(position, new SelectedAnswers(
                                        holder.optionA.getText().toString(),
                                        questions.get(position).getQuestionText(),
                                        questions.get(position).getCorrectAnswer()));
                                Log.d("View", "Correct" + AppData.score);
                            } else {
                                AppData.wrongAnswerCount += 1;
                                AppData.selectedAnswers.set(position, new SelectedAnswers(holder.optionA.getText().toString(),
                                        questions.get(position).getQuestionText(),
                                        questions.get(position).getCorrectAnswer()));
                                Log.d("View", "Wrong .. " + AppData.wrongAnswerCount);

                                // Wrong answers also go into two more lists: bossWrongAnswers
                                // keeps the whole question with all four options and the correct
                                // answer, and uniRequizWrongAnswers keeps
                                // AppData.unansweredMessage with the question and correct answer.
                                // Unlike selectedAnswers, these grow by add, one entry per wrong
                                // answer.
                                AppData.bossWrongAnswers.add(new BossWrongModel(questions.get(position).getQuestionText(),
                                        questions.get(position).getAnswerA(),
                                        questions.get(position).getAnswerB(),
                                        questions.get(position).getAnswerC(),
                                        questions.get(position).getAnswerD(),
                                        questions.get(position).getCorrectAnswer()));
                                AppData.uniRequizWrongAnswers.add(new UniRequizSelectedWrong(AppData.unansweredMessage,
                                        questions.get(position).getQuestionText(),
                                        questions.get(position).getCorrectAnswer()));

                            }
                            // Disabling every child of the group locks the answer: a disabled
                            // button takes no touch, so while the row stays disabled it cannot be
                            // pressed again and adds nothing more to the counters or lists.
                            for (int i = 0; i < group.getChildCount(); i++) {
                                group.getChildAt(i).setEnabled(false);
                            }
                            holder.optionGroup.setBackground(ContextCompat.getDrawable(context, R.drawable.graybg));
                            // answeredCount rises for answers of either kind, so if score,
                            // wrongAnswerCount and answeredCount all began at zero it equals their
                            // sum; for example, 3 right and 2 wrong give 5. The new total is shown
                            // on MediQ's questionCounter.
                            AppData.answeredCount++;
                            Log.d("View", "Question Answered: " + AppData.answeredCount);
                            MediQ.questionCounter.setText(String.valueOf(AppData.answeredCount));
                        }
                        break;
                    // Options B, C and D repeat the A branch with their own button; only the
                    // option read and the log text differ, so any change to grading must be made
                    // in all four cases.
                    case R.id.rbB:
                        if (holder.optionB.isPressed()) {
                            if (holder.optionB.getText().toString().equals(questions.get(position).getCorrectAnswer())) {
                                AppData.score += 1;
                                AppData.selectedAnswers.set(position, new SelectedAnswers(
                                        holder.optionB.getText().toString(),
                                        questions.get(position).getQuestionText(),
                                        questions.get(position).getCorrectAnswer()));
                                Log.d("View", "Correct.. " + AppData.score);
                            } else {
                                AppData.wrongAnswerCount += 1;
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
                                AppData.uniRequizWrongAnswers.add(new UniRequizSelectedWrong(AppData.unansweredMessage,
                                        questions.get(position).getQuestionText(),
                                        questions.get(position).getCorrectAnswer()));

                            }
                            for (int i = 0; i < group.getChildCount(); i++) {
                                group.getChildAt(i).setEnabled(false);
                            }
                            holder.optionGroup.setBackground(ContextCompat.getDrawable(context, R.drawable.graybg));
                            AppData.answeredCount++;
                            MediQ.questionCounter.setText(String.valueOf(AppData.answeredCount));
                            Log.d("View", "Question Answered: " + AppData.answeredCount);
                        }
                        break;
                    case R.id.rbC:
                        if (holder.optionC.isPressed()) {
                            if (holder.optionC.getText().toString().equals(questions.get(position).getCorrectAnswer())) {
                                AppData.score += 1;
                                AppData.selectedAnswers.set(position, new SelectedAnswers(
                                        holder.optionC.getText().toString(),
                                        questions.get(position).getQuestionText(),
                                        questions.get(position).getCorrectAnswer()));
                                Log.d("View", "Correct..Number " + AppData.score);
                            } else {
                                AppData.wrongAnswerCount += 1;
                                AppData.selectedAnswers.set(position, new SelectedAnswers(holder.optionC.getText().toString(),
                                        questions.get(position).getQuestionText(),
                                        questions.get(position).getCorrectAnswer()));
                                Log.d("View", "Wrong.." + AppData.wrongAnswerCount);

                                AppData.bossWrongAnswers.add(new BossWrongModel(questions.get(position).getQuestionText(),
                                        questions.get(position).getAnswerA(),
                                        questions.get(position).getAnswerB(),
                                        questions.get(position).getAnswerC(),
                                        questions.get(position).getAnswerD(),
                                        questions.get(position).getCorrectAnswer()));
                                AppData.uniRequizWrongAnswers.add(new UniRequizSelectedWrong(AppData.unansweredMessage,
                                        questions.get(position).getQuestionText(),
                                        questions.get(position).getCorrectAnswer()));

                            }
                            for (int i = 0; i < group.getChildCount(); i++) {
                                group.getChildAt(i).setEnabled(false);
                            }
                            holder.optionGroup.setBackground(ContextCompat.getDrawable(context, R.drawable.graybg));
                            AppData.answeredCount++;
                            MediQ.questionCounter.setText(String.valueOf(AppData.answeredCount));
                            Log.d("View", "Question Answered: " + AppData.answeredCount);
                        }
                        break;
                    case R.id.rbD:
                        if (holder.optionD.isPressed()) {
                            if (holder.optionD.getText().toString().equals(questions.get(position).getCorrectAnswer())) {
                                AppData.score += 1;
                                AppData.selectedAnswers.set(position, new SelectedAnswers(
                                        holder.optionD.getText().toString(),
                                        questions.get(position).getQuestionText(),
                                        questions.get(position).getCorrectAnswer()));
                                Log.d("View", "Correct.." + AppData.score);
                            } else {
                                AppData.wrongAnswerCount += 1;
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
                                AppData.uniRequizWrongAnswers.add(new UniRequizSelectedWrong(AppData.unansweredMessage,
                                        questions.get(position).getQuestionText(),
                                        questions.get(position).getCorrectAnswer()));

                            }
                            for (int i = 0; i < group.getChildCount(); i++) {
                                group.getChildAt(i).setEnabled(false);
                            }
                            holder.optionGroup.setBackground(ContextCompat.getDrawable(context, R.drawable.graybg));
                            AppData.answeredCount++;
                            MediQ.questionCounter.setText(String.valueOf(AppData.answeredCount));
                            Log.d("View", "Question Answered: " + AppData.answeredCount);
                        }
                        break;
                }
            }
        });

        // Restores this question's stored choice through the new listener, which stores the id
        // again but does not score it, as no button is pressed.
        holder.optionGroup.check(questions.get(position).getCheckedId());
        // showAnswered gets the same stored id after the group already reflects it.
        holder.showAnswered(questions.get(position).getCheckedId());
    }

    @Override
    public QuizItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent; RecyclerView attaches it itself when laying out.
        View item = LayoutInflater.from(this.context).inflate(R.layout.uniquizitems, null);
        return new QuizItemViewHolder(item);
    }
}
