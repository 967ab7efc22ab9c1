/*
 * Holds the views of one medical notice row, looked up by id in the medical item layout, and hands
 * clicks on the whole row to the listener the adapter most recently set.
 */
package app.notification.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.R;

import listener.ItemClickListener;

class MediNotifHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView titleView;
    public LinearLayout notifLayout;
    ItemClickListener clickListener;
    public TextView datesView;
 public MediNotifHolder(View itemView) {
     super(itemView);
     notifLayout = itemView.findViewById(R.id.medinotiflinar);
     titleView = itemView.findViewById(R.id.circularitemid);
     datesView = itemView.findViewById(R.id.medinotifdates);
     // A TextView must be selected to marquee-scroll, if its layout enables marquee ellipsizing.
     titleView.setSelected(true);
     itemView.setOnClickListener(this);
 }
  public void setClickListener(ItemClickListener itemClickListener){
      this.clickListener = itemClickListener;

  }
    @Override
    public void onClick(View view) {
     // A click before setClickListener has run would throw NullPointerException; the adapter
     // installs a listener on every bind.
     clickListener.onClick(view);
    }
}
