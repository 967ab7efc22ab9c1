/*
 * Binds each notice in the list to a defenceitems row, taking the title from ItemsName and the
 * date from puBDateS, and gives the row the falldown animation. Each bind installs a new click
 * listener on the holder. When a row is tapped, the listener stores that notice in AppData.defence
 * and then starts FourthPage with the notice's PDF link in the PATH extra.
 */
package defence;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import app.common.AppData;

import com.renvinia.renvinia.DefenceModel;
import com.renvinia.renvinia.R;
import com.renvinia.renvinia.University.Activity.FourthPage;

import java.util.List;

import listener.ItemClickListener;

/**
 * Shows defence notices; a tapped row is kept in AppData.defence and opens FourthPage with its PDF.
 */
public class DefenceAdapter extends RecyclerView.Adapter<DefenceHolder> {

    /**
     * Used both to inflate rows and to start FourthPage; DefenceListFragment passes getActivity()
     * here.
     */
    Context context;
    /**
     * Kept as passed in, not copied; its size is the row count, and taps read from it at the bound
     * position.
     */
    List<DefenceModel> notices;

    public DefenceAdapter(Context context, List<DefenceModel> notices) {
        this.context = context;
        this.notices = notices;
    }

    @Override
    public DefenceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.defenceitems, parent, false);
        return new DefenceHolder(itemView);
    }

    @Override
    public void onBindViewHolder(DefenceHolder holder, final int position) {
        holder.titleView.setText(notices.get(position).ItemsName);
        holder.datesView.setText(notices.get(position).puBDateS);
        holder.itemLayout.setAnimation(AnimationUtils.loadAnimation(context, R.anim.falldown));
        holder.setClickListener(new ItemClickListener() {
            @Override
            public void onClick(View view) {
                // Set before startActivity, so AppData.defence already names the chosen notice
                // when FourthPage starts.
                AppData.defence = notices.get(position);
                Intent intent = new Intent(context, FourthPage.class);
                intent.putExtra("PATH", notices.get(position).getPdf_Url());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return notices.size();
    }
}
