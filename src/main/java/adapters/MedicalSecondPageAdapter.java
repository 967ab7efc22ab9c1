package adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import app.common.AppData;
import listener.ItemClickListener;

import com.renvinia.renvinia.Medical.Model.MedicalScndPageModel;
import com.renvinia.renvinia.R;
import com.renvinia.renvinia.University.Activity.FourthPage;

import java.util.List;

/**
 * The PDFs of one medical college by ItemsMedi. A tap keeps the item in AppData.medicalSecondPage
 * and opens its PDF in FourthPage.
 */
public class MedicalSecondPageAdapter extends RecyclerView.Adapter<MedicalSecondPageHolder> {
    Context context;
    List<MedicalScndPageModel> items;

    public MedicalSecondPageAdapter(Context context, List<MedicalScndPageModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(MedicalSecondPageHolder holder, final int position) {
        holder.nameView.setText(items.get(position).ItemsMedi);
        holder.layout.setAnimation(AnimationUtils.loadAnimation(context, R.anim.smalltobigmedi));
        holder.setClickListener(new ItemClickListener() {
            @Override
            public void onClick(View view) {
                AppData.medicalSecondPage = items.get(position);
                Intent intent = new Intent(context, FourthPage.class);
                intent.putExtra("PATH", items.get(position).getPdf_Url());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public MedicalSecondPageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.seconpageitemspubeng, parent, false);
        return new MedicalSecondPageHolder(view);
    }
}
