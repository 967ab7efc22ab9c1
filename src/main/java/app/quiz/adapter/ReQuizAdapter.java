/*
 * Binds each BossWrongModel as a four-option radio question and grades an answer as soon as the
 * user picks an option. Grading updates the shared AppData counters and writes a
 * UniRequizSelectedWrong record into AppData.uniRequizWrongAnswers at the row's index. It also
 * pushes the answered count to ReQuizBoss.answeredCountView. The chosen button id is stored on the
 * item, and each bind re-checks it, so a recycled row shows its earlier answer again.
 * AppData.uniRequizWrongAnswers must already hold at least items.size() entries, because List.set
 * replaces an entry and never grows the list.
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

import com.renvinia.renvinia.Peparation.Activity.ReQuizBoss;
import com.renvinia.renvinia.Peparation.Model.BossWrongModel;
import com.renvinia.renvinia.Peparation.Model.UniRequizSelectedWrong;
import com.renvinia.renvinia.R;

import java.util.List;

import app.common.AppData;
import holder.QuizItemViewHolder;
import androidx.core.content.ContextCompat;

public class ReQuizAdapter extends RecyclerView.Adapter<QuizItemViewHolder>{
    Context context;
    List<BossWrongModel> items;

    public ReQuizAdapter(Context context, List<BossWrongModel> items) {
        this.context = context;
        this.items = items;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Binding reads ReQuizBoss.finishLayout, and an answer writes ReQuizBoss.answeredCountView.
     * Both static views must be set before this list is attached.
     */
    @Override
    public void onBindViewHolder(QuizItemViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Holds how far down the list has been bound, so a recycled row bound again adds nothing.
        // Once the last item has been bound the count equals items.size() for every later bind.
        AppData.boundRowCount = Math.max(AppData.boundRowCount, position + 1);
        // The option texts shown here are the same texts that grading compares against
        // getCorrectAnswer(), so the text the user sees is the text judged.
        holder.questionText.setText(items.get(position).getQuestionText());
        holder.optionA.setText(items.get(position).getOpOne());
        holder.optionB.setText(items.get(position).getOpTwo());
        holder.optionC.setText(items.get(position).getOpThree());
        holder.optionD.setText(items.get(position).getOpFour());
        // the finish layout is shown once every item has been bound, and stays
        if (AppData.boundRowCount==items.size()){
            // For example, with 5 items, binding position 4 raises boundRowCount to 5, which
            // equals items.size(). A later bind of position 2 keeps the count at 5, so the layout
            // stays visible.
            ReQuizBoss.finishLayout.setVisibility(View.VISIBLE);

        }
        else {
            ReQuizBoss.finishLayout.setVisibility(View.GONE);
        }
        // The listener is replaced on every bind and is registered before the saved option is
        // re-checked below, so that re-check can also reach it.
        holder.optionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked id is stored on every change, pressed or not, so the item always
                // holds the group's current selection. A restore during binding writes back the
                // same id.
                items.get(position).setCheckedId(group.getCheckedRadioButtonId());
                // All four cases take the same steps for their own button: grade, record the pick,
                // lock the group, then count the answer.
                switch (checkedId){
                    case R.id.rbA:
                        // isPressed() separates a user tap from the programmatic check() at the
                        // end of a bind. That check() restores a saved answer without a press, so
                        // the restore neither grades nor counts a second time.
                        if (holder.optionA.isPressed()){
                            if (holder.optionA.getText().toString().equals(items.get(position).getCorrectAnswer())){
                                // A match with getCorrectAnswer() adds to AppData.score, and a mismatch
                                // adds to AppData.wrongAnswerCount instead. The text comparison is
                                // exact, including case and spaces.
                                AppData.score++;

                                // A record is written for a right answer as well, so the list
                                // holds the user's pick for every answered question, not only the
                                // wrong ones. The position chooses the slot, replacing whatever
                                // was there.
                                AppData.uniRequizWrongAnswers.set(position,new UniRequizSelectedWrong(holder.optionA.getText().toString()
                                        ,items.get(position).getQuestionText()
                                        ,items.get(position).getCorrectAnswer()));
                                Log.d("View","Requiz_Correct"+AppData.score);
                            }
                            else {
                                // A wrong pick fills the same slot, with the user's option text as
                                // the selected answer.
                                AppData.wrongAnswerCount++;
                                AppData.uniRequizWrongAnswers.set(position,new UniRequizSelectedWrong(holder.optionA.getText().toString()
                                        ,items.get(position).getQuestionText()
                                        ,items.get(position).getCorrectAnswer()));
                                Log.d("View","Requiz_Wrong .. "+AppData.wrongAnswerCount);

                            }
                            // Disabling every child locks the question after its first graded
                            // answer, so the same question can't add to the counts again.
                            for (int i=0;i<group.getChildCount();i++){
                                group.getChildAt(i).setEnabled(false);
                            }
                            // The gray background is the visible mark that this question has been
                            // answered.
                            holder.optionGroup.setBackground(ContextCompat.getDrawable(context,R.drawable.graybg));
                            // Every increment of answeredCount here pairs with exactly one
                            // increment of score or wrongAnswerCount. A graded question therefore
                            // always adds to both counts.
                            AppData.answeredCount++;
                            Log.d("View","Requiz_Question Answered: "+AppData.answeredCount);
                            // The new count appears on the ReQuizBoss screen at once through its
                            // static view.
                            ReQuizBoss.answeredCountView.setText(String.valueOf(AppData.answeredCount));

                        }

                        break;
                    case R.id.rbB:
                        // These are the same steps as option A, for button B. Only the button
                        // whose text is compared and recorded changes.
                        if (holder.optionB.isPressed()){
                            if (holder.optionB.getText().toString().equals(items.get(position).getCorrectAnswer())){
                                AppData.score++;

                                AppData.uniRequizWrongAnswers.set(position,new UniRequizSelectedWrong(holder.optionB.getText().toString()
                                        ,items.get(position).getQuestionText()
                                        ,items.get(position).getCorrectAnswer()));

                                Log.d("View","Requiz_Correct.. "+AppData.score);

                            }
                            else {
                                AppData.wrongAnswerCount++;
                                AppData.uniRequizWrongAnswers.set(position,new UniRequizSelectedWrong(holder.optionB.getText().toString()
                                        ,items.get(position).getQuestionText()
                                        ,items.get(position).getCorrectAnswer()));

                                Log.d("View","Requiz_Wrong.."+AppData.wrongAnswerCount);

                            }
                            for (int i=0;i<group.getChildCount();i++){
                                group.getChildAt(i).setEnabled(false);
                            }
                            holder.optionGroup.setBackground(ContextCompat.getDrawable(context,R.drawable.graybg));
                            AppData.answeredCount++;
                            ReQuizBoss.answeredCountView.setText(String.valueOf(AppData.answeredCount));
                            Log.d("View","Requiz_Question Answered: "+AppData.answeredCount);



                        }

                        break;
                    case R.id.rbC:
                        // These are the same steps as option A, for button C.
                        if (holder.optionC.isPressed()){
                            if (holder.optionC.getText().toString().equals(items.get(position).getCorrectAnswer())){
                                AppData.score++;

                                AppData.uniRequizWrongAnswers.set(position,new UniRequizSelectedWrong(holder.optionC.getText().toString()
                                        ,items.get(position).getQuestionText()
                                        ,items.get(position).getCorrectAnswer()));

                                Log.d("View","Requiz_Correct..Number "+AppData.score);
                            }
                            else {
                                AppData.wrongAnswerCount++;
                                AppData.uniRequizWrongAnswers.set(position,new UniRequizSelectedWrong(holder.optionC.getText().toString()
                                        ,items.get(position).getQuestionText()
                                        ,items.get(position).getCorrectAnswer()));

                                Log.d("View","Requiz_Wrong.."+AppData.wrongAnswerCount);
                            }
                            for (int i=0;i<group.getChildCount();i++){
                                group.getChildAt(i).setEnabled(false);
                            }
                            holder.optionGroup.setBackground(ContextCompat.getDrawable(context,R.drawable.graybg));
                            AppData.answeredCount++;
                            ReQuizBoss.answeredCountView.setText(String.valueOf(AppData.answeredCount));
                            Log.d("View","Question Answered: "+AppData.answeredCount);
                        }

                        break;
                    case R.id.rbD:
                        // These are the same steps as option A, for button D.
                        if (holder.optionD.isPressed()){
                            if (holder.optionD.getText().toString().equals(items.get(position).getCorrectAnswer())){
                                AppData.score++;

                                AppData.uniRequizWrongAnswers.set(position,new UniRequizSelectedWrong(holder.optionD.getText().toString()
                                        ,items.get(position).getQuestionText()
                                        ,items.get(position).getCorrectAnswer()));

                                Log.d("View","Requiz_Correct.."+AppData.score);
                            }
                            else {
                                AppData.wrongAnswerCount++;
                                AppData.uniRequizWrongAnswers.set(position,new UniRequizSelectedWrong(holder.optionD.getText().toString()
                                        ,items.get(position).getQuestionText()
                                        ,items.get(position).getCorrectAnswer()));

                                Log.d("View","Requiz_Wrong.."+AppData.wrongAnswerCount);
                            }
                            for (int i=0;i<group.getChildCount();i++){
                                group.getChildAt(i).setEnabled(false);
                            }
                            holder.optionGroup.setBackground(ContextCompat.getDrawable(context,R.drawable.graybg));
                            AppData.answeredCount++;
                            ReQuizBoss.answeredCountView.setText(String.valueOf(AppData.answeredCount));
                            Log.d("View","Requiz_Question Answered: "+AppData.answeredCount);


                        }

                        break;

                }

            }
        });


       // This restores the option saved on this item. If it changes the checked button, the group
       // calls the listener set above, where isPressed() is false, so only the stored id is
       // written.
       holder.optionGroup.check(items.get(position).getCheckedId());
       // The holder gets the same saved id as the radio group, so both are driven from the item
       // rather than from what the recycled holder last showed.
       holder.showAnswered(items.get(position).getCheckedId());


    }


    @Override
    public QuizItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.uniquizitems,null);
        return new QuizItemViewHolder(view);
    }
}
