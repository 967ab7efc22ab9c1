/*
 * Lists upcoming model tests with their number, subject, syllabus and exam time. formatExamTime
 * turns a stored "yyyy-MM-dd HH:mm:ss" string into a day-month-year date and a 12-hour time joined
 * by a spaced dash. onBindViewHolder writes that result into each row, then makes the row visible
 * and animates it. The two output formats are built once per adapter and shared by every bind.
 */
package app.quiz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.Peparation.Model.ModelTestScndModel;
import com.renvinia.renvinia.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class UpcomingModelTestAdapter extends RecyclerView.Adapter<UpcomingModelTestAdapter.ModelTestViewHolder> {

    Context context;
    List<ModelTestScndModel> modelTests;
    /**
     * Both output formats use the device's default locale, so month names and the AM/PM marker
     * follow it.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());

    public UpcomingModelTestAdapter(Context context, List<ModelTestScndModel> modelTests) {
        this.context = context;
        this.modelTests = modelTests;
    }

    private String formatExamTime(String examTime) {
        // A null input gives an empty string rather than reaching the parser.
        if (examTime == null) {
            return "";
        }
        try {
            // A new input parser is created on each call. It expects a 24-hour time, so a stored
            // time part of 14:30:00 is read as half past two in the afternoon.
            SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date date = inputDateFormat.parse(examTime);
            // The date half has a two-digit day, the full month name and a four-digit year. For a
            // stored time of 14:30:00, the time half reads 02:30 PM in an English locale. Four
            // spaces, a dash and four more spaces join the two halves.
            return dateFormat.format(date) + "    -    " + timeFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            // Text that fails to parse is returned as stored, so the row still shows the raw value
            // instead of nothing.
            return examTime;
        }
    }

    @Override
    public int getItemCount() {
        return modelTests.size();
    }

    @Override
    public void onBindViewHolder(ModelTestViewHolder holder, int position) {
        ModelTestScndModel model = modelTests.get(position);

        holder.titleView.setText(model.Model_Test_Num);
        holder.subjectView.setText(model.Subject);
        holder.syllabusView.setText(model.Syllabus);

        // This null check repeats the one inside formatExamTime. Either way, a row without an exam
        // time shows empty text, which clears any value left by recycling.
        if (model.getExamtime() != null) {
            String formattedTime = formatExamTime(model.getExamtime());
            holder.dateTimeView.setText(formattedTime);
        } else {
            holder.dateTimeView.setText("");
        }

        // The container is made visible on each bind, so the row shows even if the container
        // starts hidden.
        holder.itemContainer.setVisibility(View.VISIBLE);
        holder.itemContainer.setAnimation(AnimationUtils.loadAnimation(context, R.anim.smalltobigeng));
    }

    @Override
    public ModelTestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.upcoming_exam_item_view, null);
        return new ModelTestViewHolder(view);
    }

    class ModelTestViewHolder extends RecyclerView.ViewHolder {
        TextView titleView, subjectView, syllabusView, dateTimeView;
        LinearLayout itemContainer;

        public ModelTestViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.modeltesttitle);
            subjectView = itemView.findViewById(R.id.upcoming_subject_id);
            syllabusView = itemView.findViewById(R.id.upcoming_syllabus_id);
            dateTimeView = itemView.findViewById(R.id.modeltest_date_time);
            itemContainer = itemView.findViewById(R.id.upcoming_modeltest_item_container);
        }
    }
}
