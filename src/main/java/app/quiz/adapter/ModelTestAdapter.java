/*
 * Shows each ModelTestScndModel as a row with its number, subject, syllabus and a reformatted exam
 * time. Views are looked up once per holder, and each bind fills them and gives the holder a fresh
 * click listener. A click writes the row's item into the static AppData.modelTestSecondPage and
 * then starts ModelTestQuiz, in that order.
 */
package app.quiz.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.Peparation.Activity.ModelTestQuiz;
import com.renvinia.renvinia.Peparation.Model.ModelTestScndModel;
import com.renvinia.renvinia.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.common.AppData;
import listener.ItemClickListener;

/**
 * Lists model tests with subject, syllabus and exam time. A tap stores the item in
 * AppData.modelTestSecondPage and then opens ModelTestQuiz.
 */
public class ModelTestAdapter extends RecyclerView.Adapter<ModelTestAdapter.ModelTestViewHolder> {
    /**
     * Output patterns shared by every formatExamTime call.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
    Context context;
    List<ModelTestScndModel> items;

    /**
     * Keeps the given list itself, not a copy, so the row count and the click listeners see later
     * changes to it.
     */
    public ModelTestAdapter(Context context, List<ModelTestScndModel> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Parses text shaped as yyyy-MM-dd HH:mm:ss and joins the date and a 12-hour time with a
     * spaced dash. For example, an input hour of 14 prints as 02 with the locale's PM marker. Null
     * gives empty text, and text that cannot be parsed is returned unchanged after its stack trace
     * is printed.
     */
    private String formatExamTime(String examTime) {
        if (examTime == null) {
            return "";
        }
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date date = inputFormat.parse(examTime);
            return dateFormat.format(date) + "    -    " + timeFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return examTime;
        }
    }

    @Override
    public int getItemCount() {
        // items must be non-null; an empty list shows no rows.
        return items.size();
    }

    class ModelTestViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView titleView;
        TextView subjectView;
        TextView syllabusView;
        TextView examTimeView;
        LinearLayout container;
        ItemClickListener listener;

        /**
         * The holder becomes its row's click handler here, so each bind only swaps the listener it
         * forwards to.
         */
        public ModelTestViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            titleView = itemView.findViewById(R.id.modeltesttitle);
            subjectView = itemView.findViewById(R.id.ongoing_subject_id);
            syllabusView = itemView.findViewById(R.id.ongoing_syllabus_id);
            examTimeView = itemView.findViewById(R.id.ongoinexam_started_date);
            container = itemView.findViewById(R.id.modeltestitemcontainer);
        }

        public void setClickListener(ItemClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View view) {
            listener.onClick(view);
        }
    }

    @Override
    public void onBindViewHolder(ModelTestViewHolder holder, final int position) {
        final ModelTestScndModel model = items.get(position);
        holder.titleView.setText(model.Model_Test_Num);
        holder.subjectView.setText(model.Subject);
        holder.syllabusView.setText(model.Syllabus);
        holder.examTimeView.setText(model.examtime);
        // A null time clears the text, so a recycled row does not keep the previous row's time.
        if (model.getExamtime() != null) {
            String formattedTime = formatExamTime(model.getExamtime());
            holder.examTimeView.setText(formattedTime);
        } else {
            holder.examTimeView.setText("");
        }

        holder.container.setVisibility(View.VISIBLE);
        // The animation is loaded and attached on every bind, so recycled rows animate again.
        holder.container.setAnimation(AnimationUtils.loadAnimation(context, R.anim.smalltobigeng));

        // This listener replaces the holder's previous one. items.get(position) runs at click
        // time, not now, so the list must still hold that index when the row is tapped.
        holder.setClickListener(new ItemClickListener() {
            @Override
            public void onClick(View view) {
                AppData.modelTestSecondPage = items.get(position);
                context.startActivity(new Intent(context, ModelTestQuiz.class));
                Log.d("item", "Clicked");
            }
        });
    }

    @Override
    public ModelTestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored: every row uses this layout, inflated without a parent.
        View view = LayoutInflater.from(context).inflate(R.layout.scndpage_modeltest, null);
        return new ModelTestViewHolder(view);
    }
}
