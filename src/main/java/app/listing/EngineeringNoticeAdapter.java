/*
 * Shows notice models as rows with a name and date, and animates the name and the row container on
 * each bind. A row click saves that model in the shared AppData.engineeringThirdPage field. It
 * then opens FourthPage with the model's PDF URL as the "PATH" extra.
 */
package app.listing;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppData;
import com.renvinia.renvinia.Engineering.Model.EngineeringThirdPageModel;
import com.renvinia.renvinia.R;
import com.renvinia.renvinia.University.Activity.FourthPage;
import listener.ItemClickListener;

import java.util.List;

public class EngineeringNoticeAdapter extends RecyclerView.Adapter<EngineeringNoticeViewHolder> {
    Context context;
    List<EngineeringThirdPageModel> items;

    public EngineeringNoticeAdapter(Context context, List<EngineeringThirdPageModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull EngineeringNoticeViewHolder holder, final int position) {
        holder.nameText.setText(items.get(position).NoticeName);
        holder.dateText.setText(items.get(position).pUbDates);
        // Loaded anew on each bind, so every row runs its own copy and replays it whenever it is
        // rebound while scrolling.
        final Animation falldown = AnimationUtils.loadAnimation(context,R.anim.falldown);
        holder.nameText.setAnimation(falldown);
        final Animation smallToBig = AnimationUtils.loadAnimation(context,R.anim.smalltobigmedi);
        holder.layout.setAnimation(smallToBig);
        // A recycled holder gets a new listener on each bind, so a click refers to the item most
        // recently bound to that row.
        holder.setClickListener(new ItemClickListener() {
            @Override
            public void onClick(View view) {
                // The shared field is set before the activity starts.
                AppData.engineeringThirdPage = items.get(position);
                EngineeringThirdPageModel model = items.get(position);
                Intent intent = new Intent(context,FourthPage.class);
                intent.putExtra("PATH",model.getPdf_Url());
                context.startActivity(intent);

            }
        });
    }

    @NonNull
    @Override
    public EngineeringNoticeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row root's layout_ attributes from the XML are not
        // applied.
        View view = LayoutInflater.from(context).inflate(R.layout.seconpageitemsengineering,null);
        return new EngineeringNoticeViewHolder(view);
    }
}
