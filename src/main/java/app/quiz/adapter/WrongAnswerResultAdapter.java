/*
 * Lists answer records for review, one row per PepWrongAnswerSelectedModel. For each row, binding
 * fills the question, selected and correct-answer texts and attaches the falldown animation. It
 * also shows one of three icons by comparing the selected and correct answers, and loads up to
 * three pictures with Picasso: the question's, the correct option's and the selected option's. The
 * two option pictures are chosen by matching the answer strings against four fixed labels, each
 * paired with one option picture field.
 */
package app.quiz.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import app.quiz.holder.SelectedAnswerHolder;

import com.renvinia.renvinia.Peparation.Model.PepWrongAnswerSelectedModel;
import com.renvinia.renvinia.R;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class WrongAnswerResultAdapter extends RecyclerView.Adapter<SelectedAnswerHolder> {
    Context context;
    /**
     * Rows in display order. Both correctAnswer and selectedAnswer are dereferenced on every bind,
     * so neither may be null.
     */
    List<PepWrongAnswerSelectedModel> wrongAnswers;
    /**
     * Default resize width and height for the prefetches and option pictures. The question picture
     * is prefetched at this size but shown at 400 by 250.
     */
    int imageWidth=350;
    int imageHeight=200;

    /**
     * Keeps the caller's list reference; rows are read from it at bind time.
     */
    public WrongAnswerResultAdapter(Context context, List<PepWrongAnswerSelectedModel> wrongAnswers) {
        this.context = context;
        this.wrongAnswers = wrongAnswers;
    }

    @Override
    public int getItemCount() {
        return wrongAnswers.size();
    }

    @Override
    public void onBindViewHolder(SelectedAnswerHolder holder, @SuppressLint("RecyclerView") int position)
    {

        holder.selectedAnswerText.setText(wrongAnswers.get(position).getSelectedAnswer());
        holder.questionText.setText(wrongAnswers.get(position).getQuestionText());
        holder.correctAnswerText.setText(wrongAnswers.get(position).getCorrectAnswer());
        // A new animation is attached on every bind, including rebinds of rows that scroll back
        // into view.
        holder.itemContainer.setAnimation(AnimationUtils.loadAnimation(context,R.anim.falldown));

        // Exactly one of the three icons ends up visible. This check runs first and calls equals
        // on correctAnswer, so that field must not be null.
        if (wrongAnswers.get(position).correctAnswer.equals(wrongAnswers.get(position).selectedAnswer))
        {

            holder.correctIcon.setVisibility(View.VISIBLE);
            holder.unansweredIcon.setVisibility(View.GONE);
            holder.wrongIcon.setVisibility(View.GONE);

        }
        else  if (wrongAnswers.get(position).selectedAnswer.equals("You didn't answer."))
        {

            // Reached only when the selected text differs from the correct answer and exactly
            // equals this fixed unanswered text. selectedAnswer must be non-null for this test.
            holder.unansweredIcon.setVisibility(View.VISIBLE);
            holder.wrongIcon.setVisibility(View.GONE);
            holder.correctIcon.setVisibility(View.GONE);
        }
        else
        {
            // Any other selected text, which neither matches the correct answer nor equals the
            // unanswered text, counts as wrong.
            holder.wrongIcon.setVisibility(View.VISIBLE);
            holder.correctIcon.setVisibility(View.GONE);
            holder.unansweredIcon.setVisibility(View.GONE);

        }

        if (wrongAnswers.get(position).getQuestionPic()==null){
            holder.questionImage.setVisibility(View.GONE);
        }else {
            
            // The view is made visible before loading starts, so the placeholder shows while the
            // prefetch runs.
            holder.questionImage.setVisibility(View.VISIBLE);
            // Prefetch first, then show the image once it is available, unless the holder has
            // since been bound to another row (here and in the option callbacks below)
            Picasso.with(context).load(wrongAnswers.get(position).getQuestionPic()).resize(imageWidth,imageHeight).placeholder(R.drawable.logofinal).error(R.mipmap.ic_launcher).fetch(new Callback() {
                @Override
                public void onSuccess() {
                    // If this holder has since been bound to another position, or to none,
                    // getAdapterPosition differs and the result is dropped. This keeps a slow load
                    // from overwriting another row's image.
                    if (holder.getAdapterPosition() != position) return;

                    // Loads again into the view at 400 by 250, a different size from the prefetch
                    // request.
                    Picasso.with(context).load(wrongAnswers.get(position).getQuestionPic()).resize(400, 250).into(holder.questionImage);
                }

                @Override
                public void onError() {
                    if (holder.getAdapterPosition() != position) return;

                    // When the prefetch fails, the logofinal drawable is shown in place of the
                    // picture.
                    Picasso.with(context).load(R.drawable.logofinal).into(holder.questionImage);
                    
                }
            });
        }


        // correctOptionImage shows the correct answer's option picture: it is hidden here, and only the
        // block whose label is the correct answer shows it, when that option has a picture.
        holder.correctOptionImage.setVisibility(View.GONE);
        // With no option one picture, nothing is loaded here, even if option one is the correct
        // answer.
        if (wrongAnswers.get(position).optionOnePic!=null){
            // The picture loads only when the correct answer equals the label paired with this
            // option.
            if (wrongAnswers.get(position).correctAnswer.equals("\u0995.")){
                // Each of the four blocks tests a different label, so for a given correctAnswer at
                // most one block runs and sets this view.
                holder.correctOptionImage.setVisibility(View.VISIBLE);
                Picasso.with(context).load(wrongAnswers.get(position).getOptionOnePic()).resize(imageWidth,imageHeight).placeholder(R.drawable.logofinal).error(R.mipmap.ic_launcher).fetch(new Callback() {
                    @Override
                    public void onSuccess() {
                        if (holder.getAdapterPosition() != position) return;
                        Picasso.with(context).load(wrongAnswers.get(position).getOptionOnePic()).resize(imageWidth,imageHeight).into(holder.correctOptionImage);
                    }

                    @Override
                    public void onError() {
                        if (holder.getAdapterPosition() != position) return;
                        Picasso.with(context).load(R.drawable.logofinal).into(holder.correctOptionImage);
                    }
                });

            }

        }

        if (wrongAnswers.get(position).optionTwoPic!=null){
            // The second label is paired with optionTwoPic.
            if (wrongAnswers.get(position).correctAnswer.equals("\u0996.")){
                holder.correctOptionImage.setVisibility(View.VISIBLE);
                Picasso.with(context).load(wrongAnswers.get(position).getOptionTwoPic()).resize(imageWidth,imageHeight).placeholder(R.drawable.logofinal).error(R.mipmap.ic_launcher).fetch(new Callback() {
                    @Override
                    public void onSuccess() {
                        if (holder.getAdapterPosition() != position) return;
                        Picasso.with(context).load(wrongAnswers.get(position).getOptionTwoPic()).resize(imageWidth,imageHeight).into(holder.correctOptionImage);
                    }

                    @Override
                    public void onError() {
                        if (holder.getAdapterPosition() != position) return;
                        Picasso.with(context).load(R.drawable.logofinal).into(holder.correctOptionImage);
                    }
                });

            }

        }

        if (wrongAnswers.get(position).optionThreePic!=null){
            // The third label is paired with optionThreePic.
            if (wrongAnswers.get(position).correctAnswer.equals("\u0997.")){
                holder.correctOptionImage.setVisibility(View.VISIBLE);
                Picasso.with(context).load(wrongAnswers.get(position).getOptionThreePic()).resize(imageWidth,imageHeight).placeholder(R.drawable.logofinal).error(R.mipmap.ic_launcher).fetch(new Callback() {
                    @Override
                    public void onSuccess() {
                        if (holder.getAdapterPosition() != position) return;
                        Picasso.with(context).load(wrongAnswers.get(position).getOptionThreePic()).resize(imageWidth,imageHeight).into(holder.correctOptionImage);
                    }

                    @Override
                    public void onError() {
                        if (holder.getAdapterPosition() != position) return;

                        Picasso.with(context).load(R.drawable.logofinal).into(holder.correctOptionImage);
                    }
                });

            }

        }

        if (wrongAnswers.get(position).optionFourPic!=null){
            // The fourth label is paired with optionFourPic.
            if (wrongAnswers.get(position).correctAnswer.equals("\u0998.")){
                holder.correctOptionImage.setVisibility(View.VISIBLE);
                Picasso.with(context).load(wrongAnswers.get(position).getOptionFourPic()).resize(imageWidth,imageHeight).placeholder(R.drawable.logofinal).error(R.mipmap.ic_launcher).fetch(new Callback() {
                    @Override
                    public void onSuccess() {
                        if (holder.getAdapterPosition() != position) return;
                        Picasso.with(context).load(wrongAnswers.get(position).getOptionFourPic()).resize(imageWidth,imageHeight).into(holder.correctOptionImage);
                    }

                    @Override
                    public void onError() {
                        if (holder.getAdapterPosition() != position) return;
                        Picasso.with(context).load(R.drawable.logofinal).into(holder.correctOptionImage);
                    }
                });

            }

        }

        // Show the picture of the option the user picked, if any
        if (wrongAnswers.get(position).selectedAnswer.equals("\u0995.") ) {
            // The selected picture is loaded directly into the view, with no prefetch, placeholder
            // or position check.
            holder.selectedOptionImage.setVisibility(View.VISIBLE);
            Picasso.with(context).load(wrongAnswers.get(position).getOptionOnePic()).resize(imageWidth,imageHeight).into(holder.selectedOptionImage);
        } else if (wrongAnswers.get(position).selectedAnswer.equals("\u0996.")) {
            holder.selectedOptionImage.setVisibility(View.VISIBLE);
            Picasso.with(context).load(wrongAnswers.get(position).getOptionTwoPic()).resize(imageWidth,imageHeight).into(holder.selectedOptionImage);
        }  else if (wrongAnswers.get(position).selectedAnswer.equals("\u0997.")) {

            holder.selectedOptionImage.setVisibility(View.VISIBLE);
            Picasso.with(context).load(wrongAnswers.get(position).getOptionThreePic()).resize(imageWidth,imageHeight).into(holder.selectedOptionImage);

        }
        else if (wrongAnswers.get(position).selectedAnswer.equals("\u0998.")) {

            holder.selectedOptionImage.setVisibility(View.VISIBLE);
            Picasso.with(context).load(wrongAnswers.get(position).getOptionFourPic()).resize(imageWidth,imageHeight).into(holder.selectedOptionImage);

        }
        else {

            // A selected text that matches none of the four labels, such as the unanswered text,
            // hides the view.
            holder.selectedOptionImage.setVisibility(View.GONE);

        }

    }


    @Override
    public SelectedAnswerHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Every row inflates hsc_result_view, whatever its view type.
        View view = LayoutInflater.from(context).inflate(R.layout.hsc_result_view, null);
        return new SelectedAnswerHolder(view);
    }
}
