/*
 * Fills result rows for a list of ModelTestSelectedAnswer items and reads each field again through
 * items.get(position). The correct, unanswered or wrong icon comes from comparing correctAnswer
 * with selectedAnswer. The question and explanation pictures are first fetched with a callback and
 * only then loaded into their views. The correct option's picture follows the same pattern and is
 * picked by matching correctAnswer against four fixed labels tied to optionOnePic through
 * optionFourPic. The selected answer's picture is loaded straight into its view, picked by the
 * same label match on selectedAnswer.
 */
package app.quiz.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.Peparation.Model.ModelTestSelectedAnswer;
import com.renvinia.renvinia.R;

import java.util.List;

import holder.ResultViewHolder;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/**
 * Binds one answered model-test question into a result row: three texts, one of three status
 * icons, and up to four pictures passed to Picasso. Each view whose visibility depends on
 * the item is set on every path, because holders are recycled and would otherwise keep the
 * previous row's state.
 */
public class ResultAdapter3 extends RecyclerView.Adapter<ResultViewHolder> {
    /**
     * Pixel sizes passed to every .resize(...) call in this class; all picture chains below share
     * them.
     */
    int imageWidth = 350;
    /**
     * Picasso scales a resized request to exactly these pixels. The fetch and the later into() for
     * the same picture pass the same pair, so both describe the same request.
     */
    int imageHeight = 200;
    /**
     * Used to inflate rows, load animations and obtain the Picasso instance.
     */
    Context context;
    /**
     * The list passed in, not a copy. Callbacks read it after binding, so it must still hold any
     * position a pending load refers to.
     */
    List<ModelTestSelectedAnswer> items;

    public ResultAdapter3(Context context, List<ModelTestSelectedAnswer> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // items must be non-null; an empty list shows no rows.
        return items.size();
    }

