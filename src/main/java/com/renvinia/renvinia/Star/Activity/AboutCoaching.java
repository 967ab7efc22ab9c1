/*
 * Shows a vertical list of coaching entries loaded from the app's API. onCreate places a banner
 * ad, logs an analytics event, styles the toolbar, and builds the API client and the RecyclerView.
 * It calls loadCoachings last, since that needs api and the progress views. The observer shows the
 * progress views, hands each received list to showCoachings, and hides them again when the request
 * ends or fails.
 */
package com.renvinia.renvinia.Star.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.CoachingAdapter;
import app.common.AppData;
import com.renvinia.renvinia.R;
import com.renvinia.renvinia.Retrofit.AppApi;
import com.renvinia.renvinia.Star.Model.AboutCoachingModel;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AboutCoaching extends AppCompatActivity {
    private Toolbar toolbar;
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Assigned in onCreate; loadCoachings would throw a NullPointerException if it ran before
     * that.
     */
    AppApi api;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private ProgressBar progressBar;
    private TextView loadingText;
    private AdView adView;


    /**
     * Runs the request on the io scheduler and delivers every callback on the main thread, which
     * lets the observer change views directly.
     */
    private void loadCoachings() {
        api.getAboutCoachings()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<AboutCoachingModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept in the composite so onDestroy can cancel the request. The progress
                        // views must already be assigned because onSubscribe runs as soon as
                        // subscribe is called.
                        disposables.add(d);
                        progressBar.setVisibility(View.VISIBLE);
                        loadingText.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onNext(List<AboutCoachingModel> aboutCoachingModels) {

                        // The progress views stay visible here until onComplete hides them. An
                        // empty list just shows an empty RecyclerView with no message.
                        showCoachings(aboutCoachingModels);



                    }

                    @Override
                    public void onError(Throwable e) {
                        // No onComplete follows onError, so the progress views are hidden here as
                        // well; the list keeps whatever adapter it had.
                        Toast.makeText(AboutCoaching.this, "Check Your Internet Connection! or Try Again", Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.INVISIBLE);
                        loadingText.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onComplete() {
                        progressBar.setVisibility(View.INVISIBLE);
                        loadingText.setVisibility(View.INVISIBLE);

                    }


                });

    }

    private void showCoachings(List<AboutCoachingModel> aboutCoachingModels) {
        // A new adapter is built for every list received, replacing any earlier one rather than
        // updating it.
        CoachingAdapter adapter=new CoachingAdapter(this,aboutCoachingModels);
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_coaching);
        //------AudienceNetwork Banner Ads------------------//
        AudienceNetworkAds.initialize(this);
        // The SDK is initialized just before the banner is created. The placement ID comes from
        // the bannerad string resource, and the banner is added to banner_container before it
        // loads.
        adView = new AdView(this, getString(R.string.bannerad), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        //------------Firebase Analytics----------------------//
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("url", "putString");
        // Logs the About_Coaching event each time onCreate runs, so again whenever the activity is
        // recreated. The url parameter is always the literal text putString.
        firebaseAnalytics.logEvent("About_Coaching",bundle);

        //-----------theme set-----to responding color---------------------//
        toolbar=findViewById(R.id.include5);
        toolbar.setTitle("About Coaching");

        toolbar.setTitleTextColor(Color.WHITE);
        //------theme set-----to responding color---------------------//

        toolbar.setBackgroundColor(Color.parseColor("#00a2c8"));
        //api init
        api= AppData.createAppApi();
        recyclerView=findViewById(R.id.aboutcoacrecyclerview);
        // Declares that item changes never change the RecyclerView's own size, so it can skip
        // relaying out its parent when the adapter changes.
        recyclerView.setHasFixedSize(true);
        layoutManager=new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        progressBar=findViewById(R.id.progressbaraboutcho);
        loadingText=findViewById(R.id.loadingaboutcho);

        loadCoachings();
    }

    @Override
    protected void onDestroy() {
        // clear() cancels a pending request so its callbacks never touch a destroyed activity; a
        // request still running when the screen stops goes on and fills the list on return.
        // Unlike dispose(), it leaves the composite usable for later requests.
        disposables.clear();
        super.onDestroy();
    }
}
