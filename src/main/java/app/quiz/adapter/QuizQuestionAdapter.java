package app.quiz.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.Peparation.Activity.ModelTestQuiz;
import com.renvinia.renvinia.Peparation.Model.ModelTestQuizModel;
import com.renvinia.renvinia.Peparation.Model.ModelTestSelectedAnswer;
import com.renvinia.renvinia.Peparation.Model.ModelTestWrongAnswer;
import com.renvinia.renvinia.Peparation.Model.ModelTestWrongAnswerSelectedModel;
import com.renvinia.renvinia.R;

import app.common.AppData;
import holder.QuizItemViewHolder;
import androidx.core.content.ContextCompat;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Binds each ModelTestQuizModel to a quiz card with four options. Answers, scores and counters are
 * recorded in shared static fields on AppData rather than in the adapter.
 */
public class QuizQuestionAdapter extends RecyclerView.Adapter<QuizItemViewHolder> {

    Context context;
    List<ModelTestQuizModel> questions;

    /**
     * The list is kept by reference. setCheckedId writes each question's checked state back into
     * the caller's objects, and getItemCount follows the caller's list size.
     */
    public QuizQuestionAdapter(Context context, List<ModelTestQuizModel> questions) {
        this.context = context;
        this.questions = questions;
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    @Override
    public void onBindViewHolder(QuizItemViewHolder holder, final @SuppressLint("RecyclerView") int position) {

        // The counter holds how far down the list has been bound, so once the last question has
        // been bound the equality below holds for every later bind, such as one caused by
        // scrolling back, and the navigation buttons stay.
        AppData.timerSeconds = Math.max(AppData.timerSeconds, position + 1);  // Furthest position bound in recycler

        holder.questionText.setText(questions.get(position).QuestionName);

        holder.optionA.setText(questions.get(position).getOptionOne());
        holder.optionB.setText(questions.get(position).getOptionTwo());
        holder.optionC.setText(questions.get(position).getOptionThree());
        holder.optionD.setText(questions.get(position).getOptionFour());

        Log.d("View", "Bound up to: " + AppData.timerSeconds);

        // Show the navigation buttons once every question has been bound
        if (AppData.timerSeconds == questions.size()){
            // nextPrevButtons is a static view on ModelTestQuiz and must be set before the first
            // bind.
            ModelTestQuiz.nextPrevButtons.setVisibility(View.VISIBLE);
        }
        else {
            ModelTestQuiz.nextPrevButtons.setVisibility(View.GONE);
        }

         // A new listener is set on every bind so that the captured position matches the question
         // this holder now shows. The @SuppressLint on the position parameter accepts that
         // capture.
         holder.optionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
             // Switching on R.id values needs them to be compile-time constants. This suppression
             // covers the lint warning for that.
             @SuppressLint("NonConstantResourceId")
             @Override
             public void onCheckedChanged(RadioGroup group, int checkedId) {

                 // This runs for taps and programmatic checks alike, so the model always mirrors
                 // the group. The stored id is what check() restores at the end of
                 // onBindViewHolder when the question is bound again.
                 questions.get(position).setCheckedId(group.getCheckedRadioButtonId());

                 // Only a pressed button counts as an answer; restoring the checked state on bind does not
                 switch (checkedId) {
                     case R.id.rbA:
                         if (holder.optionA.isPressed()) {
                             // A pick counts as correct only when the option's text equals
                             // getCorrectAnswer() exactly, including case and spacing. A null
                             // correct answer makes every pick wrong.
                             if (holder.optionA.getText().toString().equals(questions.get(position).getCorrectAnswer())) {
                                 AppData.score++;

                                 // set() replaces this question's slot, so
                                 // modelTestSelectedAnswers must already hold at least
                                 // questions.size() entries. A shorter list throws
                                 // IndexOutOfBoundsException on the first answer.
                                 AppData.modelTestSelectedAnswers.set(position, new ModelTestSelectedAnswer(holder.optionA.getText().toString(),
                                         questions.get(position).getQuestionName(), questions.get(position).getCorrectAnswer(), questions.get(position).getQuestionPic(),
                                         questions.get(position).getOptionOnePic(), questions.get(position).getOptionTwoPic(),
                                         questions.get(position).getOptionThreePic(), questions.get(position).getOptionFourPic(),
                                         questions.get(position).getExplanation(), questions.get(position).getExplanationPic(), questions.get(position).getID()));

                                 Log.d("View", "Correct" + AppData.score);
                                 Log.d("View", "Question ID" + questions.get(position).getID());
                             } else {
                                 // In this adapter totalQuestions rises only for a wrong pick, by
                                 // one per answered question.
                                 AppData.totalQuestions++;

                                 AppData.modelTestSelectedAnswers.set(position, new ModelTestSelectedAnswer(holder.optionA.getText().toString(),
                                         questions.get(position).getQuestionName(), questions.get(position).getCorrectAnswer(), questions.get(position).getQuestionPic(),
                                         questions.get(position).getOptionOnePic(), questions.get(position).getOptionTwoPic(),
                                         questions.get(position).getOptionThreePic(), questions.get(position).getOptionFourPic(),
                                         questions.get(position).getExplanation(), questions.get(position).getExplanationPic(), questions.get(position).getID()));

                                 Log.d("View", "Wrong .. " + AppData.totalQuestions);
                                 Log.d("View", "Question ID" + questions.get(position).getID());


                                 // Wrong answers are appended rather than placed by position. This
                                 // list grows in the order the questions were answered, with one
                                 // entry per wrong pick.
                                 AppData.modelTestWrongAnswers.add(new ModelTestWrongAnswer(questions.get(position).getQuestionName(),
                                         questions.get(position).getOptionOne(), questions.get(position).getOptionTwo(),
                                         questions.get(position).getOptionThree(), questions.get(position).getOptionFour(),
                                         questions.get(position).getCorrectAnswer(), questions.get(position).getQuestionPic(),
                                         questions.get(position).getOptionOnePic(), questions.get(position).getOptionTwoPic(),
                                         questions.get(position).getOptionThreePic(), questions.get(position).getOptionFourPic(),
                                         questions.get(position).getExplanation(), questions.get(position).getExplanationPic(),
                                         questions.get(position).getID(), questions.get(position).getTestValue()));

                                 // The selected-text field gets AppData.unansweredMessage rather
                                 // than the picked option's text, unlike the entry stored in
                                 // modelTestSelectedAnswers just above.
                                 AppData.modelTestWrongSelected.add(new ModelTestWrongAnswerSelectedModel(AppData.unansweredMessage,
                                         questions.get(position).getQuestionName(), questions.get(position).getCorrectAnswer(), questions.get(position).getQuestionPic(),
                                         questions.get(position).getOptionOnePic(), questions.get(position).getOptionTwoPic(),
                                         questions.get(position).getOptionThreePic(), questions.get(position).getOptionFourPic(),
                                         questions.get(position).getExplanation(), questions.get(position).getExplanationPic(), questions.get(position).getID()));
                             }

                             // Disabling every option after the first pressed pick keeps one
                             // question from being scored twice.
                             for (int i = 0; i < group.getChildCount(); i++) {
                                 group.getChildAt(i).setEnabled(false);
                             }

                             holder.optionGroup.setBackground(ContextCompat.getDrawable(context, R.drawable.graybg));

                             // wrongCount rises for correct and wrong picks alike. It is the
                             // answered-question count shown in the activity's questionNumber
                             // view.
                             AppData.wrongCount++;

                             Log.d("View", "Question Answered: " + AppData.wrongCount);

                             // questionNumber is a static view on ModelTestQuiz, so it must be set
                             // before the first answer, and this must run on the main thread.
                             ModelTestQuiz.questionNumber.setText(String.valueOf(AppData.wrongCount));

                         }

                         break;

                     // Same steps as the rbA case, for option B.
                     case R.id.rbB:
                         if (holder.optionB.isPressed()) {
                             if (holder.optionB.getText().toString().equals(questions.get(position).getCorrectAnswer())) {
                                 AppData.score++;

                                 AppData.modelTestSelectedAnswers.set(position, new ModelTestSelectedAnswer(holder.optionB.getText().toString(),
                                         questions.get(position).getQuestionName(), questions.get(position).getCorrectAnswer(), questions.get(position).getQuestionPic(),
                                         questions.get(position).getOptionOnePic(), questions.get(position).getOptionTwoPic(),
                                         questions.get(position).getOptionThreePic(), questions.get(position).getOptionFourPic(),
                                         questions.get(position).getExplanation(), questions.get(position).getExplanationPic(), questions.get(position).getID()));

                                 Log.d("View", "Correct.. " + AppData.score);
                                 Log.d("View", "Question ID" + questions.get(position).getID());

                             } else {
                                 AppData.totalQuestions++;

                                 AppData.modelTestSelectedAnswers.set(position, new ModelTestSelectedAnswer(holder.optionB.getText().toString(),
                                         questions.get(position).getQuestionName(), questions.get(position).getCorrectAnswer(), questions.get(position).getQuestionPic(),
                                         questions.get(position).getOptionOnePic(), questions.get(position).getOptionTwoPic(),
                                         questions.get(position).getOptionThreePic(), questions.get(position).getOptionFourPic(),
                                         questions.get(position).getExplanation(), questions.get(position).getExplanationPic(), questions.get(position).getID()));

                                 Log.d("View", "Wrong.." + AppData.totalQuestions);
                                 Log.d("View", "Question ID" + questions.get(position).getID());

                                 AppData.modelTestWrongAnswers.add(new ModelTestWrongAnswer(questions.get(position).getQuestionName(),
                                         questions.get(position).getOptionOne(), questions.get(position).getOptionTwo(),
                                         questions.get(position).getOptionThree(), questions.get(position).getOptionFour(),
                                         questions.get(position).getCorrectAnswer(), questions.get(position).getQuestionPic(),
                                         questions.get(position).getOptionOnePic(), questions.get(position).getOptionTwoPic(),
                                         questions.get(position).getOptionThreePic(), questions.get(position).getOptionFourPic(),
                                         questions.get(position).getExplanation(), questions.get(position).getExplanationPic(),
                                         questions.get(position).getID(), questions.get(position).getTestValue()));

                                 AppData.modelTestWrongSelected.add(new ModelTestWrongAnswerSelectedModel(AppData.unansweredMessage,
                                         questions.get(position).getQuestionName(), questions.get(position).getCorrectAnswer(), questions.get(position).getQuestionPic(),
                                         questions.get(position).getOptionOnePic(), questions.get(position).getOptionTwoPic(),
                                         questions.get(position).getOptionThreePic(), questions.get(position).getOptionFourPic(),
                                         questions.get(position).getExplanation(), questions.get(position).getExplanationPic(), questions.get(position).getID()));
                             }

                             for (int i = 0; i < group.getChildCount(); i++) {
                                 group.getChildAt(i).setEnabled(false);
                             }

                             holder.optionGroup.setBackground(ContextCompat.getDrawable(context, R.drawable.graybg));

                             AppData.wrongCount++;

                             ModelTestQuiz.questionNumber.setText(String.valueOf(AppData.wrongCount));

                             Log.d("View", "Question Answered: " + AppData.wrongCount);

                         }

                         break;

                     // Same steps as the rbA case, for option C.
                     case R.id.rbC:
                         if (holder.optionC.isPressed()) {
                             if (holder.optionC.getText().toString().equals(questions.get(position).getCorrectAnswer())) {
                                 AppData.score++;

                                 AppData.modelTestSelectedAnswers.set(position, new ModelTestSelectedAnswer(holder.optionC.getText().toString(),
                                         questions.get(position).getQuestionName(), questions.get(position).getCorrectAnswer(), questions.get(position).getQuestionPic(),
                                         questions.get(position).getOptionOnePic(), questions.get(position).getOptionTwoPic(),
                                         questions.get(position).getOptionThreePic(), questions.get(position).getOptionFourPic(),
                                         questions.get(position).getExplanation(), questions.get(position).getExplanationPic(), questions.get(position).getID()));

                                 Log.d("View", "Correct..Number " + AppData.score);
                                 Log.d("View", "Question ID" + questions.get(position).getID());

                             } else {
                                 AppData.totalQuestions++;

                                 AppData.modelTestSelectedAnswers.set(position, new ModelTestSelectedAnswer(holder.optionC.getText().toString(),
                                         questions.get(position).getQuestionName(), questions.get(position).getCorrectAnswer(), questions.get(position).getQuestionPic(),
                                         questions.get(position).getOptionOnePic(), questions.get(position).getOptionTwoPic(),
                                         questions.get(position).getOptionThreePic(), questions.get(position).getOptionFourPic(),
                                         questions.get(position).getExplanation(), questions.get(position).getExplanationPic(), questions.get(position).getID()));

                                 Log.d("View", "Wrong.." + AppData.totalQuestions);
                                 Log.d("View", "Question ID" + questions.get(position).getID());

                                 AppData.modelTestWrongAnswers.add(new ModelTestWrongAnswer(questions.get(position).getQuestionName(),
                                         questions.get(position).getOptionOne(), questions.get(position).getOptionTwo(),
                                         questions.get(position).getOptionThree(), questions.get(position).getOptionFour(),
                                         questions.get(position).getCorrectAnswer(), questions.get(position).getQuestionPic(),
                                         questions.get(position).getOptionOnePic(), questions.get(position).getOptionTwoPic(),
                                         questions.get(position).getOptionThreePic(), questions.get(position).getOptionFourPic(),
                                         questions.get(position).getExplanation(), questions.get(position).getExplanationPic(),
                                         questions.get(position).getID(), questions.get(position).getTestValue()));

                                 AppData.modelTestWrongSelected.add(new ModelTestWrongAnswerSelectedModel(AppData.unansweredMessage,
                                         questions.get(position).getQuestionName(), questions.get(position).getCorrectAnswer(), questions.get(position).getQuestionPic(),
                                         questions.get(position).getOptionOnePic(), questions.get(position).getOptionTwoPic(),
                                         questions.get(position).getOptionThreePic(), questions.get(position).getOptionFourPic(),
                                         questions.get(position).getExplanation(), questions.get(position).getExplanationPic(), questions.get(position).getID()));
                             }

                             for (int i = 0; i < group.getChildCount(); i++) {
                                 group.getChildAt(i).setEnabled(false);
                             }

                             holder.optionGroup.setBackground(ContextCompat.getDrawable(context, R.drawable.graybg));

                             AppData.wrongCount++;

                             ModelTestQuiz.questionNumber.setText(String.valueOf(AppData.wrongCount));

                             Log.d("View", "Question Answered: " + AppData.wrongCount);

                         }

                         break;

                     // Same steps as the rbA case, for option D.
                     case R.id.rbD:
                         if (holder.optionD.isPressed()) {
                             if (holder.optionD.getText().toString().equals(questions.get(position).getCorrectAnswer())) {
                                 AppData.score++;

                                 AppData.modelTestSelectedAnswers.set(position, new ModelTestSelectedAnswer(holder.optionD.getText().toString(),
                                         questions.get(position).getQuestionName(), questions.get(position).getCorrectAnswer(), questions.get(position).getQuestionPic(),
                                         questions.get(position).getOptionOnePic(), questions.get(position).getOptionTwoPic(),
                                         questions.get(position).getOptionThreePic(), questions.get(position).getOptionFourPic(),
                                         questions.get(position).getExplanation(), questions.get(position).getExplanationPic(), questions.get(position).getID()));

                                 Log.d("View", "Correct.." + AppData.score);
                                 Log.d("View", "Question ID" + questions.get(position).getID());

                             } else {
                                 AppData.totalQuestions++;

                                 AppData.modelTestSelectedAnswers.set(position, new ModelTestSelectedAnswer(holder.optionD.getText().toString(),
                                         questions.get(position).getQuestionName(), questions.get(position).getCorrectAnswer(), questions.get(position).getQuestionPic(),
                                         questions.get(position).getOptionOnePic(), questions.get(position).getOptionTwoPic(),
                                         questions.get(position).getOptionThreePic(), questions.get(position).getOptionFourPic(),
                                         questions.get(position).getExplanation(), questions.get(position).getExplanationPic(), questions.get(position).getID()));

                                 Log.d("View", "Wrong.." + AppData.totalQuestions);
                                 Log.d("View", "Question ID" + questions.get(position).getID());

                                 AppData.modelTestWrongAnswers.add(new ModelTestWrongAnswer(questions.get(position).getQuestionName(),
                                         questions.get(position).getOptionOne(), questions.get(position).getOptionTwo(),
                                         questions.get(position).getOptionThree(), questions.get(position).getOptionFour(),
                                         questions.get(position).getCorrectAnswer(), questions.get(position).getQuestionPic(),
                                         questions.get(position).getOptionOnePic(), questions.get(position).getOptionTwoPic(),
                                         questions.get(position).getOptionThreePic(), questions.get(position).getOptionFourPic(),
                                         questions.get(position).getExplanation(), questions.get(position).getExplanationPic(),
                                         questions.get(position).getID(), questions.get(position).getTestValue()));

                                 AppData.modelTestWrongSelected.add(new ModelTestWrongAnswerSelectedModel(AppData.unansweredMessage,
                                         questions.get(position).getQuestionName(), questions.get(position).getCorrectAnswer(), questions.get(position).getQuestionPic(),
                                         questions.get(position).getOptionOnePic(), questions.get(position).getOptionTwoPic(),
                                         questions.get(position).getOptionThreePic(), questions.get(position).getOptionFourPic(),
                                         questions.get(position).getExplanation(), questions.get(position).getExplanationPic(), questions.get(position).getID()));

                             }

                             for (int i = 0; i < group.getChildCount(); i++) {
                                 group.getChildAt(i).setEnabled(false);
                             }

                             holder.optionGroup.setBackground(ContextCompat.getDrawable(context, R.drawable.graybg));

                             AppData.wrongCount++;

                             ModelTestQuiz.questionNumber.setText(String.valueOf(AppData.wrongCount));

                             Log.d("View", "Question Answered: " + AppData.wrongCount);

                         }

                         break;

                 }

             }

         });

