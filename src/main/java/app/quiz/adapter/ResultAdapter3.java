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
import w6.e_2;
import w6.u_2;

/**
 * Binds one answered model-test question into a result row: three texts, one of three status
 * icons, and up to four pictures passed to u_2. Each view whose visibility depends on the item is
 * set on every path, because holders are recycled and would otherwise keep the previous row's
 * state.
 */
public class ResultAdapter3 extends RecyclerView.Adapter<ResultViewHolder> {
    /**
     * Pixel sizes passed to every .h(...) call in this class; all picture chains below share them.
     */
    int imageWidth = 350;
    int imageHeight = 200;
    Context context;
    List<ModelTestSelectedAnswer> items;

    public ResultAdapter3(Context context, List<ModelTestSelectedAnswer> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * position is final so the anonymous e_2 callbacks can use it, and the annotation silences the
     * lint check against keeping a bound position. Those callbacks call items.get(position) when
     * they run, not at bind time, so the list must still hold that index then.
     */
    @Override
    public void onBindViewHolder(final ResultViewHolder holder, @SuppressLint("RecyclerView") final int position) {


        holder.selectedAnswerText.setText(items.get(position).getSelectedanswerlisthsc());
        holder.questionText.setText(items.get(position).getQuestiontexthsc());
        holder.correctAnswerText.setText(items.get(position).getCorrectAnswerhsc());

        holder.explanationText.setText(items.get(position).getSle_explanation());








        // The animation is set on every bind, so a recycled row gets it again each time it is
        // shown.
        holder.itemContainer.setAnimation(AnimationUtils.loadAnimation(context, R.anim.falldown));

        // Order matters: a match with the correct answer is tested before the "You didn't answer."
        // marker, and any other value counts as wrong. Both tests are exact, case-sensitive
        // String.equals calls, and correctAnswerhsc must be non-null here.
        if (items.get(position).correctAnswerhsc.equals(items.get(position).selectedanswerlisthsc)) {
            holder.correctIcon.setVisibility(View.VISIBLE);
            holder.unansweredIcon.setVisibility(View.GONE);
            holder.wrongIcon.setVisibility(View.GONE);

        } else if (items.get(position).selectedanswerlisthsc.equals("You didn't answer." )) {
            holder.unansweredIcon.setVisibility(View.VISIBLE);
            holder.wrongIcon.setVisibility(View.GONE);
            holder.correctIcon.setVisibility(View.GONE);

        } else {
            holder.wrongIcon.setVisibility(View.VISIBLE);
            holder.unansweredIcon.setVisibility(View.GONE);
            holder.correctIcon.setVisibility(View.GONE);

        }

//################################################### QUESTION IMAGE LOADING ####################################//
        if (items.get(position).getQuestionpic() == null) {
            holder.questionImage.setVisibility(View.GONE);
        } else {
            holder.questionImage.setVisibility(View.VISIBLE);
            // The chain gets the picture, the shared size and two resources. If the e_2 callback's
            // b() runs, the same picture and size are passed again with the target view. If a()
            // runs, R.drawable.logofinal is passed to that same view.
            u_2
                    .p(context)
                    .k(items.get(position).getQuestionpic())
                    .h(imageWidth, imageHeight)
                    .g(R.drawable.logofinal)
                    .b(R.mipmap.ic_launcher)
                    .c(new e_2() {
                        @Override
                        public void b() {
                            u_2
                                    .p(context)
                                    .k(items.get(position).getQuestionpic())
                                    .h(imageWidth, imageHeight)
                                    .e(holder.questionImage);
                        }

                        @Override
                        public void a() {
                            u_2.p(context).i(R.drawable.logofinal).e(holder.questionImage);
                        }
                    });
        }


//################################################### EXPLANATION IMAGE LOADING ####################################//
        if (items.get(position).getSle_explanationpic() == null) {
            holder.explanationImage.setVisibility(View.GONE);
        } else {
            holder.explanationImage.setVisibility(View.VISIBLE);
            u_2
                    .p(context)
                    .k(items.get(position).getSle_explanationpic())
                    .h(imageWidth, imageHeight)
                    .g(R.drawable.logofinal)
                    .b(R.mipmap.ic_launcher)
                    .c(new e_2() {
                        @Override
                        public void b() {
                            u_2
                                    .p(context)
                                    .k(items.get(position).getSle_explanationpic())
                                    .h(imageWidth, imageHeight)
                                    .e(holder.explanationImage);
                        }

                        @Override
                        public void a() {
                            u_2.p(context).i(R.drawable.logofinal).e(holder.explanationImage);
                        }
                    });
        }


//################################################### OPTION_1 IMAGE LOADING ####################################//
        if (items.get(position).opOnep == null) {
            holder.correctOptionImage.setVisibility(View.GONE);
        } else {
            // Only the option whose label equals correctAnswerhsc has its picture passed to u_2
            // for this view.
            if (items.get(position).correctAnswerhsc.equals("ক.")){
                holder.correctOptionImage.setVisibility(View.VISIBLE);
                u_2
                        .p(context)
                        .k(items.get(position).getOpOnep())
                        .h(imageWidth, imageHeight)
                        .g(R.drawable.logofinal)
                        .b(R.mipmap.ic_launcher)
                        .c(new e_2() {
                            @Override
                            public void b() {
                                u_2
                                        .p(context)
                                        .k(items.get(position).getOpOnep())
                                        .h(imageWidth, imageHeight)
                                        .e(holder.correctOptionImage);
                            }

                            @Override
                            public void a() {
                                u_2.p(context).i(R.drawable.logofinal).e(holder.correctOptionImage);
                            }
                        });
            }
            else {
                holder.correctOptionImage.setVisibility(View.VISIBLE);
            }




        }

//################################################### OPTION_2 IMAGE LOADING ####################################//
        if (items.get(position).opTwop == null) {
            holder.correctOptionImage.setVisibility(View.GONE);
        } else {
            if (items.get(position).correctAnswerhsc.equals("খ.")){
                holder.correctOptionImage.setVisibility(View.VISIBLE);
                u_2
                        .p(context)
                        .k(items.get(position).getOpTwop())
                        .h(imageWidth, imageHeight)
                        .g(R.drawable.logofinal)
                        .b(R.mipmap.ic_launcher)
                        .c(new e_2() {
                            @Override
                            public void b() {
                                u_2
                                        .p(context)
                                        .k(items.get(position).getOpTwop())
                                        .h(imageWidth, imageHeight)
                                        .e(holder.correctOptionImage);
                            }

                            @Override
                            public void a() {
                                u_2.p(context).i(R.drawable.logofinal).e(holder.correctOptionImage);
                            }
                        });
            }
            else {
                holder.correctOptionImage.setVisibility(View.VISIBLE);
            }


        }

//################################################### OPTION_3 IMAGE LOADING ####################################//
        if (items.get(position).opThreep == null) {
            holder.correctOptionImage.setVisibility(View.GONE);
        } else {
            if (items.get(position).correctAnswerhsc.equals("গ.")){
                holder.correctOptionImage.setVisibility(View.VISIBLE);
                u_2
                        .p(context)
                        .k(items.get(position).getOpThreep())
                        .h(imageWidth, imageHeight)
                        .g(R.drawable.logofinal)
                        .b(R.mipmap.ic_launcher)
                        .c(new e_2() {
                            @Override
                            public void b() {
                                u_2
                                        .p(context)
                                        .k(items.get(position).getOpThreep())
                                        .h(imageWidth, imageHeight)
                                        .e(holder.correctOptionImage);
                            }

                            @Override
                            public void a() {
                                u_2.p(context).i(R.drawable.logofinal).e(holder.correctOptionImage);
                            }
                        });
            }
            else {
                holder.correctOptionImage.setVisibility(View.VISIBLE);
            }


        }

//################################################### OPTION_4 IMAGE LOADING ####################################//
        if (items.get(position).opFourp == null) {
            holder.correctOptionImage.setVisibility(View.GONE);
        } else {
            if (items.get(position).correctAnswerhsc.equals("ঘ.")){
                holder.correctOptionImage.setVisibility(View.VISIBLE);
                u_2
                        .p(context)
                        .k(items.get(position).getOpFourp())
                        .h(imageWidth, imageHeight)
                        .g(R.drawable.logofinal)
                        .b(R.mipmap.ic_launcher)
                        .c(new e_2() {
                            @Override
                            public void b() {
                                u_2
                                        .p(context)
                                        .k(items.get(position).getOpFourp())
                                        .h(imageWidth, imageHeight)
                                        .e(holder.correctOptionImage);
                            }

                            @Override
                            public void a() {
                                u_2.p(context).i(R.drawable.logofinal).e(holder.correctOptionImage);
                            }
                        });
            }
            else {
                holder.correctOptionImage.setVisibility(View.VISIBLE);
            }


        }

//################################################### YOUR ANSWER IMAGE LOADING ####################################//
        if (items.get(position).selectedanswerlisthsc.equals("ক.")) {
            holder.selectedOptionImage.setVisibility(View.VISIBLE);
            u_2
                    .p(context)
                    .k(items.get(position).getOpOnep())
                    .h(imageWidth, imageHeight)
                    .e(holder.selectedOptionImage);
        } else if (items.get(position).selectedanswerlisthsc.equals("খ.")) {
            holder.selectedOptionImage.setVisibility(View.VISIBLE);
            u_2
                    .p(context)
                    .k(items.get(position).getOpTwop())
                    .h(imageWidth, imageHeight)
                    .e(holder.selectedOptionImage);
        } else if (items.get(position).selectedanswerlisthsc.equals("গ.")) {
            holder.selectedOptionImage.setVisibility(View.VISIBLE);
            u_2
                    .p(context)
                    .k(items.get(position).getOpThreep())
                    .h(imageWidth, imageHeight)
                    .e(holder.selectedOptionImage);
        } else if (items.get(position).selectedanswerlisthsc.equals("ঘ.")) {
            holder.selectedOptionImage.setVisibility(View.VISIBLE);
            u_2
                    .p(context)
                    .k(items.get(position).getOpFourp())
                    .h(imageWidth, imageHeight)
                    .e(holder.selectedOptionImage);
        } else {

            holder.selectedOptionImage.setVisibility(View.GONE);
        }
    }

    @Override
    public ResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent; RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.resultitempep, null);
            return new ResultViewHolder(view);
    }
}
