/*
 * Lists the preparation items. onCreate styles the toolbar, logs a Preparation_Tab analytics event
 * and loads a banner ad. loadItems then fetches the items through AppApi on an IO thread, and
 * showItems binds them with ItemsAdapter on the main thread. A failed request leaves the list
 * empty and shows a toast.
 */
package com.renvinia.renvinia.Peparation.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quiz.adapter.ItemsAdapter;
import app.common.AppData;

import com.renvinia.renvinia.Peparation.Model.PeparationItemsModel;
import com.renvinia.renvinia.R;
import com.renvinia.renvinia.Retrofit.AppApi;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class Peparation extends AppCompatActivity {
    private Toolbar toolbar;
    private AdView adView;

    private RecyclerView itemList;
    AppApi apiService;
    FirebaseAnalytics analytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.testppration);
        analytics = FirebaseAnalytics.getInstance(this);
        toolbar = findViewById(R.id.toolBar);
        toolbar.setTitle("Preparation");
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setBackgroundColor(Color.parseColor("#00a2c8"));
        Bundle eventParams = new Bundle();
        eventParams.putString("url", "putString");
        analytics.logEvent("Preparation_Tab", eventParams);


        ////calling banner add
        AudienceNetworkAds.initialize(this);

        // Create an ad view object
        adView = new AdView(this, getString(R.string.bannerad), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        itemList = findViewById(R.id.recycler_view_pepItem);
        // A fixed size means adapter changes do not alter the RecyclerView's own size, so it can
        // skip re-measuring itself.
        itemList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        itemList.setLayoutManager(layoutManager);
        apiService = AppData.createAppApi();

        loadItems();
    }

    private void loadItems() {
        apiService.getPeparationItems()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<PeparationItemsModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // Each emitted list replaces the adapter; an empty list shows an empty screen
                    // with no message.
                    @Override
                    public void onNext(List<PeparationItemsModel> itemsList) {

                        showItems(itemsList);

                    }

                    // Only a toast is shown; the request is not repeated and the list stays empty.
                    @Override
                    public void onError(Throwable e) {

                        Toast.makeText(Peparation.this, "Check Your Internet Connection!" + " or Server Problem", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * A new ItemsAdapter is built for each list, replacing any adapter already set.
     */
    private void showItems(List<PeparationItemsModel> itemsList) {
        ItemsAdapter adapter = new ItemsAdapter(this, itemsList);
        itemList.setAdapter(adapter);
    }
}
