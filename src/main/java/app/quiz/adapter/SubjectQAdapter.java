/*
 * Lists subjects by their suBname text, and on a tap stores the tapped SubjectQModel in
 * AppData.subjectQ and starts BossActivity. Rows reuse the scndpageq layout and its scndpageqitem
 * view, the same as the year list. Each holder forwards item clicks to the listener set in its
 * latest bind.
 */
package app.quiz.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.AppData;
import com.renvinia.renvinia.Peparation.Activity.BossActivity;
import com.renvinia.renvinia.Peparation.Model.SubjectQModel;
import com.renvinia.renvinia.R;
import listener.ItemClickListener;

import java.util.List;

public class SubjectQAdapter extends RecyclerView.Adapter<SubjectQAdapter.SubjectViewHolder> {

    List<SubjectQModel> subjects;
    Context context;

    public SubjectQAdapter(Context context, List<SubjectQModel> subjects) {
        this.context = context;
        this.subjects = subjects;
    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }

    @Override
    public void onBindViewHolder(final SubjectViewHolder holder, final int position) {
        holder.nameView.setText(subjects.get(position).suBname);
        holder.nameView.setAnimation(AnimationUtils.loadAnimation(context, R.anim.falldown));

        // Replaced on every bind, so a click uses the position of the row the holder now shows.
        holder.setItemClickListener(new ItemClickListener() {
            @Override
            public void onClick(View view) {
                // Set before startActivity so AppData.subjectQ holds the tapped subject when the
                // launch is requested. BossActivity is also the screen whose static views
                // QuestionAdapter updates.
                AppData.subjectQ = subjects.get(position);
                context.startActivity(new Intent(context, BossActivity.class));
            }
        });
    }

    @Override
    public SubjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // With a null root, the item's root layout attributes from XML are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.scndpageq, null);
        return new SubjectViewHolder(view);
    }


    class SubjectViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView nameView;
        ItemClickListener clickListener;

        public SubjectViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.scndpageqitem);

            itemView.setOnClickListener(this);
        }

        public void setItemClickListener(ItemClickListener itemClickListener) {
            clickListener = itemClickListener;
        }

        @Override
        public void onClick(View v) {
            // Depends on setItemClickListener having run first, which happens on every bind.
            clickListener.onClick(v);
        }
    }
}
