/*
 * Lists SecondPageModel entries with a scale animation on the row container and a falldown
 * animation on its text. Each tap records the tapped model in AppData.secondPage before branching
 * on its index. The pdf branch hands the model's getAboutpdf value to FourthPage under the "PATH"
 * extra, the same key the other pdf lists use.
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
import com.renvinia.renvinia.University.Activity.ThirdPage;
import com.renvinia.renvinia.University.Model.SecondPageModel;

import java.util.List;

/**
 * Displays the second page items; the first item opens its pdf, the others open the third page.
 */
public class SecondPageAdapter extends RecyclerView.Adapter<SecondPageViewHolder> {

  List<SecondPageModel> items;
  Context context;

  public SecondPageAdapter(Context context,List<SecondPageModel> items){
    this.context=context;
    this.items=items;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public void onBindViewHolder(SecondPageViewHolder holder, final int position) {

    holder.layout.setAnimation(AnimationUtils.loadAnimation(context,R.anim.smalltobigmedi));
    holder.itemText.setText(items.get(position).SecondPageitems);
    holder.itemText.setAnimation(AnimationUtils.loadAnimation(context,R.anim.falldown));
    holder.setClickListener (new ItemClickListener() {
      @Override
      public void onClick(View view) {
        // Only index 0 takes the pdf branch. With three items, tapping index 2 assigns
        // items.get(2) to AppData.secondPage and starts ThirdPage with no extra.
        if(position ==0){
          AppData.secondPage=items.get (position);

          SecondPageModel model= items.get(position);

          Intent intent= new Intent(context,FourthPage.class);
          intent.putExtra("PATH",model.getAboutpdf());
          // startActivities with a one-element array launches just this one intent.
          context.startActivities(new Intent[]{intent});
        }else {
          AppData.secondPage=items.get (position);
          context.startActivity(new Intent(context, ThirdPage.class));
        }
      }
    });

  }

  @Override
  public SecondPageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // seconpageitems must contain unisecondpagelayout and secondpageitemid, which
    // SecondPageViewHolder uses.
    View view= LayoutInflater.from(context).inflate(R.layout.seconpageitems,null);
    return new SecondPageViewHolder(view);
  }
}
