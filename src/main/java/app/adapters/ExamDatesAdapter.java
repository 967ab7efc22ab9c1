package app.adapters;

import android.content.Context;

import com.renvinia.renvinia.NewItems.Model.Model.ExamDatesModel;

import java.util.List;

public class ExamDatesAdapter extends NewItemsAdapter<ExamDatesModel> {
    public ExamDatesAdapter(Context context, List<ExamDatesModel> items) {
        super(context, items);
    }

    @Override
    String universityName(ExamDatesModel item) {
        return item.ExamUniName;
    }

    @Override
    String unit(ExamDatesModel item) {
        return item.ExamUnit;
    }
}
