package app.adapters;

import android.content.Context;

import com.renvinia.renvinia.NewItems.Model.Model.UnpublishedModel;

import java.util.List;

public class UnpublishedAdapter extends NewItemsAdapter<UnpublishedModel> {
    public UnpublishedAdapter(Context context, List<UnpublishedModel> items) {
        super(context, items);
    }

    @Override
    String universityName(UnpublishedModel item) {
        return item.unPubUniName;
    }

    @Override
    String unit(UnpublishedModel item) {
        return item.unPubUnit;
    }
}
