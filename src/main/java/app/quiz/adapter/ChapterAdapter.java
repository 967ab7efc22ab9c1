/*
 * Lists chapters and shows each chapter's Items text with a grow-in animation. Tapping a row
 * stores that chapter in the shared AppData.chapter field and then opens SliderActivity. The
 * chapter must be written before the activity starts, so the new screen can find the choice in
 * that field.
 */
package app.quiz.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.Peparation.Activity.SliderActivity;
import com.renvinia.renvinia.Peparation.Model.ChapterModel;
import com.renvinia.renvinia.R;

import java.util.List;

import app.common.AppData;
import listener.ItemClickListener;

public class ChapterAdapter extends RecyclerView.Adapter<ChapterViewHolder>{
    Context context;
    List<ChapterModel> chapters;

    public ChapterAdapter(Context context, List<ChapterModel> chapters) {
        this.context = context;
        this.chapters = chapters;
    }

    @Override
    public int getItemCount() {
        return chapters.size();
    }

    @Override
    public void onBindViewHolder(ChapterViewHolder holder, int position) {
        holder.titleView.setText(chapters.get(position).Items);
        // The animation is attached again on every bind, so recycled rows also grow in as they
        // scroll into view.
        holder.itemLayout.setAnimation(AnimationUtils.loadAnimation(context,R.anim.smalltobigmedi));
        // Each bind replaces the holder's listener with one that captures this bind's position, so
        // a recycled row opens the chapter it now shows.
        holder.setListener(new ItemClickListener() {
            @Override
            public void onClick(View v) {
                AppData.chapter=chapters.get(position);
                context.startActivity(new Intent(context, SliderActivity.class));
            }
        });

    }

    @Override
    public ChapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.seconpageitemspeparaion,null);
        return new ChapterViewHolder(view);
    }
}
