/*
 * Binds a list of PrivateUniScndPageModel rows into ThirdPageViewHolder views, showing each item's
 * Items text with a scale animation on the row container. A tap records the tapped model in
 * AppData.privateUniSecondPage and starts FourthPage with the model's pdf URL under the "PATH"
 * extra. The holder type is shared with ThirdPageAdapter, but this adapter never touches its
 * dateText.
 */
package app.university.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import app.common.AppData;
import listener.ItemClickListener;

import com.renvinia.renvinia.R;
import com.renvinia.renvinia.University.Activity.FourthPage;
import com.renvinia.renvinia.University.Model.PrivateUniScndPageModel;

import java.util.List;

/**
 * Display program other pdf
 */

public class PdfListAdapter extends RecyclerView.Adapter<ThirdPageViewHolder> {
    Context context;
    List<PrivateUniScndPageModel> items;

    public PdfListAdapter(Context context,List<PrivateUniScndPageModel> items){
        this.context=context;
        this.items=items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ThirdPageViewHolder holder, int position) {
        holder.nameText.setText(items.get(position).Items);
        // loadAnimation builds a fresh Animation object on every bind, so recycled rows do not
        // share one instance.
        holder.layout.setAnimation(AnimationUtils.loadAnimation(context,R.anim.smalltobigmedi));

        // The listener reads the position from this bind, and rebinding the holder replaces the
        // listener, so a tap refers to the row last bound to this holder.
        holder.setClickListener (new ItemClickListener() {
            @Override
            public void onClick(View view) {
                AppData.privateUniSecondPage = items.get (position);

                PrivateUniScndPageModel model =items.get(position);

                Intent intent = new Intent(context, FourthPage.class);
                intent.putExtra("PATH", model.getPdf_Url());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public ThirdPageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated layout must contain thirdpageitemid and thirdpagelayout, since the holder
        // constructor dereferences the first and onBindViewHolder the second.
        View view = LayoutInflater.from(context).inflate(R.layout.thirdpageitemspri, null);
        return new ThirdPageViewHolder(view);
    }
}
