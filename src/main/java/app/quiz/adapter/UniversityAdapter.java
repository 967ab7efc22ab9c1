/*
 * Lists universities by Full_Name and starts the next step of the flow. A tap saves the tapped
 * UniversityModel in AppData.university and then opens SecondPageQ. The nested holder finds the
 * name view once, selects it, and routes a row tap to the listener bound last.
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

import com.renvinia.renvinia.Peparation.Activity.SecondPageQ;
import com.renvinia.renvinia.R;
import com.renvinia.renvinia.University.Model.UniversityModel;

import java.util.List;

import app.common.AppData;
import listener.ItemClickListener;

public class UniversityAdapter extends RecyclerView.Adapter<UniversityAdapter.UniversityViewHolder>{

    Context context;
    List<UniversityModel> universities;

    public UniversityAdapter(Context context, List<UniversityModel> universities) {
        this.context = context;
        this.universities = universities;
    }

    @Override
    public int getItemCount() {
        return universities.size();
    }

    @Override
    public void onBindViewHolder(UniversityViewHolder holder, int position) {

        holder.titleView.setText(universities.get(position).Full_Name);
        // The falldown animation is attached again on each bind, so recycled rows animate as well.
        holder.titleView.setAnimation(AnimationUtils.loadAnimation(context,R.anim.falldown));
        // The anonymous listener captures this bind's position. A rebind swaps it out, so a
        // recycled row opens the university it now shows.
        holder.setListener(new ItemClickListener() {
            @Override
            public void onClick(View v) {
                // The shared field is written before startActivity, so the choice is already in
                // place when SecondPageQ starts.
                AppData.university=universities.get(position);
                context.startActivity(new Intent(context, SecondPageQ.class));

            }
        });

    }

    @Override
    public UniversityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.itemqui,null);
        return new UniversityViewHolder(view);
    }

   class UniversityViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView titleView;
        ItemClickListener listener;

        public UniversityViewHolder(View itemView) {
            super(itemView);
            titleView=itemView.findViewById(R.id.uninameee);
            // The title is selected so it can marquee-scroll when its layout allows it. This is
            // done once here because the view survives recycling.
            titleView.setSelected(true);
            itemView.setOnClickListener(this);



        }

        public void setListener(ItemClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            listener.onClick(v);

        }
    }
}
