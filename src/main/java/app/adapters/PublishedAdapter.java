package app.adapters;

import android.content.Context;

import com.renvinia.renvinia.NewItems.Model.Model.PublishedListModel;

import java.util.List;

public class PublishedAdapter extends NewItemsAdapter<PublishedListModel> {
    public PublishedAdapter(Context context, List<PublishedListModel> items) {
        super(context, items);
    }

    @Override
    String universityName(PublishedListModel item) {
        return item.publishedUniName;
    }

    @Override
    String unit(PublishedListModel item) {
        return item.publishedUnit;
    }
}
