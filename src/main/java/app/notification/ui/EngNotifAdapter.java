/*
 * Supplies a RecyclerView with rows built from a list of engineering notices. Each row shows the
 * notice's name and date and plays the falldown animation when it is bound. Tapping a row stores
 * that notice in AppData.engNotif and opens FourthPage, passing the notice's PDF URL as the "PATH"
 * extra. EngNotifHolder owns the row views and forwards clicks, while this adapter supplies the
 * data and installs a new click listener on every bind.
 */
package app.notification.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import app.common.AppData;

import com.renvinia.renvinia.Notification.Model.Model_Eng_Notif;
import com.renvinia.renvinia.R;
import com.renvinia.renvinia.University.Activity.FourthPage;

import java.util.List;

import listener.ItemClickListener;

public class EngNotifAdapter extends RecyclerView.Adapter<EngNotifHolder> {


    Context context;
  List<Model_Eng_Notif> notices;
    /**
     * Stores the caller's list itself rather than a copy, so later edits to that list appear only
     * after the adapter is notified.
     */
    public EngNotifAdapter(Context context, List<Model_Eng_Notif> notices){
   this.context = context;
   this.notices = notices;

  }
    @Override
    public EngNotifHolder onCreateViewHolder(ViewGroup parent, int viewType) {
             View itemView = LayoutInflater.from(context).inflate(R.layout.engineeringnotifitems,null);
                 return new EngNotifHolder(itemView);

    }

    @Override
    public void onBindViewHolder(EngNotifHolder holder, final int position) {
     holder.titleView.setText(notices.get(position).NoticeName);
     holder.datesView.setText(notices.get(position).pUbDates);
        // A new Animation is loaded on every bind, so a recycled row animates again each time it
        // is rebound while scrolling.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.falldown);
        holder.notifLayout.setAnimation(animation);
             // Replaces any listener left from an earlier bind, so a recycled holder always acts
             // on its latest position, which is looked up in notices at the moment of the tap.
             holder.setClickListener(new ItemClickListener() {
                 @Override
                 public void onClick(View view) {
                 // Assigned before startActivity, so AppData.engNotif already holds the tapped
                 // notice when FourthPage is launched.
                 AppData.engNotif = notices.get(position);
                 Model_Eng_Notif item = notices.get(position);
                 Intent intent = new Intent(context, FourthPage.class);
                 intent.putExtra("PATH",item.getPdf_Url());
                 context.startActivity(intent);
                 }
             });
    }


    @Override
    public int getItemCount() {
        return notices.size();
    }
}
