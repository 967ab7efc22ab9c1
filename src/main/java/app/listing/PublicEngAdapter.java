/*
 * Lists public engineering models by their Items text and animates the text and its container on
 * each bind. A click stores the chosen model in AppData.publicEng. Depending on the row position,
 * it then opens FourthPage with the model's PDF path or opens Engineering_Third_Page.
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
import com.renvinia.renvinia.Engineering.Activity.Engineering_Third_Page;
import com.renvinia.renvinia.Engineering.Model.PublicEngModel;
import com.renvinia.renvinia.R;
import com.renvinia.renvinia.University.Activity.FourthPage;
import listener.ItemClickListener;

import java.util.List;

public class PublicEngAdapter extends RecyclerView.Adapter<PublicEngViewHolder> {
    Context context;
    List<PublicEngModel> items;

    public PublicEngAdapter(Context context, List<PublicEngModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PublicEngViewHolder holder, final int position) {

        holder.itemText.setText(items.get(position).Items);
        // Fresh animation objects per bind, so each rebound row replays them.
        final Animation stobig = AnimationUtils.loadAnimation(context,R.anim.smalltobigmedi);
        final Animation falldown = AnimationUtils.loadAnimation(context,R.anim.falldown);
        holder.container.setAnimation(stobig);
        holder.itemText.setAnimation(falldown);
        holder.setClickListener(new ItemClickListener() {
            @Override
            public void onClick(View view) {
                // Rows 0 and 3, the first and fourth, open the PDF screen with getaBoutPdF as
                // "PATH". Every other row, for example position 1, opens Engineering_Third_Page
                // with no extras.
                if(position==0||position==3){

                    AppData.publicEng = items.get(position);
                    PublicEngModel model = items.get(position);
                    Intent fourpageintent = new Intent(context,FourthPage.class);
                    fourpageintent.putExtra("PATH",model.getaBoutPdF());
                    // The array holds one Intent, so this starts only the FourthPage activity.
                    context.startActivities(new Intent[]{fourpageintent});


                }else{
                    AppData.publicEng = items.get(position);
                    Intent intent = new Intent(context,Engineering_Third_Page.class);
                    context.startActivity(intent);

                }


            }
        });
    }



    @NonNull
    @Override
    public PublicEngViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated without a parent, like the other list adapters.
        View view = LayoutInflater.from(context).inflate(R.layout.seconpageitemspubeng,null);
        return new PublicEngViewHolder(view);
    }
}
