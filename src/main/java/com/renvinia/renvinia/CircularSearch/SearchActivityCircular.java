/*
 * Loads the full circular list from AppApi.getCircular and shows it under a toolbar titled "All
 * Notification", with a banner ad. onCreate sets up the views and the ad, then calls loadCircular,
 * whose callbacks run on the main thread. onSubscribe registers the request and shows the loading
 * indicators. onNext either shows the list through showCircularList or, for an empty list, hides
 * the list and shows a fixed toast. onError or onComplete hides the indicators, and onDestroy
 * cancels the request through the disposables bag.
 */
package com.renvinia.renvinia.CircularSearch;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.CircularSearch.Model.CirculcarModel;
import com.renvinia.renvinia.R;
import com.renvinia.renvinia.Retrofit.AppApi;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;

import io.reactivex.Observer;

import java.util.List;

import circulars.CircularSearchAdapter;
import app.common.AppData;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SearchActivityCircular extends AppCompatActivity {
    private Toolbar toolbar;

    private RecyclerView recyclerView;
/**
 * Latest adapter; it is replaced on every showCircularList call.
 */
CircularSearchAdapter adapter;

    AppApi apiService;

    private RelativeLayout rootLayout;
    private TextView loadingText;
    private ProgressBar progressBar;
    private CompositeDisposable disposables = new CompositeDisposable();

    private AdView adView;
    /**
     * Builds a fresh adapter for each result with this activity as context and stores it in
     * adapter before attaching it.
     */
    private void showCircularList(final List<CirculcarModel> circulars) {
        adapter = new CircularSearchAdapter(this,circulars);
        recyclerView.setAdapter(adapter);
    }

    private void loadCircular() {

        // Network work runs on the IO scheduler and the callbacks run on the main thread, so they
        // may change views; onSubscribe is called during subscribe itself.
        apiService.getCircular().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CirculcarModel>>() {
                    @Override
                    public void onSubscribe(final Disposable disposable) {
                        // Registered so onDestroy can cancel an unfinished request.
                        disposables.add(disposable);
                        //show a progress bar
                        progressBar.setVisibility(View.VISIBLE);
                        loadingText.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(final List<CirculcarModel> circulars) {
                     // An empty result attaches no adapter: the list is hidden, the indicators are
                     // hidden here rather than waiting for onComplete, and a fixed toast is shown.
                     if(circulars.isEmpty()){
                         recyclerView.setVisibility(View.INVISIBLE);
                         progressBar.setVisibility(View.INVISIBLE);
                         loadingText.setVisibility(View.INVISIBLE);
                         Toast.makeText(SearchActivityCircular.this, "\u098f\u0996\u09a8\u09cb \u09aa\u09cd\u09b0\u0995\u09be\u09b6\u09bf\u09a4 \u09b9\u09df\u09a8\u09bf", Toast.LENGTH_SHORT).show();
                     }
                     else{
                         // The list is made visible again in case an earlier empty result hid it,
                         // and the indicators are hidden here, so onComplete only repeats that.
                         showCircularList(circulars);
                         //show the list
                         recyclerView.setVisibility(View.VISIBLE);
                         progressBar.setVisibility(View.INVISIBLE);
                         loadingText.setVisibility(View.INVISIBLE);
                     }
                    }

                    @Override
                    public void onError(final Throwable e) {
                        // Hides the indicators after a fixed toast; the list stays as it was and
                        // the request is not retried.
                        Toast.makeText(SearchActivityCircular.this, "Check Your Internet Connection! or Try Again", Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.INVISIBLE);
                        loadingText.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onComplete() {
                        // Only one of onError and onComplete runs; after a normal onNext, this
                        // hides indicators that are already hidden.
                        progressBar.setVisibility(View.INVISIBLE);
                        loadingText.setVisibility(View.INVISIBLE);
                    }
                });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        toolbar=findViewById(R.id.toolBar);
        toolbar.setTitle("All Notification");
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setBackgroundColor(Color.parseColor("#00a2c8"));
        // Both indicators are found before loadCircular, since onSubscribe shows them straight
        // away.
        progressBar = findViewById(R.id.progressbarsv);
        loadingText = findViewById(R.id.loadingtextsv);

        apiService = AppData.createAppApi();

        rootLayout = findViewById(R.id.activity_search);

        recyclerView = findViewById(R.id.recyclerView_Search);
        // Fixed size lets the list skip re-measuring when its content changes.
        recyclerView.setHasFixedSize(true);
        // use a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The ad SDK is initialized before the AdView is built from the bannerad placement string.
        AudienceNetworkAds.initialize(this);
        adView = new AdView(this, getString(R.string.bannerad), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();
        // The layout manager built above is attached only here, after the ad setup but still
        // before loadCircular.
        recyclerView.setLayoutManager(layoutManager);
        loadCircular();
    }

    @Override
    protected void onDestroy() {
        // Cancels a request still running. Loading happens only in onCreate, so a request still
        // running when the screen stops goes on and fills the list on return.
        disposables.dispose();
        super.onDestroy();

    }


}
