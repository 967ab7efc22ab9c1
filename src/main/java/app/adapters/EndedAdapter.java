package app.adapters;

import android.content.Context;

import com.renvinia.renvinia.NewItems.Model.Model.EndedModel;

import java.util.List;

public class EndedAdapter extends NewItemsAdapter<EndedModel> {
    public EndedAdapter(Context context, List<EndedModel> items) {
        super(context, items);
    }

    @Override
    String universityName(EndedModel item) {
        return item.endedUniName;
    }

    @Override
    String unit(EndedModel item) {
        return item.endedUnit;
    }
}
