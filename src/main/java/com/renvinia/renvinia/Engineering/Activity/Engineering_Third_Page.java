/*
 * Shows notices for the item held in AppData.publicEng: its Items text as the title and a list
 * fetched by AppApi.getPublicEngThird with its ID. onCreate sets up the banner ad and the status
 * bar color, finds the views, and calls loadNotices last. Callbacks run on the main thread. There
 * onSubscribe registers the request and shows the loading indicators. onNext either fills the list
 * through showList or, when the list is empty, hides it and shows a fixed toast. onError or
 * onComplete hides the indicators, and onDestroy cancels the request through the disposables bag.
 */
package com.renvinia.renvinia.Engineering.Activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.Engineering.Model.EngineeringThirdPageModel;
import com.renvinia.renvinia.R;
import com.renvinia.renvinia.Retrofit.AppApi;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;

import io.reactivex.Observer;

import java.util.List;

import app.listing.EngineeringNoticeAdapter;
import app.common.AppData;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class Engineering_Third_Page extends AppCompatActivity {
    private RecyclerView  recyclerView;
    private ProgressBar progressBar;
    private TextView titleText;
    AppApi apiService;

    private AdView adView;
    private TextView loadingText;

    /**
     * Holds the one request made per creation; it is disposed only in onDestroy.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * publicEngId is passed straight to getPublicEngThird; onCreate supplies AppData.publicEng.ID.
     */
    private void loadNotices(final String publicEngId) {
        // The call runs on the IO scheduler and the callbacks run on the main thread, since each
        // one changes views.
        apiService.getPublicEngThird(publicEngId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<EngineeringThirdPageModel>>() {
                    @Override
                    public void onSubscribe(final Disposable disposable) {
                        // Stored so onDestroy can dispose it; no callbacks reach the views after
                        // that.
                        disposables.add(disposable);
                        //show a progress bar
                        progressBar.setVisibility(View.VISIBLE);
                        loadingText.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(final List<EngineeringThirdPageModel> notices) {
                        // An empty result attaches no adapter: the list is hidden, the indicators
                        // are hidden here rather than waiting for onComplete, and a fixed toast is
                        // shown.
                        if(notices.isEmpty()){
                            recyclerView.setVisibility(View.INVISIBLE);
                            progressBar.setVisibility(View.INVISIBLE);
                            loadingText.setVisibility(View.INVISIBLE);
                            Toast.makeText(Engineering_Third_Page.this, "\u098f\u0996\u09a8\u09cb \u09aa\u09cd\u09b0\u0995\u09be\u09b6\u09bf\u09a4 \u09b9\u09df\u09a8\u09bf", Toast.LENGTH_SHORT).show();
                        }
                        else{
                            // The list is made visible again in case it was hidden, and the
                            // indicators are hidden here, so onComplete only repeats that.
                            showList(notices);
                            //show the list
                            recyclerView.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.INVISIBLE);
                            loadingText.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onError(final Throwable e) {
                        // Shows a fixed toast and hides the indicators, leaving the list as it
                        // was; the request is not retried.
                        Toast.makeText(Engineering_Third_Page.this, "Check Your Internet Connection!", Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.INVISIBLE);
                        loadingText.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onComplete() {
                        // Runs after the last onNext and never together with onError, so it is the
                        // normal end of loading.
                        progressBar.setVisibility(View.INVISIBLE);
                        loadingText.setVisibility(View.INVISIBLE);
                    }
                });
    }

    private void showList(final List<EngineeringThirdPageModel> notices) {

        // A new adapter is built on each call, with this activity as context.
        final EngineeringNoticeAdapter adapter = new EngineeringNoticeAdapter(this, notices);
        recyclerView.setAdapter(adapter);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_engineering__third__page);
        AudienceNetworkAds.initialize(this);
        adView = new AdView(this, getString(R.string.bannerad), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();
        //we will change the color of status bar from here on below line.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Context.getColor exists from API 23 (M); older versions read the same color through
            // the Resources call below.
            getWindow().setStatusBarColor(getColor(R.color.Engineer_CPD));
        } else {
            getWindow().setStatusBarColor(getResources().getColor(R.color.Engineer_CPD));
        }
        // progressBar is found here and loadingText below, both before the load, since
        // onSubscribe shows them immediately.
        progressBar = findViewById(R.id.progressbares);

        apiService = AppData.createAppApi();
        recyclerView = findViewById(R.id.recycler_view_Scnd_eng);
        // Fixed size lets the list skip re-measuring when its content changes.
        recyclerView.setHasFixedSize(true);
        // use a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        titleText = findViewById(R.id.scnd_page_title);
        // AppData.publicEng must be set before this activity starts; its fields are read directly,
        // so a null value throws here.
        titleText.setText(AppData.publicEng.Items);
        loadingText = findViewById(R.id.loadingtextethird);
        // Called last, after loadingText is found, so onSubscribe can show both indicators.
        loadNotices(AppData.publicEng.ID);
    }

    @Override
    protected void onDestroy() {
        // Cancels an unfinished request when the screen is destroyed; loading happens only in
        // onCreate, so a request still running when the screen stops goes on and fills the list
        // on return.
        disposables.dispose();
        super.onDestroy();
    }
}
