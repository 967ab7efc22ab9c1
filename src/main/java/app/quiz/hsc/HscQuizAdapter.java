package app.quiz.hsc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.HSCQUIZ.Activity.Hsc_Quiz_Activity;
import com.renvinia.renvinia.HSCQUIZ.Model.HscQuizModel;
import com.renvinia.renvinia.Peparation.Model.PepSelectedAnswer;
import com.renvinia.renvinia.Peparation.Model.PepWrongAnswer;
import com.renvinia.renvinia.Peparation.Model.PepWrongAnswerSelectedModel;
import com.renvinia.renvinia.R;

import java.util.List;

import app.common.AppData;
import holder.QuizItemViewHolder;
import androidx.core.content.ContextCompat;
import com.squareup.picasso.Picasso;

/**
 * Binds HscQuizModel questions into QuizItemViewHolder rows. Answering updates static state in
 * AppData and the static views of Hsc_Quiz_Activity, so all adapter instances share one set of
 * counters and lists.
 */
public class HscQuizAdapter extends RecyclerView.Adapter<QuizItemViewHolder> {
    Context context;
    List<HscQuizModel> quizList;

    /**
     * Keeps the caller's list itself. Its positions must stay aligned with those in
     * AppData.pepSelectedAnswers.
     */
    public HscQuizAdapter(Context context, List<HscQuizModel> quizList) {
        this.context = context;
        this.quizList = quizList;
    }

    @Override
    public int getItemCount() {
        return quizList.size();
    }

