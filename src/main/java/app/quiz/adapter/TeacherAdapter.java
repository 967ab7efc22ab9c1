/*
 * Lists teachers with their name and address and opens FourthPage for a tapped row. On a tap, the
 * TeacherName goes into AppData.teacher and the value of getpDfLiNk() is passed as the "PATH"
 * extra. The next screen gets the teacher through the static field and the link through the
 * intent.
 */
package app.quiz.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import app.common.AppData;
import com.renvinia.renvinia.Peparation.Model.TeacherName;
import com.renvinia.renvinia.R;
import com.renvinia.renvinia.University.Activity.FourthPage;
import listener.ItemClickListener;

import java.util.List;

public class TeacherAdapter extends RecyclerView.Adapter<TeacherViewHolder> {


    Context context;
    List<TeacherName> teachers;

    public TeacherAdapter(Context context, List<TeacherName> teachers) {
        this.context = context;
        this.teachers = teachers;
    }

    @Override
    public int getItemCount() {
        return teachers.size();
    }

    @Override
    public void onBindViewHolder(TeacherViewHolder holder, final int position) {
        holder.nameView.setText(teachers.get(position).teacherName);
        holder.addressView.setText(teachers.get(position).aDDress);

        // Loads a separate animation for each bind and attaches it to the row's layout.
        holder.layout.setAnimation(AnimationUtils.loadAnimation(context, R.anim.smalltobigmedi));
        // Set on each bind, so a click reads the position of the row the holder now shows.
        holder.setItemClickListener(new ItemClickListener() {
            @Override
            public void onClick(View view) {

                AppData.teacher = teachers.get(position);
                Intent intent = new Intent(context, FourthPage.class);
                // The extra key is "PATH"; the receiving screen has to read the same key.
                intent.putExtra("PATH", teachers.get(position).getpDfLiNk());
                context.startActivity(intent);

            }
        });
    }

    @Override
    public TeacherViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the item's root layout attributes from XML are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.teacheritem, null);
        return new TeacherViewHolder(view);
    }
}
