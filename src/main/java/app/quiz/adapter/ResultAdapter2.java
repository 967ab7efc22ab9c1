/*
 * Shows a quiz result list in a RecyclerView, one row per question, built from a list of
 * ModelTestWrongAnswerSelectedModel. onBindViewHolder fills the row's texts, picks one of three
 * status icons by comparing the chosen answer with the correct one, and loads the question,
 * explanation and option pictures through Picasso. Each picture is first fetched and then loaded
 * into its view from the callback, and every callback checks that the holder still shows the same
 * position, since holders are reused while scrolling. Option pictures are tied to four fixed
 * option labels, so correctAnswer and selectedAnswer must hold those exact strings for an option
 * picture to appear.
 */
package app.quiz.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.Peparation.Model.ModelTestWrongAnswerSelectedModel;
import com.renvinia.renvinia.R;

import holder.ResultViewHolder;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Keeps the context and the list for the adapter's whole life; every bind reads its row straight
 * from items by position.
 */
public class ResultAdapter2  extends RecyclerView.Adapter<ResultViewHolder> {

    /**
     * The list is stored as passed in, not copied, so the caller's later changes show up in binds
     * and in the count once the adapter is notified.
     */
    List<ModelTestWrongAnswerSelectedModel> items;
    Context context;

    /**
     * Target size, in pixels, for every Picasso resize here; the fetch and the later load for a
     * picture use the same pair.
     */
    int imageWidth = 350;
    int imageHeight = 200;

    public ResultAdapter2(Context context, List<ModelTestWrongAnswerSelectedModel> items) {
        this.context = context;
        this.items = items;
    }


