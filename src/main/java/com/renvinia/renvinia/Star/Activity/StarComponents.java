/*
 * Fetches a list of StarModel items once, from onCreate, and shows them in a two-column
 * RecyclerView grid. progressBar and loadingText are visible while the request runs, and whichever
 * of onComplete or onError arrives hides them. The request runs on the io scheduler and its
 * callbacks return on the main thread, where showStars and the visibility changes touch views. Its
 * Disposable stays in disposables until onDestroy. onCreate also logs an analytics event, styles
 * the toolbar and loads a banner ad.
 */
package com.renvinia.renvinia.Star.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.R;
import com.renvinia.renvinia.Retrofit.AppApi;
import com.renvinia.renvinia.Star.Model.StarModel;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.adapters.StarAdapter;
import app.common.AppData;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class StarComponents extends AppCompatActivity {
    AppApi api;
    FirebaseAnalytics firebaseAnalytics;
    private AdView bannerAd;
    /**
     * Collects the subscription made by loadStars; once dispose() has run in onDestroy, RxJava
     * disposes anything later added to it at once.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private RecyclerView recyclerView;
    private Toolbar toolbar;
    private GridLayoutManager layoutManager;
    private ProgressBar progressBar;
    private TextView loadingText;



    /**
     * Each call makes one new subscription; an Rx stream ends with exactly one of onComplete or
     * onError, so hiding the indicators in both covers every finished request.
     */
    private void loadStars() {
        api.getStars()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<StarModel>>() {
                    @Override
                    public void onNext(List<StarModel> starModels) {

                        // A new adapter is built for each list, so a later emission would replace
                        // the grid rather than add to it.
                        showStars(starModels);
                    }

                    @Override
                    public void onComplete() {
                        progressBar.setVisibility(View.INVISIBLE);
                        loadingText.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only shows a toast; any adapter set earlier stays, and with
                        // none the grid stays empty, since nothing here retries.
                        Toast.makeText(StarComponents.this, "Check Your Internet Connection! or Try Again" , Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.INVISIBLE);
                        loadingText.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // d is handed to disposables before the indicators show, which ties this
                        // request to the disposables.dispose() call in onDestroy.
                        disposables.add(d);

                        // onSubscribe runs on the thread that called subscribe, here the main
                        // thread inside onCreate, so the indicators appear before the io work
                        // starts.
                        progressBar.setVisibility(View.VISIBLE);
                        loadingText.setVisibility(View.VISIBLE);

                    }
                });
    }

    private void showStars(List<StarModel> starList){
       StarAdapter adapter =new StarAdapter(StarComponents.this,starList);
               recyclerView.setAdapter(adapter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_star_components);
        api = AppData.createAppApi();
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle =new Bundle();
        bundle.putString("url","putString");
        // Logs "Star_Features" with a fixed "url" entry each time onCreate runs, including when
        // the activity is re-created.
        firebaseAnalytics.logEvent("Star_Features",bundle);
        AudienceNetworkAds.initialize(this);
        bannerAd =new AdView(this,getString(R.string.bannerad),AdSize.BANNER_HEIGHT_50);
        // The cast requires banner_container to be a LinearLayout in the layout; any other view
        // type throws ClassCastException here.
        ViewGroup adContainer =(LinearLayout)findViewById(R.id.banner_container);
        adContainer.addView(bannerAd);
        bannerAd.loadAd();
        toolbar=findViewById(R.id.toolbarstaractivity);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setBackgroundColor(Color.parseColor("#00a2c8"));
        setSupportActionBar(toolbar);
        progressBar =findViewById(R.id.progressbarstarcom);
        loadingText=findViewById(R.id.loadingstarcom);
        recyclerView=findViewById(R.id.staractivityrecyclerview);
        recyclerView.setHasFixedSize(true);

        // Span count 2 gives two columns: five stars, for example, fill three rows, the last
        // holding one cell.
        layoutManager = new GridLayoutManager(StarComponents.this, 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        // Called last because onSubscribe runs at once and uses progressBar and loadingText, which
        // are assigned only just above.
        loadStars();

    }




    @Override
    protected void onDestroy() {
        // loadStars is called only from onCreate, so the request is released only here: one still
        // running when the screen stops goes on and fills the grid on return.
        disposables.dispose();
        super.onDestroy();
    }
}
