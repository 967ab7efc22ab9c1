/*
 * Lists subjects as clickable rows, each showing the subject's SubName. A tap stores that subject
 * in the static AppData.hscSubModel and then starts Hsc_Quiz_Activity with an Intent that carries
 * no extras. SubjectHolder sends item clicks to whatever ItemClickListener the latest bind
 * installed. Because of that, each tap acts on the subject the row is showing at that moment.
 */
package app.quiz.hsc;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.HSCQUIZ.Activity.Hsc_Quiz_Activity;
import com.renvinia.renvinia.HSCQUIZ.Model.Hsc_Sub_Model;
import com.renvinia.renvinia.R;

import java.util.List;

import app.common.AppData;
import listener.ItemClickListener;

public class SubjectAdapter extends RecyclerView.Adapter<SubjectAdapter.SubjectHolder> {

    Context context;
    List<Hsc_Sub_Model> subjects;

    public SubjectAdapter(Context context, List<Hsc_Sub_Model> subjects) {
        this.context = context;
        this.subjects = subjects;
    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SubjectHolder holder, int position) {

        holder.subjectName.setText(subjects.get(position).SubName);
        holder.container.setAnimation(AnimationUtils.loadAnimation(context, R.anim.falldown));
        
        // A new listener is installed on every bind and replaces the one left from the holder's
        // previous row. The position it captures is therefore always the row the holder now shows.
        holder.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onClick(View view) {

                // The subject is stored before startActivity is called, so AppData already holds
                // it when the new activity is launched.
                AppData.hscSubModel = subjects.get(position);
                context.startActivity(new Intent(context, Hsc_Quiz_Activity.class));

            }
        });
    }

    @NonNull
    @Override
    public SubjectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.hsc_quiz_sub,null);

        return new SubjectHolder(view);
    }

    /**
     * The holder registers itself as the click handler for the whole row and passes each click to
     * the listener set by the adapter.
     */
    class SubjectHolder extends  RecyclerView.ViewHolder implements View.OnClickListener{

        ItemClickListener listener;
        TextView subjectName;
        RelativeLayout container;

        public SubjectHolder(@NonNull View itemView) {
            super(itemView);
            subjectName = itemView.findViewById(R.id.hscquizsub);
            container = itemView.findViewById(R.id.quizsub);
            itemView.setOnClickListener(this);
        }

        public void setOnItemClickListener(ItemClickListener listener){
            this.listener = listener;
        }
        @Override
        public void onClick(View view) {

            // This call depends on onBindViewHolder having set listener before the row can be
            // tapped.
            listener.onClick(view);
        }
    }
}
