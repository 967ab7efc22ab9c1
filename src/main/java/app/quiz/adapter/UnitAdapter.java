/*
 * Lists UnitModelQ entries by UnitName. A tap puts the tapped unit in AppData.unitModel and then
 * opens SubjectQ, so the choice is stored before the next screen starts. Rows reuse the scndpageq
 * layout that MediQAdapter also uses. The nested holder keeps the title view and forwards a row
 * tap to the listener bound last.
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

import com.renvinia.renvinia.Peparation.Activity.SubjectQ;
import com.renvinia.renvinia.Peparation.Model.UnitModelQ;
import com.renvinia.renvinia.R;

import java.util.List;

import app.common.AppData;
import listener.ItemClickListener;

public class UnitAdapter extends RecyclerView.Adapter<UnitAdapter.UnitViewHolder>{
    Context context;
    List<UnitModelQ> units;

    public UnitAdapter(Context context, List<UnitModelQ> units) {
        this.context = context;
        this.units = units;
    }

    @Override
    public int getItemCount() {
        return units.size();
    }

    @Override
    public void onBindViewHolder(UnitViewHolder holder, int position) {
        holder.titleView.setText(units.get(position).UnitName);
        // This uses the falldown animation rather than the grow-in one used by the chapter and
        // MediQ lists, and attaches it again on each bind.
        holder.titleView.setAnimation(AnimationUtils.loadAnimation(context,R.anim.falldown));
        // Rebinding replaces the listener, so each tap uses the position from the row's latest
        // bind.
        holder.setListener(new ItemClickListener() {
            @Override
            public void onClick(View v) {
                AppData.unitModel=units.get(position);
                context.startActivity(new Intent(context, SubjectQ.class));

            }
        });
    }

    @Override
    public UnitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.scndpageq,null);
        return new UnitViewHolder(view);
    }
    class UnitViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView titleView;
        ItemClickListener listener;

        public UnitViewHolder(View itemView) {
            super(itemView);
            titleView=itemView.findViewById(R.id.scndpageqitem);
            itemView.setOnClickListener(this);

        }

        public void setListener(ItemClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            // This fires only after a bind has set the listener.
            listener.onClick(v);
        }
    }
}
