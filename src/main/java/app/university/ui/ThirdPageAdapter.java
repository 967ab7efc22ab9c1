/*
 * Binds ThirdPage_Model notices into ThirdPageViewHolder rows, taking the name from NoticeName and
 * the date text from pubDateS, with a scale animation on the row container. A tap records the
 * model in AppData.thirdPage and starts FourthPage with getPdf_Url under the "PATH" extra.
 * PdfListAdapter follows the same flow for its own model.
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
import com.renvinia.renvinia.University.Model.ThirdPage_Model;

import java.util.List;

/**
 * Displays notice pdf list.
 */
public class ThirdPageAdapter extends RecyclerView.Adapter<ThirdPageViewHolder> {

  Context context;
  List<ThirdPage_Model> items;

  public ThirdPageAdapter(Context context,List<ThirdPage_Model> items){
    this.context=context;
    this.items=items;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public void onBindViewHolder(ThirdPageViewHolder holder, int position) {
    holder.nameText.setText(items.get(position).NoticeName);
    // Unlike PdfListAdapter, this adapter fills dateText, so the thirdpageitems layout must
    // contain thirdpagedateid or this line throws.
    holder.dateText.setText(items.get(position).pubDateS);
    holder.layout.setAnimation(AnimationUtils.loadAnimation(context,R.anim.smalltobigmedi));
    holder.setClickListener (new ItemClickListener() {
      @Override
      public void onClick(View view) {
        AppData.thirdPage=items.get (position);

        ThirdPage_Model model= items.get(position);

        Intent intent= new Intent(context,FourthPage.class);
        intent.putExtra("PATH",model.getPdf_Url());
        context.startActivity(intent);
      }
    });

  }

  @Override
  public ThirdPageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Inflating with a null parent means the layout_ attributes on the row's root are not resolved
    // against the RecyclerView.
    View view= LayoutInflater.from(context).inflate(R.layout.thirdpageitems,null);
    return new ThirdPageViewHolder(view);
  }
}
