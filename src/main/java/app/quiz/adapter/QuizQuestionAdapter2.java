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
import holder.QuizItemViewHolder;

import com.renvinia.renvinia.Peparation.Activity.PepBoss;
import com.renvinia.renvinia.Peparation.Model.PepSelectedAnswer;
import com.renvinia.renvinia.Peparation.Model.PepWrongAnswer;
import com.renvinia.renvinia.Peparation.Model.PepWrongAnswerSelectedModel;
import com.renvinia.renvinia.Peparation.Model.PeparationQuizQuestionModel;
import com.renvinia.renvinia.R;

import androidx.core.content.ContextCompat;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Binds quiz questions and records answers in static AppData fields. Scores, counters and result
 * lists live there, not in the adapter, and nothing here resets them.
 */
public class QuizQuestionAdapter2 extends RecyclerView.Adapter<QuizItemViewHolder> {
    List<PeparationQuizQuestionModel> questions;
    Context context;


    public QuizQuestionAdapter2(Context context, List<PeparationQuizQuestionModel> questions) {
        this.context = context;
        this.questions = questions;
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    @Override
    public void onBindViewHolder(QuizItemViewHolder holder, @SuppressLint("RecyclerView") final int position) {
                // AppData.timerSeconds holds how far down the list has been bound; rebinds of the
                // same position when a row scrolls back in do not move it.
                AppData.timerSeconds = Math.max(AppData.timerSeconds, position + 1);
                Log.d("View", "Pep Bound up to " + AppData.timerSeconds);

                holder.questionText.setText(questions.get(position).getQuestions());
                holder.optionA.setText(questions.get(position).getAnswerA());
                holder.optionB.setText(questions.get(position).getAnswerB());
                holder.optionC.setText(questions.get(position).getAnswerC());
                holder.optionD.setText(questions.get(position).getAnswerD());


                // Show the navigation layout once the last question has been bound
                if (AppData.timerSeconds == questions.size()) {
                    // With 10 questions the layout shows from the bind of the 10th on and stays.
                    // PepBoss.nextPrevLayout is static and must be set before the first bind.
                    PepBoss.nextPrevLayout.setVisibility(View.VISIBLE);
                } else {
                    PepBoss.nextPrevLayout.setVisibility(View.GONE);
                }

                // Each bind replaces the previous listener because holders are recycled. The
                // captured final position ties the listener to this row's question.
                holder.optionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @SuppressLint("NonConstantResourceId")
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int i)
                    {
                        // The checked id is saved before the isPressed checks, so both restored
                        // checks and user taps are written back to the model.
                        questions.get(position).setCheckedId((radioGroup.getCheckedRadioButtonId()));

                        // Only answers picked by the user count, not restored checks
                        switch (i)
                        {
                            case R.id.rbA:
                                // isPressed is true only while the button is under a touch, so the
                                // check() near the end of onBindViewHolder, which re-fires this
                                // listener, writes the checked id but never scores.
                                if (holder.optionA.isPressed()) {

                                    // The button label must equal getCorrectAnswer exactly, case
                                    // and whitespace included, to count as correct.
                                    if (holder.optionA.getText().toString().equals(questions.get(position).getCorrectAnswer())) {

                                        AppData.score++;
                                        // List.set needs pepSelectedAnswers to already hold at
                                        // least questions.size() entries, or it throws
                                        // IndexOutOfBoundsException. Setting by position means a
                                        // later answer to the same question replaces the earlier
                                        // entry.
                                        AppData.pepSelectedAnswers.set(position, new PepSelectedAnswer(holder.optionA.getText().toString(), questions.get(position).getQuestions(), questions.get(position).getCorrectAnswer(),
                                                questions.get(position).getQuestionPic(), questions.get(position).getOptionOnePic(), questions.get(position).getOptionTwoPic(),
                                                questions.get(position).getOptionThreePic(), questions.get(position).getOptionFourPic()));

                                        Log.d("View", "Correct" + AppData.score);

                                    } else {
                                        // In the wrong branch the two wrong-answer lists are
                                        // appended, not set by position. Their order follows the
                                        // order of answering, not the question order.
                                        AppData.totalQuestions++;
                                        AppData.pepSelectedAnswers.set(position, new PepSelectedAnswer(holder.optionA.getText().toString(), questions.get(position).getQuestions(), questions.get(position).getCorrectAnswer(),
                                                questions.get(position).getQuestionPic(), questions.get(position).getOptionOnePic(), questions.get(position).getOptionTwoPic(),
                                                questions.get(position).getOptionThreePic(), questions.get(position).getOptionFourPic()));

                                        Log.d("View", "Wrong .. " + AppData.totalQuestions);

                                        AppData.pepWrongAnswers.add(new PepWrongAnswer(questions.get(position).getQuestions(), questions.get(position).getAnswerA(), questions.get(position).getAnswerB(), questions.get(position).getAnswerC(),
                                                questions.get(position).getAnswerD(), questions.get(position).getCorrectAnswer(), questions.get(position).getQuestionPic(),
                                                questions.get(position).getOptionOnePic(), questions.get(position).getOptionTwoPic(), questions.get(position).getOptionThreePic(), questions.get(position).getOptionFourPic()));

                                        // The selected-answer field of this model is filled with
                                        // AppData.unansweredMessage, not the tapped option's text.
                                        AppData.pepWrongSelected.add(new PepWrongAnswerSelectedModel(AppData.unansweredMessage, questions.get(position).getQuestions(),
                                                questions.get(position).getCorrectAnswer(), questions.get(position).getQuestionPic(),
                                                questions.get(position).getOptionOnePic(), questions.get(position).getOptionTwoPic(), questions.get(position).getOptionThreePic(),
                                                questions.get(position).getOptionFourPic()));

                                    }

                                    // Lock the question once answered
                                    for (int j = 0; j < radioGroup.getChildCount(); j++) {
                                        // With every option disabled no further tap can reach the
                                        // scoring code, so this branch runs at most once for the
                                        // bound row.
                                        radioGroup.getChildAt(j).setEnabled(false);
                                    }

                                    holder.optionGroup.setBackground(ContextCompat.getDrawable(context,R.drawable.graybg));

                                    // AppData.wrongCount goes up once per answered question, right
                                    // or wrong, and is the number questionCounter shows. For
                                    // example, 3 right and 2 wrong answers show 5.
                                    AppData.wrongCount++;
                                    Log.d("View","Question Answered: "+AppData.wrongCount);

                                    // PepBoss.questionCounter is a static view and must be set
                                    // before the first answer is tapped.
                                    PepBoss.questionCounter.setText(String.valueOf(AppData.wrongCount));

                                }
                                break;

                            // These are the same steps as rbA, for option B. Any change to
                            // scoring, recording or locking has to be made in all four cases.
                            case R.id.rbB:
                                if (holder.optionB.isPressed())
                                {

                                    if (holder.optionB.getText().toString().equals(questions.get(position).getCorrectAnswer()))
                                    {

                                        AppData.score++;
                                        AppData.pepSelectedAnswers.set(position, new PepSelectedAnswer(holder.optionB.getText().toString(), questions.get(position).getQuestions(), questions.get(position).getCorrectAnswer(),
                                                questions.get(position).getQuestionPic(), questions.get(position).getOptionOnePic(), questions.get(position).getOptionTwoPic(),
                                                questions.get(position).getOptionThreePic(), questions.get(position).getOptionFourPic()));

                                        Log.d("View", "Correct.. " + AppData.score);

                                    } else {

                                        AppData.totalQuestions++;
                                        AppData.pepSelectedAnswers.set(position, new PepSelectedAnswer(holder.optionB.getText().toString(), questions.get(position).getQuestions(), questions.get(position).getCorrectAnswer(),
                                                questions.get(position).getQuestionPic(), questions.get(position).getOptionOnePic(), questions.get(position).getOptionTwoPic(),
                                                questions.get(position).getOptionThreePic(), questions.get(position).getOptionFourPic()));

                                        Log.d("View", "Wrong.." + AppData.totalQuestions);
                                        AppData.pepWrongAnswers.add(new PepWrongAnswer(questions.get(position).getQuestions(), questions.get(position).getAnswerA(), questions.get(position).getAnswerB(), questions.get(position).getAnswerC(),
                                                questions.get(position).getAnswerD(), questions.get(position).getCorrectAnswer(), questions.get(position).getQuestionPic(),
                                                questions.get(position).getOptionOnePic(), questions.get(position).getOptionTwoPic(), questions.get(position).getOptionThreePic(), questions.get(position).getOptionFourPic()));
                                        AppData.pepWrongSelected.add(new PepWrongAnswerSelectedModel(AppData.unansweredMessage, questions.get(position).getQuestions(),
                                                questions.get(position).getCorrectAnswer(), questions.get(position).getQuestionPic(),
                                                questions.get(position).getOptionOnePic(), questions.get(position).getOptionTwoPic(), questions.get(position).getOptionThreePic(),
                                                questions.get(position).getOptionFourPic()));
                                    }


                                    for (int j = 0; j < radioGroup.getChildCount(); j++) {
                                        radioGroup.getChildAt(j).setEnabled(false);
                                    }

                                    holder.optionGroup.setBackground(ContextCompat.getDrawable(context,R.drawable.graybg));
                                    AppData.wrongCount++;
                                    PepBoss.questionCounter.setText(String.valueOf(AppData.wrongCount));
                                    Log.d("View","Question Answered: "+AppData.wrongCount);
                                }
                                break;

                            case R.id.rbC:
                                if (holder.optionC.isPressed())
                                {

                                    if (holder.optionC.getText().toString().equals(questions.get(position).getCorrectAnswer()))
                                    {

                                        AppData.score++;
                                        AppData.pepSelectedAnswers.set(position, new PepSelectedAnswer(holder.optionC.getText().toString(), questions.get(position).getQuestions(), questions.get(position).getCorrectAnswer(),
                                                questions.get(position).getQuestionPic(), questions.get(position).getOptionOnePic(), questions.get(position).getOptionTwoPic(),
                                                questions.get(position).getOptionThreePic(), questions.get(position).getOptionFourPic()));
                                        Log.d("View", "Correct..Number " + AppData.score);

                                    } else {

                                        AppData.totalQuestions++;
                                        AppData.pepSelectedAnswers.set(position, new PepSelectedAnswer(holder.optionC.getText().toString(), questions.get(position).getQuestions(), questions.get(position).getCorrectAnswer(),
                                                questions.get(position).getQuestionPic(), questions.get(position).getOptionOnePic(), questions.get(position).getOptionTwoPic(),
                                                questions.get(position).getOptionThreePic(), questions.get(position).getOptionFourPic()));
                                        Log.d("View", "Wrong.." + AppData.totalQuestions);
                                        AppData.pepWrongAnswers.add(new PepWrongAnswer(questions.get(position).getQuestions(), questions.get(position).getAnswerA(), questions.get(position).getAnswerB(), questions.get(position).getAnswerC(),
                                                questions.get(position).getAnswerD(), questions.get(position).getCorrectAnswer(), questions.get(position).getQuestionPic(),
                                                questions.get(position).getOptionOnePic(), questions.get(position).getOptionTwoPic(), questions.get(position).getOptionThreePic(), questions.get(position).getOptionFourPic()));
                                        AppData.pepWrongSelected.add(new PepWrongAnswerSelectedModel(AppData.unansweredMessage, questions.get(position).getQuestions(),
                                                questions.get(position).getCorrectAnswer(), questions.get(position).getQuestionPic(),
                                                questions.get(position).getOptionOnePic(), questions.get(position).getOptionTwoPic(), questions.get(position).getOptionThreePic(),
                                                questions.get(position).getOptionFourPic()));

                                    }


                                    for (int j = 0; j < radioGroup.getChildCount(); j++) {
                                        radioGroup.getChildAt(j).setEnabled(false);
                                    }



                                    holder.optionGroup.setBackground(ContextCompat.getDrawable(context,R.drawable.graybg));
                                    AppData.wrongCount++;
                                    PepBoss.questionCounter.setText(String.valueOf(AppData.wrongCount));
                                    Log.d("View","Question Answered: "+AppData.wrongCount);
                                }
                                break;

                            case R.id.rbD:
                                if (holder.optionD.isPressed())
                                {

                                    if (holder.optionD.getText().toString().equals(questions.get(position).getCorrectAnswer()))
                                    {
                                        AppData.score++;
                                        AppData.pepSelectedAnswers.set(position, new PepSelectedAnswer(holder.optionD.getText().toString(), questions.get(position).getQuestions(), questions.get(position).getCorrectAnswer(),
                                                questions.get(position).getQuestionPic(), questions.get(position).getOptionOnePic(), questions.get(position).getOptionTwoPic(),
                                                questions.get(position).getOptionThreePic(), questions.get(position).getOptionFourPic()));
                                        Log.d("View", "Correct.." + AppData.score);

                                    } else
                                    {
                                        AppData.totalQuestions++;
                                        AppData.pepSelectedAnswers.set(position, new PepSelectedAnswer(holder.optionD.getText().toString(), questions.get(position).getQuestions(), questions.get(position).getCorrectAnswer(),
                                                questions.get(position).getQuestionPic(), questions.get(position).getOptionOnePic(), questions.get(position).getOptionTwoPic(),
                                                questions.get(position).getOptionThreePic(), questions.get(position).getOptionFourPic()));
                                        Log.d("View", "Wrong.." + AppData.totalQuestions);
                                        AppData.pepWrongAnswers.add(new PepWrongAnswer(questions.get(position).getQuestions(), questions.get(position).getAnswerA(), questions.get(position).getAnswerB(), questions.get(position).getAnswerC(),
                                                questions.get(position).getAnswerD(), questions.get(position).getCorrectAnswer(), questions.get(position).getQuestionPic(),
                                                questions.get(position).getOptionOnePic(), questions.get(position).getOptionTwoPic(), questions.get(position).getOptionThreePic(), questions.get(position).getOptionFourPic()));
                                        AppData.pepWrongSelected.add(new PepWrongAnswerSelectedModel(AppData.unansweredMessage, questions.get(position).getQuestions(),
                                                questions.get(position).getCorrectAnswer(), questions.get(position).getQuestionPic(),
                                                questions.get(position).getOptionOnePic(), questions.get(position).getOptionTwoPic(), questions.get(position).getOptionThreePic(),
                                                questions.get(position).getOptionFourPic()));

                                    }


                                    for (int j = 0; j < radioGroup.getChildCount(); j++) {
                                        radioGroup.getChildAt(j).setEnabled(false);
                                    }

                                    holder.optionGroup.setBackground(ContextCompat.getDrawable(context,R.drawable.graybg));
                                    AppData.wrongCount++;
                                    PepBoss.questionCounter.setText(String.valueOf(AppData.wrongCount));
                                    Log.d("View","Question Answered: "+AppData.wrongCount);
                                }

                                break;

                            default:
                                break;
                        }
                    }
                });

                // This runs after the listener is attached, so restoring the saved id fires
                // onCheckedChanged; the isPressed guards keep that replay from counting the answer
                // again.
                holder.optionGroup.check(questions.get(position).getCheckedId());
                holder.showAnswered(questions.get(position).getCheckedId());

                // Both branches set visibility because a recycled holder may still show the
                // previous question's picture. Question pictures are resized to 450x250 and option
                // pictures to 350x200.
                if (questions.get(position).QuestionPic==null){
                    holder.questionImage.setVisibility(View.GONE);
                }else {

                    holder.questionImage.setVisibility(View.VISIBLE);
                    Picasso.with(context).load(questions.get(position).QuestionPic).resize(450, 250).into(holder.questionImage);
                }

                if (questions.get(position).OptionOnePic==null){
                    holder.optionOneImage.setVisibility(View.GONE);
                }else {

                    holder.optionOneImage.setVisibility(View.VISIBLE);
                    Picasso.with(context).load(questions.get(position).OptionOnePic).resize(350, 200).into(holder.optionOneImage);
                }

                if (questions.get(position).OptionTwoPic==null){
                    holder.optionTwoImage.setVisibility(View.GONE);
                }else {

                    holder.optionTwoImage.setVisibility(View.VISIBLE);
                    Picasso.with(context).load(questions.get(position).OptionTwoPic).resize(350, 200).into(holder.optionTwoImage);
                }

                if (questions.get(position).OptionThreePic==null){
                    holder.optionThreeImage.setVisibility(View.GONE);
                }else {

                    holder.optionThreeImage.setVisibility(View.VISIBLE);
                    Picasso.with(context).load(questions.get(position).OptionThreePic).resize(350, 200).into(holder.optionThreeImage);
                }

                if (questions.get(position).OptionFourPic==null){
                    holder.optionFourImage.setVisibility(View.GONE);
                }else {

                    holder.optionFourImage.setVisibility(View.VISIBLE);
                    Picasso.with(context).load(questions.get(position).OptionFourPic).resize(350, 200).into(holder.optionFourImage);
                }




    }

    @Override
    public QuizItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout_ attributes on the root of modeltestquizitem are not
        // applied.
        View view = LayoutInflater.from(context).inflate(R.layout.modeltestquizitem,null);
        return new QuizItemViewHolder(view);
    }
}