    @Override
    public void onBindViewHolder(QuizItemViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // AppData.timerSeconds holds how far down the list has been bound and is compared with
        // the list size below. Rebinds do not move it, so once the last item has been bound it
        // stays at quizList.size() and the button stays shown. With 5 items, binds up to the 4th
        // item hide it, and the 5th item's bind shows it.
        AppData.timerSeconds = Math.max(AppData.timerSeconds, position + 1);
        holder.questionText.setText(quizList.get(position).getQuestionTex());
        holder.optionA.setText(quizList.get(position).getOptionOne());
        holder.optionB.setText(quizList.get(position).getOptionTwo());
        holder.optionC.setText(quizList.get(position).getOptionThree());
        holder.optionD.setText(quizList.get(position).getOptionFour());

        // The button is shown only once every item has been bound.
        if (AppData.timerSeconds == quizList.size()){
            Hsc_Quiz_Activity.nextPrevButton.setVisibility(View.VISIBLE);
        }else {
            Hsc_Quiz_Activity.nextPrevButton.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind, before check() below, so a recycled holder never
        // reports to the position it showed before. check() then fires this new listener, and the
        // isPressed() guard stops that from scoring.
        holder.optionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // R.id values are not compile-time constants in library modules, so lint flags
            // switching on them. This suppression covers the switch below.
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The checked id is stored before the isPressed() test, so even the programmatic
                // check from a rebind rewrites it. This is the value that check() restores on the
                // next bind.
                quizList.get(position).setCheckedId(radioGroup.getCheckedRadioButtonId());
                // isPressed() keeps the programmatic check() on rebind from counting as an answer.
                switch (i) {
                    case R.id.rbA:
                        if (holder.optionA.isPressed()) {
                            // The match is String.equals on the displayed option text, so the
                            // correct answer must equal it exactly, including case and whitespace.
                            if (holder.optionA.getText().toString().equals(quizList.get(position).getCorrectAnswer())) {
                                AppData.score++;
                                // List.set needs an existing entry, so AppData.pepSelectedAnswers
                                // must already hold at least quizList.size() elements, or this
                                // throws IndexOutOfBoundsException. The entry at the question's
                                // position is overwritten, not appended.
                                AppData.pepSelectedAnswers.set(position, new PepSelectedAnswer(holder.optionA.getText().toString(),quizList.get(position).getQuestionTex(),quizList.get(position).getCorrectAnswer(),quizList.get(position).getQuestionPic(), quizList.get(position).getOptionOnePic(), quizList.get(position).getOptionTwoPic(), quizList.get(position).getOptionThreePic(), quizList.get(position).getOptionFourPic()));
                                Log.d("View", "Correct" + AppData.score);
                            }
                            else {
                                AppData.totalQuestions++;
                                AppData.pepSelectedAnswers.set(position, new PepSelectedAnswer(holder.optionA.getText().toString(),quizList.get(position).getQuestionTex(),quizList.get(position).getCorrectAnswer(),quizList.get(position).getQuestionPic(), quizList.get(position).getOptionOnePic(), quizList.get(position).getOptionTwoPic(), quizList.get(position).getOptionThreePic(), quizList.get(position).getOptionFourPic()));
                                Log.d("View", "Wrong .. " + AppData.totalQuestions);
                                // Wrong answers are appended rather than placed by position, so
                                // pepWrongAnswers and pepWrongSelected list them in the
                                // order they were answered.
                                AppData.pepWrongAnswers.add(new PepWrongAnswer(quizList.get(position).getQuestionTex(), quizList.get(position).getOptionOne(), quizList.get(position).getOptionTwo(), quizList.get(position).getOptionThree(), quizList.get(position).getOptionFour(), quizList.get(position).getCorrectAnswer(),quizList.get(position).getQuestionPic(), quizList.get(position).getOptionOnePic(), quizList.get(position).getOptionTwoPic(), quizList.get(position).getOptionThreePic(), quizList.get(position).getOptionFourPic()));
                                AppData.pepWrongSelected.add(new PepWrongAnswerSelectedModel(AppData.unansweredMessage, quizList.get(position).getQuestionTex(), quizList.get(position).getCorrectAnswer() ,quizList.get(position).getQuestionPic(), quizList.get(position).getOptionOnePic(), quizList.get(position).getOptionTwoPic(), quizList.get(position).getOptionThreePic(), quizList.get(position).getOptionFourPic()));

                            }
                            // Disabling every child stops a second press on this group from adding
                            // to the counters again.
                            for (int i1 = 0; i1 < radioGroup.getChildCount(); i1++) {
                                radioGroup.getChildAt(i1).setEnabled(false);
                            }
                            holder.optionGroup.setBackground(ContextCompat.getDrawable(context, R.drawable.graybg));
                            // AppData.wrongCount grows on every answered question, right or wrong.
                            // Score grows only on a correct answer and totalQuestions only on a
                            // wrong one. Three answers, correct, wrong, correct, leave score 2,
                            // totalQuestions 1 and wrongCount 3.
                            AppData.wrongCount++;
                            Log.d("View", "Question Answered: " + AppData.wrongCount);
                            // questionNumber shows the count of answered questions, not the index
                            // of the current one.
                            Hsc_Quiz_Activity.questionNumber.setText(String.valueOf(AppData.wrongCount));
                        }
                        break;
                    case R.id.rbB:
                        if (holder.optionB.isPressed()) {
                            if (holder.optionB.getText().toString().equals(quizList.get(position).getCorrectAnswer())) {
                                AppData.score++;
                                AppData.pepSelectedAnswers.set(position, new PepSelectedAnswer(holder.optionB.getText().toString(),quizList.get(position).getQuestionTex(),quizList.get(position).getCorrectAnswer(),quizList.get(position).getQuestionPic(), quizList.get(position).getOptionOnePic(), quizList.get(position).getOptionTwoPic(), quizList.get(position).getOptionThreePic(), quizList.get(position).getOptionFourPic()));
                                Log.d("View", "Correct.. " + AppData.score);
                            }else {
                                AppData.totalQuestions++;
                                AppData.pepSelectedAnswers.set(position, new PepSelectedAnswer(holder.optionB.getText().toString(),quizList.get(position).getQuestionTex(),quizList.get(position).getCorrectAnswer(),quizList.get(position).getQuestionPic(), quizList.get(position).getOptionOnePic(), quizList.get(position).getOptionTwoPic(), quizList.get(position).getOptionThreePic(), quizList.get(position).getOptionFourPic()));
                                Log.d("View", "Wrong.." + AppData.totalQuestions);
                                AppData.pepWrongAnswers.add(new PepWrongAnswer(quizList.get(position).getQuestionTex(), quizList.get(position).getOptionOne(), quizList.get(position).getOptionTwo(), quizList.get(position).getOptionThree(), quizList.get(position).getOptionFour(), quizList.get(position).getCorrectAnswer(),quizList.get(position).getQuestionPic(), quizList.get(position).getOptionOnePic(), quizList.get(position).getOptionTwoPic(), quizList.get(position).getOptionThreePic(), quizList.get(position).getOptionFourPic()));
                                AppData.pepWrongSelected.add(new PepWrongAnswerSelectedModel(AppData.unansweredMessage, quizList.get(position).getQuestionTex(), quizList.get(position).getCorrectAnswer() ,quizList.get(position).getQuestionPic(), quizList.get(position).getOptionOnePic(), quizList.get(position).getOptionTwoPic(), quizList.get(position).getOptionThreePic(), quizList.get(position).getOptionFourPic()));
                            }
                            for (int i1 = 0; i1 < radioGroup.getChildCount(); i1++) {
                                radioGroup.getChildAt(i1).setEnabled(false);
                            }
                            holder.optionGroup.setBackground(ContextCompat.getDrawable(context, R.drawable.graybg));
                            AppData.wrongCount++;
                            Hsc_Quiz_Activity.questionNumber.setText(String.valueOf(AppData.wrongCount));
                            Log.d("View", "Question Answered: " + AppData.wrongCount);
                        }
                        break;
                    case R.id.rbC:
                        if (holder.optionC.isPressed()) {
                            if (holder.optionC.getText().toString().equals(quizList.get(position).getCorrectAnswer())) {
                                AppData.score++;
                                AppData.pepSelectedAnswers.set(position, new PepSelectedAnswer(holder.optionC.getText().toString(),quizList.get(position).getQuestionTex(),quizList.get(position).getCorrectAnswer(),quizList.get(position).getQuestionPic(), quizList.get(position).getOptionOnePic(), quizList.get(position).getOptionTwoPic(), quizList.get(position).getOptionThreePic(), quizList.get(position).getOptionFourPic()));
                                Log.d("View", "Correct..Number " + AppData.score);
                            }else {
                                AppData.totalQuestions++;
                                AppData.pepSelectedAnswers.set(position, new PepSelectedAnswer(holder.optionC.getText().toString(),quizList.get(position).getQuestionTex(),quizList.get(position).getCorrectAnswer(),quizList.get(position).getQuestionPic(), quizList.get(position).getOptionOnePic(), quizList.get(position).getOptionTwoPic(), quizList.get(position).getOptionThreePic(), quizList.get(position).getOptionFourPic()));
                                Log.d("View", "Wrong.." + AppData.totalQuestions);
                                AppData.pepWrongAnswers.add(new PepWrongAnswer(quizList.get(position).getQuestionTex(), quizList.get(position).getOptionOne(), quizList.get(position).getOptionTwo(), quizList.get(position).getOptionThree(), quizList.get(position).getOptionFour(), quizList.get(position).getCorrectAnswer(),quizList.get(position).getQuestionPic(), quizList.get(position).getOptionOnePic(), quizList.get(position).getOptionTwoPic(), quizList.get(position).getOptionThreePic(), quizList.get(position).getOptionFourPic()));
                                AppData.pepWrongSelected.add(new PepWrongAnswerSelectedModel(AppData.unansweredMessage, quizList.get(position).getQuestionTex(), quizList.get(position).getCorrectAnswer() ,quizList.get(position).getQuestionPic(), quizList.get(position).getOptionOnePic(), quizList.get(position).getOptionTwoPic(), quizList.get(position).getOptionThreePic(), quizList.get(position).getOptionFourPic()));
                            }
                            for (int i1 = 0; i1 < radioGroup.getChildCount(); i1++) {
                                radioGroup.getChildAt(i1).setEnabled(false);
                            }
                            holder.optionGroup.setBackground(ContextCompat.getDrawable(context, R.drawable.graybg));
                            AppData.wrongCount++;
                            Hsc_Quiz_Activity.questionNumber.setText(String.valueOf(AppData.wrongCount));
                            Log.d("View", "Question Answered: " + AppData.wrongCount);
                        }
                        break;
                    case R.id.rbD:
                        if (holder.optionD.isPressed()){
                            if (holder.optionD.getText().toString().equals(quizList.get(position).getCorrectAnswer())){
                                AppData.score++;
                                AppData.pepSelectedAnswers.set(position, new PepSelectedAnswer(holder.optionD.getText().toString(),quizList.get(position).getQuestionTex(),quizList.get(position).getCorrectAnswer(),quizList.get(position).getQuestionPic(), quizList.get(position).getOptionOnePic(), quizList.get(position).getOptionTwoPic(), quizList.get(position).getOptionThreePic(), quizList.get(position).getOptionFourPic()));
                                Log.d("View", "Correct.." + AppData.score);
                            }else {
                                AppData.totalQuestions++;
                                AppData.pepSelectedAnswers.set(position, new PepSelectedAnswer(holder.optionD.getText().toString(),quizList.get(position).getQuestionTex(),quizList.get(position).getCorrectAnswer(),quizList.get(position).getQuestionPic(), quizList.get(position).getOptionOnePic(), quizList.get(position).getOptionTwoPic(), quizList.get(position).getOptionThreePic(), quizList.get(position).getOptionFourPic()));
                                Log.d("View", "Wrong.." + AppData.totalQuestions);
                                AppData.pepWrongAnswers.add(new PepWrongAnswer(quizList.get(position).getQuestionTex(), quizList.get(position).getOptionOne(), quizList.get(position).getOptionTwo(), quizList.get(position).getOptionThree(), quizList.get(position).getOptionFour(), quizList.get(position).getCorrectAnswer(),quizList.get(position).getQuestionPic(), quizList.get(position).getOptionOnePic(), quizList.get(position).getOptionTwoPic(), quizList.get(position).getOptionThreePic(), quizList.get(position).getOptionFourPic()));
                                AppData.pepWrongSelected.add(new PepWrongAnswerSelectedModel(AppData.unansweredMessage, quizList.get(position).getQuestionTex(), quizList.get(position).getCorrectAnswer() ,quizList.get(position).getQuestionPic(), quizList.get(position).getOptionOnePic(), quizList.get(position).getOptionTwoPic(), quizList.get(position).getOptionThreePic(), quizList.get(position).getOptionFourPic()));
                            }
                            for (int i1 = 0; i1 < radioGroup.getChildCount(); i1++) {
                                radioGroup.getChildAt(i1).setEnabled(false);
                            }
                            holder.optionGroup.setBackground(ContextCompat.getDrawable(context, R.drawable.graybg));
                            AppData.wrongCount++;
                            Hsc_Quiz_Activity.questionNumber.setText(String.valueOf(AppData.wrongCount));
                            Log.d("View", "Question Answered: " + AppData.wrongCount);
                        }
                        break;
                }
            }
        });
        // Restores the saved selection. Per RadioGroup.check, an id of -1 clears the group instead
        // of selecting a button.
        holder.optionGroup.check(quizList.get(position).getCheckedId());
        holder.showAnswered(quizList.get(position).getCheckedId());

        // The else branch must set VISIBLE explicitly because a recycled holder may still be GONE
        // from an item without a picture. The same holds for the four option images.
        if (quizList.get(position).QuestionPic == null){
            holder.questionImage.setVisibility(View.GONE);
        }else {
            holder.questionImage.setVisibility(View.VISIBLE);
            Picasso.with(context)
                    .load(quizList.get(position).QuestionPic)
                    .resize(400, 250)
                    .into(holder.questionImage);
        }

        if (quizList.get(position).OptionOnePic == null) {
            holder.optionOneImage.setVisibility(View.GONE);
        }else {
            holder.optionOneImage.setVisibility(View.VISIBLE);
            Picasso.with(context)
                    .load(quizList.get(position).OptionOnePic)
                    .resize(350, 200)
                    .into(holder.optionOneImage);
        }

        if (quizList.get(position).OptionTwoPic == null) {
            holder.optionTwoImage.setVisibility(View.GONE);
        }else {
            holder.optionTwoImage.setVisibility(View.VISIBLE);
            Picasso.with(context)
                    .load(quizList.get(position).OptionTwoPic)
                    .resize(350, 200)
                    .into(holder.optionTwoImage);
        }

        if (quizList.get(position).OptionThreePic == null) {
            holder.optionThreeImage.setVisibility(View.GONE);
        }else {
            holder.optionThreeImage.setVisibility(View.VISIBLE);
            Picasso.with(context)
                    .load(quizList.get(position).OptionThreePic)
                    .resize(350, 200)
                    .into(holder.optionThreeImage);
        }

        if (quizList.get(position).OptionFourPic == null) {
            holder.optionFourImage.setVisibility(View.GONE);
        }else {
            holder.optionFourImage.setVisibility(View.VISIBLE);
            Picasso.with(context)
                    .load(quizList.get(position).OptionFourPic)
                    .resize(350, 200)
                    .into(holder.optionFourImage);
        }

    }

    @Override
    public QuizItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the layout_* attributes on the item's root view are dropped and
        // RecyclerView applies its default layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.modeltestquizitem, null);
        return new QuizItemViewHolder(view);
    }
}
