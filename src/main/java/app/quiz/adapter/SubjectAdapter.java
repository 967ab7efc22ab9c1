/*
 * Lists subject names as rows of ChapterViewHolder2. A tap stores the tapped subject in the shared
 * AppData.preparation and then starts ChapterName from this adapter's context, so the field
 * already holds that subject when startActivity is called.
 */
package app.quiz.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import app.common.AppData;
import listener.ItemClickListener;
import com.renvinia.renvinia.Peparation.Activity.ChapterName;
import com.renvinia.renvinia.Peparation.Model.PeparationModel;
import com.renvinia.renvinia.R;

import java.util.List;

public class SubjectAdapter extends RecyclerView.Adapter<ChapterViewHolder2> {

    List<PeparationModel> subjects;
    Context context;

    public SubjectAdapter(Context context, List<PeparationModel> subjects) {
        this.context = context;
        this.subjects = subjects;
    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }

    @Override
    public void onBindViewHolder(ChapterViewHolder2 holder, @SuppressLint("RecyclerView") int position) {


        holder.title.setText(this.subjects.get(position).ScienceSubName);

        // The grow animation is reattached on every bind, so it plays again each time a row is
        // reused.
        holder.layout.setAnimation(AnimationUtils.loadAnimation(context, R.anim.smalltobigmedi));

        // A fresh listener on each bind replaces the one left on a recycled holder, so a tap opens
        // the subject the row currently shows.
        holder.setListener(new ItemClickListener() {
            @Override
            public void onClick(View view) {
                AppData.preparation = subjects.get(position);
                context.startActivity(new Intent(context, ChapterName.class));
            }
        });
    }

    @Override
    public ChapterViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root drops the row layout's root layout_ attributes, leaving
        // RecyclerView to supply default layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.seconpageitemspeparaion, null);

        return new ChapterViewHolder2(view);
    }


}