        // The listener must be attached before this call. check() fires onCheckedChanged for the
        // restored id, which saves it back through setCheckedId while isPressed() is false, so
        // restoring a question never changes the score. Attaching first also replaces any listener
        // a recycled holder still carries for another position.
        holder.optionGroup.check(questions.get(position).getCheckedId());
        holder.showAnswered(questions.get(position).getCheckedId());

        // A null picture hides the view. The else branch must set VISIBLE again because a recycled
        // holder may still be GONE from an earlier question. Only null hides it, so any non-null
        // value goes to the loader.
        if (questions.get(position).QuestionPic == null) {
            holder.questionImage.setVisibility(View.GONE);
        } else {
            holder.questionImage.setVisibility(View.VISIBLE);
            // Question images are requested at 450 by 250 and option images at 350 by 200.
            Picasso.with(context).load(questions.get(position).QuestionPic).resize(450,250).into(holder.questionImage);
        }
        if (questions.get(position).OptionOnePic == null) {
            holder.optionOneImage.setVisibility(View.GONE);
        } else {
            holder.optionOneImage.setVisibility(View.VISIBLE);
            Picasso.with(context).load(questions.get(position).OptionOnePic).resize(350,200).into(holder.optionOneImage);
        }
        if (questions.get(position).OptionTwoPic == null) {
            holder.optionTwoImage.setVisibility(View.GONE);
        } else {
            holder.optionTwoImage.setVisibility(View.VISIBLE);
            Picasso.with(context).load(questions.get(position).OptionTwoPic).resize(350,200).into(holder.optionTwoImage);
        }
        if (questions.get(position).OptionThreePic == null) {
            holder.optionThreeImage.setVisibility(View.GONE);
        } else {
            holder.optionThreeImage.setVisibility(View.VISIBLE);
            Picasso.with(context).load(questions.get(position).OptionThreePic).resize(350,200).into(holder.optionThreeImage);
        }
        if (questions.get(position).OptionFourPic == null) {
            holder.optionFourImage.setVisibility(View.GONE);
        } else {
            holder.optionFourImage.setVisibility(View.VISIBLE);
            Picasso.with(context).load(questions.get(position).OptionFourPic).resize(350,200).into(holder.optionFourImage);
        }
    }

    @Override
    public QuizItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with a null parent drops the layout parameters on the item's root element, so
        // the RecyclerView's layout manager supplies default ones.
        View v = LayoutInflater.from(context).inflate(R.layout.modeltestquizitem, null);
        return new QuizItemViewHolder(v);
    }


}
