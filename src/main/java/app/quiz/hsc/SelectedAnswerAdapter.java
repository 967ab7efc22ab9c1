/*
 * Fills a RecyclerView with one result row for each PepSelectedAnswer. Each row shows the
 * question, the chosen answer and the correct answer as text, one of three status icons, and up to
 * three pictures. onCreateViewHolder inflates hsc_result_view into a SelectedAnswerHolder, and
 * onBindViewHolder reads every value again from the list entry at the bound position each time a
 * row is shown. The question picture and the correct option's picture are first fetched through
 * Picasso and then put into their views from the fetch callbacks. The selected option's picture is
 * loaded straight into its view. Every picture is resized to the shared imageWidth by imageHeight.
 */
package app.quiz.hsc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.Peparation.Model.PepSelectedAnswer;
import com.renvinia.renvinia.R;

import java.util.List;

import app.quiz.holder.SelectedAnswerHolder;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class SelectedAnswerAdapter extends RecyclerView.Adapter<SelectedAnswerHolder> {

    /**
     * Used to load the row animation, to inflate rows and as the Picasso context, for as long as
     * the adapter lives.
     */
    Context context;
    /**
     * The adapter keeps this list as passed in and indexes it by adapter position on every bind
     * and in every Picasso callback.
     */
    List<PepSelectedAnswer> selectedAnswers;
    /**
     * Target size in pixels for every Picasso resize in this adapter, 350 wide by 200 high; it is
     * applied to the question, correct-option and selected-option pictures alike.
     */
    int imageWidth = 350;
    int imageHeight = 200;

    public SelectedAnswerAdapter(Context context, List<PepSelectedAnswer> selectedAnswers) {
        this.context = context;
        this.selectedAnswers = selectedAnswers;
    }

    @Override
    public int getItemCount() {
        // One row for each entry, so an empty list shows no rows.
        return selectedAnswers.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SelectedAnswerHolder holder, @SuppressLint("RecyclerView") int position) {

        // All three texts are rewritten on each bind, so a recycled holder never keeps the text of
        // the row it showed before.
        holder.selectedAnswerText.setText(selectedAnswers.get(position).getSelectedAnswer());
        holder.questionText.setText(selectedAnswers.get(position).getQuestionText());
        holder.correctAnswerText.setText(selectedAnswers.get(position).getCorrectAnswer());

        // The falldown animation is attached again on every bind, including rebinds of recycled
        // rows while scrolling.
        holder.itemContainer.setAnimation(AnimationUtils.loadAnimation(context, R.anim.falldown));


        // The order matters: a match with the correct answer is tested first, then the exact "You
        // didn't answer." text, and anything else shows the wrong icon. Both correctAnswer and
        // selectedAnswer must be non-null, or equals() throws.
        if (selectedAnswers.get(position).correctAnswer.equals(selectedAnswers.get(position).selectedAnswer)){

            // Exactly one of the three icons ends up visible, and the other two are set GONE so
            // that a recycled holder loses the previous row's status.
            holder.correctIcon.setVisibility(View.VISIBLE);
            holder.wrongIcon.setVisibility(View.GONE);
            holder.unansweredIcon.setVisibility(View.GONE);
        }else if (selectedAnswers.get(position).selectedAnswer.equals("You didn't answer.")){

            holder.unansweredIcon.setVisibility(View.VISIBLE);
            holder.wrongIcon.setVisibility(View.GONE);
            holder.correctIcon.setVisibility(View.GONE);
        } else {
            holder.wrongIcon.setVisibility(View.VISIBLE);
            holder.unansweredIcon.setVisibility(View.GONE);
            holder.correctIcon.setVisibility(View.GONE);
        }

        // A null question picture hides the view. Any non-null value shows the view and starts a
        // fetch, even if that fetch later fails.
        if (selectedAnswers.get(position).getQuestionPic() == null) {
            holder.questionImage.setVisibility(View.GONE);
        } else {
            holder.questionImage.setVisibility(View.VISIBLE);

            // The placeholder shows while loading and the error image on failure. The callbacks
            // then load into the same view a second time, unless the holder has since been bound
            // to another row (here and in the option callbacks below).
            Picasso.with(context)
                    .load(selectedAnswers.get(position).getQuestionPic())
                    .resize(imageWidth, imageHeight)
                    .placeholder(R.drawable.logofinal)
                    .error(R.mipmap.ic_launcher)
                    .fetch(new Callback() {
                        @Override
                        public void onSuccess() {
                            // position is the value captured when this row was bound. For example,
                            // a holder bound at position 3 and then recycled for position 9
                            // reports 9 here, so a fetch that finishes for row 3 returns without
                            // touching the view.
                            if (holder.getAdapterPosition() != position) return;

                            // make sure to load original image by invoking load() again
                            Picasso.with(context)
                                    .load(selectedAnswers.get(position).getQuestionPic())
                                    .resize(imageWidth, imageHeight)
                                    .into(holder.questionImage);
                        }

                        @Override
                        public void onError() {
                            // A failed fetch puts the logo drawable into the view, with no resize
                            // applied.
                            if (holder.getAdapterPosition() != position) return;

                            // fall back to the logo
                            Picasso.with(context)
                                    .load(R.drawable.logofinal)
                                    .into(holder.questionImage);
                        }
                    });
        }

        // correctOptionImage shows the correct answer's option picture: it is hidden here, and only the
        // block whose label is the correct answer shows it, when that option has a picture.
        holder.correctOptionImage.setVisibility(View.GONE);
        // The picture null test comes first, so an entry with no picture for this option never
        // reaches the label comparison, and correctOptionImage stays GONE from the reset above.
        if (selectedAnswers.get(position).optionOnePic != null){

            // Each of the four blocks compares correctAnswer with a different label, so at most
            // one block can show and fill correctOptionImage for a row.
            if (selectedAnswers.get(position).correctAnswer.equals("ক.")){
                holder.correctOptionImage.setVisibility(View.VISIBLE);

                Picasso.with(context)
                        .load(selectedAnswers.get(position).getOptionOnePic())
                        .resize(imageWidth, imageHeight)
                        .placeholder(R.drawable.logofinal)
                        .error(R.mipmap.ic_launcher)
                        .fetch(new Callback() {
                            @Override
                            public void onSuccess() {
                                // This guard keeps a late fetch from writing into
                                // correctOptionImage after the holder has moved on to a different
                                // row.
                                if (holder.getAdapterPosition() != position) return;

                                // make sure to load original image by invoking load() again
                                Picasso.with(context)
                                        .load(selectedAnswers.get(position).getOptionOnePic())
                                        .resize(imageWidth, imageHeight)
                                        .into(holder.correctOptionImage);
                            }

                            @Override
                            public void onError() {
                                // On failure the correct-option view falls back to the logo, the
                                // same fallback the question picture uses.
                                if (holder.getAdapterPosition() != position) return;

                                // fall back to the logo
                                Picasso.with(context)
                                        .load(R.drawable.logofinal)
                                        .into(holder.correctOptionImage);
                            }
                        });

            }
        }

        // Example: if correctAnswer equals this second label and optionTwoPic is set, the first
        // block fails its label test, this block shows and loads the picture, and the third and
        // fourth blocks fail their label tests.
        if (selectedAnswers.get(position).optionTwoPic != null){

            // This label is compared with correctAnswer in the same way as the first option's
            // label.
            if (selectedAnswers.get(position).correctAnswer.equals("খ.")){
                holder.correctOptionImage.setVisibility(View.VISIBLE);

                Picasso.with(context)
                        .load(selectedAnswers.get(position).getOptionTwoPic())
                        .resize(imageWidth, imageHeight)
                        .placeholder(R.drawable.logofinal)
                        .error(R.mipmap.ic_launcher)
                        .fetch(new Callback() {
                            @Override
                            public void onSuccess() {
                                if (holder.getAdapterPosition() != position) return;

                                // make sure to load original image by invoking load() again
                                Picasso.with(context)
                                        .load(selectedAnswers.get(position).getOptionTwoPic())
                                        .resize(imageWidth, imageHeight)
                                        .into(holder.correctOptionImage);
                            }

                            @Override
                            public void onError() {
                                if (holder.getAdapterPosition() != position) return;

                                // fall back to the logo
                                Picasso.with(context)
                                        .load(R.drawable.logofinal)
                                        .into(holder.correctOptionImage);
                            }
                        });

            }
        }

        if (selectedAnswers.get(position).optionThreePic != null){

            // This block is the third option's version of the same picture-then-label test.
            if (selectedAnswers.get(position).correctAnswer.equals("গ.")){
                holder.correctOptionImage.setVisibility(View.VISIBLE);

                Picasso.with(context)
                        .load(selectedAnswers.get(position).getOptionThreePic())
                        .resize(imageWidth, imageHeight)
                        .placeholder(R.drawable.logofinal)
                        .error(R.mipmap.ic_launcher)
                        .fetch(new Callback() {
                            @Override
                            public void onSuccess() {
                                if (holder.getAdapterPosition() != position) return;

                                // make sure to load original image by invoking load() again
                                Picasso.with(context)
                                        .load(selectedAnswers.get(position).getOptionThreePic())
                                        .resize(imageWidth, imageHeight)
                                        .into(holder.correctOptionImage);
                            }

                            @Override
                            public void onError() {
                                if (holder.getAdapterPosition() != position) return;

                                // fall back to the logo
                                Picasso.with(context)
                                        .load(R.drawable.logofinal)
                                        .into(holder.correctOptionImage);
                            }
                        });

            }
        }

        if (selectedAnswers.get(position).optionFourPic != null){

            // This block is the fourth and last option's version of the same test; it also ends
            // the correct-option handling.
            if (selectedAnswers.get(position).correctAnswer.equals("ঘ.")){
                holder.correctOptionImage.setVisibility(View.VISIBLE);

                Picasso.with(context)
                        .load(selectedAnswers.get(position).getOptionFourPic())
                        .resize(imageWidth, imageHeight)
                        .placeholder(R.drawable.logofinal)
                        .error(R.mipmap.ic_launcher)
                        .fetch(new Callback() {
                            @Override
                            public void onSuccess() {
                                if (holder.getAdapterPosition() != position) return;

                                // make sure to load original image by invoking load() again
                                Picasso.with(context)
                                        .load(selectedAnswers.get(position).getOptionFourPic())
                                        .resize(imageWidth, imageHeight)
                                        .into(holder.correctOptionImage);
                            }

                            @Override
                            public void onError() {
                                if (holder.getAdapterPosition() != position) return;

                                // fall back to the logo
                                Picasso.with(context)
                                        .load(R.drawable.logofinal)
                                        .into(holder.correctOptionImage);
                            }
                        });

            }
        }

        // Unlike the pictures above, the selected option's picture is loaded straight into its
        // view, with no fetch step, placeholder or callbacks. The view is made visible whenever
        // selectedAnswer is one of the four labels.
        if (selectedAnswers.get(position).selectedAnswer.equals("ক.")){
            holder.selectedOptionImage.setVisibility(View.VISIBLE);
            Picasso.with(context)
                    .load(selectedAnswers.get(position).getOptionOnePic())
                    .resize(imageWidth, imageHeight)
                    .into(holder.selectedOptionImage);

        }else if (selectedAnswers.get(position).selectedAnswer.equals("খ.")){

            // As with the first label, only the visibility and the load are set here, with no
            // check of whether optionTwoPic is present.
            holder.selectedOptionImage.setVisibility(View.VISIBLE);

            Picasso.with(context)
                    .load(selectedAnswers.get(position).getOptionTwoPic())
                    .resize(imageWidth, imageHeight)
                    .into(holder.selectedOptionImage);

        }else if (selectedAnswers.get(position).selectedAnswer.equals("গ.")){

            // The third label maps to optionThreePic in the same way.
            holder.selectedOptionImage.setVisibility(View.VISIBLE);

            Picasso.with(context)
                    .load(selectedAnswers.get(position).getOptionThreePic())
                    .resize(imageWidth, imageHeight)
                    .into(holder.selectedOptionImage);

        }else if (selectedAnswers.get(position).selectedAnswer.equals("ঘ.")){

            // The fourth label maps to optionFourPic in the same way.
            holder.selectedOptionImage.setVisibility(View.VISIBLE);

            Picasso.with(context)
                    .load(selectedAnswers.get(position).getOptionFourPic())
                    .resize(imageWidth, imageHeight)
                    .into(holder.selectedOptionImage);

        }else {
            // The unanswered text and any value other than the four labels land here. Hiding the
            // view clears the visibility a previous row may have left on a recycled holder, though
            // not the drawable it holds.
            holder.selectedOptionImage.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public SelectedAnswerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // With a null parent, the layout_ attributes on the row's root are not applied against the
        // RecyclerView. The holder only wraps the inflated view.
        View view = LayoutInflater.from(context).inflate(R.layout.hsc_result_view,null);

        return new SelectedAnswerHolder(view);
    }
}
