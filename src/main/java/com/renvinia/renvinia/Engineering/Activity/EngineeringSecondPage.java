/*
 * Shows the entries for the university held in AppData.university: its full name as the title, its
 * headline as animated, selected text, and a list fetched by AppApi.getPublicEngScnd with that
 * university's ID. onCreate sets up the banner ad, an analytics event and the status bar color,
 * finds the views, and calls loadPublicEngineering last. The request runs on an IO thread with
 * callbacks on the main thread. There onNext passes the list to showList, and onError or
 * onComplete hides the loading indicators. onDestroy cancels the request through the disposables
 * bag.
 */
package com.renvinia.renvinia.Engineering.Activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.Engineering.Model.PublicEngModel;
import com.renvinia.renvinia.R;
import com.renvinia.renvinia.Retrofit.AppApi;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.Observer;

import java.util.List;

import app.listing.PublicEngAdapter;
import app.common.AppData;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class EngineeringSecondPage extends AppCompatActivity {

    private RecyclerView recyclerView;
    private TextView titleText;
    private TextView loadingText;
    private TextView headlineText;
    AppApi apiService;

    private AdView adView;

    private CompositeDisposable disposables = new CompositeDisposable();
    private ProgressBar progressBar;

    /**
     * uniId is passed straight to getPublicEngScnd; onCreate supplies AppData.university.ID.
     */
    private void loadPublicEngineering(final String uniId) {
        // The call runs on the IO scheduler and the callbacks run on the main thread, since all of
        // them change views.
        apiService.getPublicEngScnd(uniId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<PublicEngModel>>() {
                    @Override
                    public void onSubscribe(final Disposable disposable) {
                        // Kept so onDestroy can cancel the request before its result reaches the
                        // views.
                        disposables.add(disposable);
                        //show a progress bar
                        progressBar.setVisibility(View.VISIBLE);
                        loadingText.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(final List<PublicEngModel> entries) {
                        // Each emission replaces the adapter; an empty list shows an empty list
                        // view with no message, unlike the empty check in Engineering_Third_Page.
                        showList(entries);
                    }

                    @Override
                    public void onError(final Throwable e) {
                        // Hides the indicators after a fixed toast; nothing retries the request.
                        Toast.makeText(EngineeringSecondPage.this, "Check Your Internet Connection!", Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.INVISIBLE);
                        loadingText.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onComplete() {
                        // Runs after the last onNext; onError and onComplete never both run, so
                        // the indicators are hidden once.
                        progressBar.setVisibility(View.INVISIBLE);
                        loadingText.setVisibility(View.INVISIBLE);
                    }
                });
    }

    private void showList(final List<PublicEngModel> entries) {

        // A new adapter is built on each call, with this activity as context.
        final PublicEngAdapter adapter = new PublicEngAdapter(this, entries);
        recyclerView.setAdapter(adapter);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_engineering_second_page);
        AudienceNetworkAds.initialize(this);
        adView = new AdView(this, getString(R.string.bannerad), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();
        // Logs the Engineering_Tab event each time onCreate runs, with a fixed "url" parameter.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        params.putString("url", "putString");
        mFirebaseAnalytics.logEvent("Engineering_Tab",params);


        //we will change the color of status bar from here on below line.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Context.getColor exists from API 23 (M); older versions read the same color through
            // the Resources call below.
            getWindow().setStatusBarColor(getColor(R.color.Engineer_CPD));
        } else {
            getWindow().setStatusBarColor(getResources().getColor(R.color.Engineer_CPD));
        }
        // The progress bar is set here and loadingText below, both before loadPublicEngineering,
        // because onSubscribe uses them at once.
        progressBar = findViewById(R.id.progressbar);

        apiService = AppData.createAppApi();

        recyclerView = findViewById(R.id.recycler_view_third);
        recyclerView.setHasFixedSize(true);
        // use a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        titleText=findViewById(R.id.scnd_item);
        headlineText=findViewById(R.id.examdateid);

            // Selecting the headline lets it scroll if its layout uses marquee ellipsizing, which
            // only runs on a selected or focused TextView.
            headlineText.setSelected(true);

        // AppData.university must be set before this activity starts; its fields are read
        // directly, so a null value throws here.
        titleText.setText(AppData.university.Full_Name);
        headlineText.setText(AppData.university.Headline);

        Animation animation= AnimationUtils.loadAnimation(this,R.anim.falldown);
        // The loaded animation has no start time, so it plays when the headline is first drawn.
        headlineText.setAnimation(animation);


        loadingText = findViewById(R.id.loadingesp);
        // Called last so every view the callbacks use is found; the same university object
        // supplies the ID.
        loadPublicEngineering(AppData.university.ID);
    }
    @Override
    protected void onDestroy() {
        // Cancels an unfinished request when the screen is destroyed; loading happens only in
        // onCreate, so a request still running when the activity stops goes on and fills the list
        // on return.
        disposables.dispose();
        super.onDestroy();

    }



}