    /**
     * position is final so the anonymous callbacks can use it, and the annotation silences the
     * lint check against keeping a bound position. Those callbacks call items.get(position) when
     * they run, not at bind time, so the list must still hold that index then.
     */
    @Override
    public void onBindViewHolder(final ResultViewHolder holder, @SuppressLint("RecyclerView") final int position) {


        // All four texts are overwritten on every bind, so no text from a recycled row survives.
        holder.selectedAnswerText.setText(items.get(position).getSelectedAnswer());
        holder.questionText.setText(items.get(position).getQuestionText());
        holder.correctAnswerText.setText(items.get(position).getCorrectAnswer());

        holder.explanationText.setText(items.get(position).getExplanation());








        // The animation is loaded and attached each time the row is bound.
        holder.itemContainer.setAnimation(AnimationUtils.loadAnimation(context, R.anim.falldown));

        // Order matters: a match with the correct answer is tested before the "You didn't answer."
        // marker, and any other value counts as wrong. Both tests are exact, case-sensitive
        // String.equals calls, and correctAnswer must be non-null here.
        if (items.get(position).correctAnswer.equals(items.get(position).selectedAnswer)) {
            holder.correctIcon.setVisibility(View.VISIBLE);
            holder.unansweredIcon.setVisibility(View.GONE);
            holder.wrongIcon.setVisibility(View.GONE);

        } else if (items.get(position).selectedAnswer.equals("You didn't answer." )) {
            holder.unansweredIcon.setVisibility(View.VISIBLE);
            holder.wrongIcon.setVisibility(View.GONE);
            holder.correctIcon.setVisibility(View.GONE);

        } else {
            // Example: correctAnswer খ. and selectedAnswer ক. fail both tests above, so only the
            // wrong icon is shown.
            holder.wrongIcon.setVisibility(View.VISIBLE);
            holder.unansweredIcon.setVisibility(View.GONE);
            holder.correctIcon.setVisibility(View.GONE);

        }

//################################################### QUESTION IMAGE LOADING ####################################//
        if (items.get(position).getQuestionPic() == null) {
            holder.questionImage.setVisibility(View.GONE);
        } else {
            holder.questionImage.setVisibility(View.VISIBLE);
            // The chain gets the picture, the shared size and two resources. If the callback's
            // onSuccess() runs, the same picture and size are passed again with the target view.
            // If onError() runs, R.drawable.logofinal is passed to that same view. Either callback
            // (here and below) loads nothing once the holder has been bound to another row.
            Picasso
                    .with(context)
                    .load(items.get(position).getQuestionPic())
                    .resize(imageWidth, imageHeight)
                    .placeholder(R.drawable.logofinal)
                    .error(R.mipmap.ic_launcher)
                    .fetch(new Callback() {
                        @Override
                        public void onSuccess() {
                            // getAdapterPosition() returns NO_POSITION (-1) while the holder is
                            // unbound or its item is removed, which also fails this test. A late
                            // callback therefore never draws into a view that no longer shows this
                            // row.
                            if (holder.getAdapterPosition() != position) return;
                            // This into() request is tied to questionImage, so Picasso replaces it
                            // if a later request targets that view.
                            Picasso
                                    .with(context)
                                    .load(items.get(position).getQuestionPic())
                                    .resize(imageWidth, imageHeight)
                                    .into(holder.questionImage);
                        }

                        @Override
                        public void onError() {
                            if (holder.getAdapterPosition() != position) return;
                            // The fallback picture is loaded without resize, at its own size.
                            Picasso.with(context).load(R.drawable.logofinal).into(holder.questionImage);
                        }
                    });
        }


//################################################### EXPLANATION IMAGE LOADING ####################################//
        if (items.get(position).getExplanationPic() == null) {
            holder.explanationImage.setVisibility(View.GONE);
        } else {
            holder.explanationImage.setVisibility(View.VISIBLE);
            Picasso
                    .with(context)
                    .load(items.get(position).getExplanationPic())
                    .resize(imageWidth, imageHeight)
                    .placeholder(R.drawable.logofinal)
                    .error(R.mipmap.ic_launcher)
                    .fetch(new Callback() {
                        @Override
                        public void onSuccess() {
                            if (holder.getAdapterPosition() != position) return;
                            Picasso
                                    .with(context)
                                    .load(items.get(position).getExplanationPic())
                                    .resize(imageWidth, imageHeight)
                                    .into(holder.explanationImage);
                        }

                        @Override
                        public void onError() {
                            if (holder.getAdapterPosition() != position) return;
                            Picasso.with(context).load(R.drawable.logofinal).into(holder.explanationImage);
                        }
                    });
        }


        // correctOptionImage shows the correct answer's option picture: it is hidden here, and only
        // the block whose label is the correct answer shows it, when that option has a picture.
        holder.correctOptionImage.setVisibility(View.GONE);

//################################################### OPTION_1 IMAGE LOADING ####################################//
        if (items.get(position).optionOnePic != null) {
            // Only the option whose label equals correctAnswer has its picture passed to Picasso
            // for this view.
            if (items.get(position).correctAnswer.equals("ক.")){
                // The view is made visible before the fetch finishes and shows nothing from this
                // request until a callback loads into it.
                holder.correctOptionImage.setVisibility(View.VISIBLE);
                Picasso
                        .with(context)
                        .load(items.get(position).getOptionOnePic())
                        .resize(imageWidth, imageHeight)
                        .placeholder(R.drawable.logofinal)
                        .error(R.mipmap.ic_launcher)
                        .fetch(new Callback() {
                            @Override
                            public void onSuccess() {
                                // A fetch callback, unlike an into() request, is tied to no view
                                // and is not replaced when the holder is rebound. That is why each
                                // callback checks the position itself.
                                if (holder.getAdapterPosition() != position) return;
                                Picasso
                                        .with(context)
                                        .load(items.get(position).getOptionOnePic())
                                        .resize(imageWidth, imageHeight)
                                        .into(holder.correctOptionImage);
                            }

                            @Override
                            public void onError() {
                                if (holder.getAdapterPosition() != position) return;
                                // A failed option picture is replaced by the same fallback
                                // drawable used for the question picture.
                                Picasso.with(context).load(R.drawable.logofinal).into(holder.correctOptionImage);
                            }
                        });
            }




        }

//################################################### OPTION_2 IMAGE LOADING ####################################//
        if (items.get(position).optionTwoPic != null) {
            // The four labels are distinct, so correctAnswer can pass at most one of these tests,
            // and at most one block per bind loads into correctOptionImage.
            if (items.get(position).correctAnswer.equals("খ.")){
                holder.correctOptionImage.setVisibility(View.VISIBLE);
                Picasso
                        .with(context)
                        .load(items.get(position).getOptionTwoPic())
                        .resize(imageWidth, imageHeight)
                        .placeholder(R.drawable.logofinal)
                        .error(R.mipmap.ic_launcher)
                        .fetch(new Callback() {
                            @Override
                            public void onSuccess() {
                                if (holder.getAdapterPosition() != position) return;
                                Picasso
                                        .with(context)
                                        .load(items.get(position).getOptionTwoPic())
                                        .resize(imageWidth, imageHeight)
                                        .into(holder.correctOptionImage);
                            }

                            @Override
                            public void onError() {
                                if (holder.getAdapterPosition() != position) return;
                                Picasso.with(context).load(R.drawable.logofinal).into(holder.correctOptionImage);
                            }
                        });
            }


        }

//################################################### OPTION_3 IMAGE LOADING ####################################//
        if (items.get(position).optionThreePic != null) {
            // Example: correctAnswer গ. with a non-null optionThreePic makes this block show the
            // picture. If optionThreePic is null, correctOptionImage stays hidden even when other
            // options have pictures.
            if (items.get(position).correctAnswer.equals("গ.")){
                holder.correctOptionImage.setVisibility(View.VISIBLE);
                Picasso
                        .with(context)
                        .load(items.get(position).getOptionThreePic())
                        .resize(imageWidth, imageHeight)
                        .placeholder(R.drawable.logofinal)
                        .error(R.mipmap.ic_launcher)
                        .fetch(new Callback() {
                            @Override
                            public void onSuccess() {
                                if (holder.getAdapterPosition() != position) return;
                                Picasso
                                        .with(context)
                                        .load(items.get(position).getOptionThreePic())
                                        .resize(imageWidth, imageHeight)
                                        .into(holder.correctOptionImage);
                            }

                            @Override
                            public void onError() {
                                if (holder.getAdapterPosition() != position) return;
                                // Each option block sends its fallback to the same
                                // correctOptionImage view.
                                Picasso.with(context).load(R.drawable.logofinal).into(holder.correctOptionImage);
                            }
                        });
            }


        }

//################################################### OPTION_4 IMAGE LOADING ####################################//
        if (items.get(position).optionFourPic != null) {
            // A correctAnswer that matches none of the four labels leaves correctOptionImage
            // hidden, because every block's test fails.
            if (items.get(position).correctAnswer.equals("ঘ.")){
                holder.correctOptionImage.setVisibility(View.VISIBLE);
                Picasso
                        .with(context)
                        .load(items.get(position).getOptionFourPic())
                        .resize(imageWidth, imageHeight)
                        .placeholder(R.drawable.logofinal)
                        .error(R.mipmap.ic_launcher)
                        .fetch(new Callback() {
                            @Override
                            public void onSuccess() {
                                if (holder.getAdapterPosition() != position) return;
                                Picasso
                                        .with(context)
                                        .load(items.get(position).getOptionFourPic())
                                        .resize(imageWidth, imageHeight)
                                        .into(holder.correctOptionImage);
                            }

                            @Override
                            public void onError() {
                                if (holder.getAdapterPosition() != position) return;
                                Picasso.with(context).load(R.drawable.logofinal).into(holder.correctOptionImage);
                            }
                        });
            }


        }

//################################################### YOUR ANSWER IMAGE LOADING ####################################//
        if (items.get(position).selectedAnswer.equals("ক.")) {
            // The selected option's picture goes straight to into(), with no callback or position
            // check. Picasso cancels an earlier into() request for the same ImageView, so a
            // rebound holder keeps only its latest load.
            holder.selectedOptionImage.setVisibility(View.VISIBLE);
            Picasso
                    .with(context)
                    .load(items.get(position).getOptionOnePic())
                    .resize(imageWidth, imageHeight)
                    .into(holder.selectedOptionImage);
        } else if (items.get(position).selectedAnswer.equals("খ.")) {
            // Each label picks the matching option picture field, in the same order as the
            // correct-option blocks above.
            holder.selectedOptionImage.setVisibility(View.VISIBLE);
            Picasso
                    .with(context)
                    .load(items.get(position).getOptionTwoPic())
                    .resize(imageWidth, imageHeight)
                    .into(holder.selectedOptionImage);
        } else if (items.get(position).selectedAnswer.equals("গ.")) {
            holder.selectedOptionImage.setVisibility(View.VISIBLE);
            Picasso
                    .with(context)
                    .load(items.get(position).getOptionThreePic())
                    .resize(imageWidth, imageHeight)
                    .into(holder.selectedOptionImage);
        } else if (items.get(position).selectedAnswer.equals("ঘ.")) {
            holder.selectedOptionImage.setVisibility(View.VISIBLE);
            Picasso
                    .with(context)
                    .load(items.get(position).getOptionFourPic())
                    .resize(imageWidth, imageHeight)
                    .into(holder.selectedOptionImage);
        } else {

            // Reached for the unanswered marker and for any text other than the four labels, so no
            // option picture is shown for them.
            holder.selectedOptionImage.setVisibility(View.GONE);
        }
    }

    @Override
    public ResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every viewType gets this one layout, inflated without a parent and handed to
        // ResultViewHolder.
        View view = LayoutInflater.from(context).inflate(R.layout.resultitempep, null);
            return new ResultViewHolder(view);
    }
}