    @Override
    public ResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with no parent, so it is not attached here; the RecyclerView adds it
        // when it lays the row out.
        View view = LayoutInflater.from(context).inflate(R.layout.resultitempep, null);
        return new ResultViewHolder(view);
    }

    /**
     * position is final so the Picasso callbacks below can capture it. The bind sets the
     * visibility of every icon and image on each call, so a recycled holder keeps no icon or image
     * visibility from the row it showed before.
     */
    @Override
    public void onBindViewHolder(ResultViewHolder holder,@SuppressLint("RecyclerView") final int position) {


        holder.selectedAnswerText.setText(items.get(position).getSelectedAnswer());

        holder.questionText.setText(items.get(position).getQuestionText());
        holder.correctAnswerText.setText(items.get(position).getCorrectAnswer());
        holder.explanationText.setText(items.get(position).getExplanation());

        // A freshly loaded animation is attached on each bind, so the falldown plays again
        // whenever a row is rebound during scrolling.
        holder.itemContainer.setAnimation(AnimationUtils.loadAnimation(context, R.anim.falldown));

        // A match with the correct answer is checked first, so it wins before the unanswered text
        // is looked at. getCorrectAnswer() and selectedAnswer must both be non-null
        // here, or equals throws.
        if(items.get(position).getCorrectAnswer().equals(items.get(position).selectedAnswer)){

            holder.correctIcon.setVisibility(View.VISIBLE);
            holder.unansweredIcon.setVisibility(View.GONE);
            holder.wrongIcon.setVisibility(View.GONE);


        }else {

            if (items.get(position).selectedAnswer.equals("You didn't answer.")){

                holder.unansweredIcon.setVisibility(View.VISIBLE);
                holder.wrongIcon.setVisibility(View.GONE);
                holder.correctIcon.setVisibility(View.GONE);
            }else {

                holder.wrongIcon.setVisibility(View.VISIBLE);
                holder.unansweredIcon.setVisibility(View.GONE);
                holder.correctIcon.setVisibility(View.GONE);

            }


        }


        // Each picture is fetched first; on failure the logo is shown, on success the picture is loaded into the view,
        // unless the holder has since been bound to another row
        if (items.get(position).getQuestionPic()== null){
            holder.questionImage.setVisibility(View.GONE);
        }else {
            holder.questionImage.setVisibility(View.VISIBLE);
            Picasso.with(context).load(items.get(position).getQuestionPic()).resize(imageWidth,imageHeight).placeholder(R.drawable.logofinal).error(R.mipmap.ic_launcher).fetch(new Callback() {
                @Override
                public void onError() {
                    // Once the holder is rebound to another row or its row is removed,
                    // getAdapterPosition no longer equals the captured position (for a removed row
                    // it is NO_POSITION, -1), so a late result is dropped instead of landing in
                    // the wrong row.
                    if (holder.getAdapterPosition() != position) return;
                    Picasso.with(context).load(R.drawable.logofinal).into(holder.questionImage);
                }

                @Override
                public void onSuccess() {
                    if (holder.getAdapterPosition() != position) return;
                    // The load repeats the URL and size used by the fetch above, so the view gets
                    // the same resized image that was just fetched.
                    Picasso.with(context).load(items.get(position).getQuestionPic()).resize(imageWidth, imageHeight).into(holder.questionImage);

                }
            });
        }
        // The explanation picture follows the same fetch-then-load pattern as the question
        // picture, and a null picture hides its view.
        if (items.get(position).getExplanationPic()== null){
            holder.explanationImage.setVisibility(View.GONE);
        }else {
            holder.explanationImage.setVisibility(View.VISIBLE);
            Picasso.with(context).load(items.get(position).getExplanationPic()).resize(imageWidth,imageHeight).placeholder(R.drawable.logofinal).error(R.mipmap.ic_launcher).fetch(new Callback() {
                @Override
                public void onError() {
                    if (holder.getAdapterPosition() != position) return;
                    Picasso.with(context).load(R.drawable.logofinal).into(holder.explanationImage);
                }

                @Override
                public void onSuccess() {
                    if (holder.getAdapterPosition() != position) return;
                    Picasso.with(context).load(items.get(position).getExplanationPic()).resize(imageWidth, imageHeight).into(holder.explanationImage);

                }
            });
        }
        // correctOptionImage shows the correct answer's option picture: it is hidden here, and only
        // the block whose label matches correctAnswer shows it, when that option has a picture.
        holder.correctOptionImage.setVisibility(View.GONE);
        if (items.get(position).optionOnePic!= null){
            if (items.get(position).correctAnswer.equals("\u0995.")){
                holder.correctOptionImage.setVisibility(View.VISIBLE);
                Picasso.with(context).load(items.get(position).getOptionOnePic()).resize(imageWidth,imageHeight).placeholder(R.drawable.logofinal).error(R.mipmap.ic_launcher).fetch(new Callback() {
                    @Override
                    public void onError() {
                        if (holder.getAdapterPosition() != position) return;
                        Picasso.with(context).load(R.drawable.logofinal).into(holder.correctOptionImage);
                    }

                    @Override
                    public void onSuccess() {
                        if (holder.getAdapterPosition() != position) return;
                        Picasso.with(context).load(items.get(position).getOptionOnePic()).resize(imageWidth, imageHeight).into(holder.correctOptionImage);

                    }
                });
            }
        }

        if (items.get(position).optionTwoPic!= null){
            if (items.get(position).correctAnswer.equals("\u0996.")){
                holder.correctOptionImage.setVisibility(View.VISIBLE);
                Picasso.with(context).load(items.get(position).getOptionTwoPic()).resize(imageWidth,imageHeight).placeholder(R.drawable.logofinal).error(R.mipmap.ic_launcher).fetch(new Callback() {
                    @Override
                    public void onError() {
                        if (holder.getAdapterPosition() != position) return;
                        Picasso.with(context).load(R.drawable.logofinal).into(holder.correctOptionImage);
                    }

                    @Override
                    public void onSuccess() {
                        if (holder.getAdapterPosition() != position) return;
                        Picasso.with(context).load(items.get(position).getOptionTwoPic()).resize(imageWidth, imageHeight).into(holder.correctOptionImage);

                    }
                });
            }

        }
        if (items.get(position).optionThreePic!= null){
            if (items.get(position).correctAnswer.equals("\u0997.")){
                holder.correctOptionImage.setVisibility(View.VISIBLE);
                Picasso.with(context).load(items.get(position).getOptionThreePic()).resize(imageWidth,imageHeight).placeholder(R.drawable.logofinal).error(R.mipmap.ic_launcher).fetch(new Callback() {
                    @Override
                    public void onError() {
                        if (holder.getAdapterPosition() != position) return;
                        Picasso.with(context).load(R.drawable.logofinal).into(holder.correctOptionImage);
                    }

                    @Override
                    public void onSuccess() {
                        if (holder.getAdapterPosition() != position) return;
                        Picasso.with(context).load(items.get(position).getOptionThreePic()).resize(imageWidth, imageHeight).into(holder.correctOptionImage);

                    }
                });
            }


        }
        if (items.get(position).optionFourPic!= null){
            if (items.get(position).correctAnswer.equals("\u0998.")){
                holder.correctOptionImage.setVisibility(View.VISIBLE);
                Picasso.with(context).load(items.get(position).getOptionFourPic()).resize(imageWidth,imageHeight).placeholder(R.drawable.logofinal).error(R.mipmap.ic_launcher).fetch(new Callback() {
                    @Override
                    public void onError() {
                        if (holder.getAdapterPosition() != position) return;
                        Picasso.with(context).load(R.drawable.logofinal).into(holder.correctOptionImage);
                    }

                    @Override
                    public void onSuccess() {
                        if (holder.getAdapterPosition() != position) return;
                        Picasso.with(context).load(items.get(position).getOptionFourPic()).resize(imageWidth, imageHeight).into(holder.correctOptionImage);

                    }
                });
            }

        }
        // The selected-option picture is chosen by the same four labels, but it is loaded
        // directly, with no null check on the picture, no fetch step and no position check. A
        // skipped question ("You didn't answer.") or any other text matches no label and hides the
        // view.
        if(items.get(position).selectedAnswer.equals("\u0995.")){

            holder.selectedOptionImage.setVisibility(View.VISIBLE);
            Picasso.with(context).load(items.get(position).getOptionOnePic()).resize(imageWidth,imageHeight).into(holder.selectedOptionImage);
        }
        else if(items.get(position).selectedAnswer.equals("\u0996.")){
            holder.selectedOptionImage.setVisibility(View.VISIBLE);
            Picasso.with(context).load(items.get(position).getOptionTwoPic()).resize(imageWidth,imageHeight).into(holder.selectedOptionImage);

        }
        else if(items.get(position).selectedAnswer.equals("\u0997.")){
            holder.selectedOptionImage.setVisibility(View.VISIBLE);
            Picasso.with(context).load(items.get(position).getOptionThreePic()).resize(imageWidth,imageHeight).into(holder.selectedOptionImage);
        }
        else if(items.get(position).selectedAnswer.equals("\u0998.")){
            holder.selectedOptionImage.setVisibility(View.VISIBLE);
            Picasso.with(context).load(items.get(position).getOptionFourPic()).resize(imageWidth,imageHeight).into(holder.selectedOptionImage);
        }else {
            holder.selectedOptionImage.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The count is read from the list at call time.
        return items.size();
    }
}
