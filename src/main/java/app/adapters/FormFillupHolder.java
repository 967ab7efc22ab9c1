/*
 * Looks up the three text views and the container of one form fill-up row. It registers no click
 * handling, since its adapter only displays data.
 */
package app.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.R;

class FormFillupHolder extends RecyclerView.ViewHolder {
    TextView universityView,startDateView,endDateView;
    LinearLayout container;
    public FormFillupHolder(View itemView) {
        super(itemView);
        universityView=itemView.findViewById(R.id.uni);
        startDateView=itemView.findViewById(R.id.stardate);
        endDateView=itemView.findViewById(R.id.enddate);
        container=itemView.findViewById(R.id.formfillupcontainer);
    }
}
