/*
 * Lists the Science subjects returned by api.getSciSub under a banner ad and an animated toolbar.
 * onCreate prepares the views and then calls loadSubjects once. Its subscription is stored in
 * disposables, the loading views stay visible until the request completes or fails, and each
 * emitted list is shown through a new SubjectAdapter. onDestroy disposes the set, so the request
 * stops delivering once the screen is gone.
 */
package com.renvinia.renvinia.Peparation.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.Peparation.Model.PeparationModel;
import com.renvinia.renvinia.R;
import com.renvinia.renvinia.Retrofit.AppApi;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;

import app.quiz.adapter.SubjectAdapter;
import app.common.AppData;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class SecondPageScience extends AppCompatActivity {
    AppApi api;
    private RecyclerView recycler;
    /**
     * Assigned only here. Once disposed in onDestroy, it disposes anything added to it afterwards
     * instead of holding it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private ProgressBar progressBar;
    private TextView loadingText;
    private Toolbar toolbar;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_page_peparation);

        // The SDK is initialised before the banner is created; the banner uses the bannerad
        // placement at 50dp height and loads immediately.
        AudienceNetworkAds.initialize(this);
        adView = new AdView(this, getString(R.string.bannerad), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        progressBar = findViewById(R.id.progressbarscndscipage);
        loadingText = findViewById(R.id.loadingscndscipage);

        toolbar = findViewById(R.id.toolBar);
        toolbar.setTitle("Science");
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setBackgroundColor(Color.parseColor("#00a2c8"));
        // The slidedown animation is attached to the toolbar and plays when the toolbar is next
        // drawn.
        toolbar.setAnimation(AnimationUtils.loadAnimation(this, R.anim.slidedown));

        api = AppData.createAppApi();
        recycler = findViewById(R.id.recycler_view_Scnd);
        recycler.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(layoutManager);
        // Called last because onSubscribe runs synchronously and touches progressBar and
        // loadingText, which must already be found.
        loadSubjects();
    }

    private void loadSubjects() {
        api.getSciSub()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<PeparationModel>>() {
                    // d is handed to disposables, which onDestroy acts on. The progress views are
                    // shown on the main thread before the request starts.
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        progressBar.setVisibility(View.VISIBLE);
                        loadingText.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(List<PeparationModel> subjects) {
                        // Receives the full list as returned; no filtering happens here.
                        showSubjects(subjects);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure hides the loading views and leaves the list without an
                        // adapter.
                        Toast.makeText(SecondPageScience.this, "Check Your Internet Connection! or Try Again", Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.INVISIBLE);
                        loadingText.setVisibility(View.INVISIBLE);

                    }

                    @Override
                    public void onComplete() {
                        // Hides the loading views after a successful request; onError does the
                        // same on failure.
                        progressBar.setVisibility(View.INVISIBLE);
                        loadingText.setVisibility(View.INVISIBLE);
                    }
                });
    }

    private void showSubjects(List<PeparationModel> subjectList) {
        // A new adapter for each response replaces the earlier one rather than updating it.
        SubjectAdapter subjectAdapter = new SubjectAdapter(SecondPageScience.this, subjectList);
        recycler.setAdapter(subjectAdapter);
    }


    /**
     * Runs when the screen is destroyed, not on every stop: returning does not call onCreate again,
     * so a request still running when the screen stops goes on and fills the list on return.
     */
    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops further callbacks of the subjects request from
        // reaching this screen's views.
        disposables.dispose();
        super.onDestroy();
    }
}
