/*
 * Fetches the full subject list from AppApi.getAllSub and shows it in a RecyclerView through
 * SubjectAdapter. onCreate finds the views and builds the API before it calls loadSubjects,
 * because the observer's callbacks use the progress bar, the loading text and the list. The
 * request runs on the io scheduler and its results come back on the main thread. The loading
 * indicators stay visible from subscription until completion or error. The single subscription
 * sits in a CompositeDisposable that onDestroy disposes.
 */
package com.renvinia.renvinia.Peparation.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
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

import app.common.AppData;
import app.quiz.adapter.SubjectAdapter;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Observer;

import java.util.List;

public class SecondPageAll extends AppCompatActivity {


    private Toolbar toolbar;
    private AdView bannerAd;

    private ProgressBar progressBar;
    private TextView loadingText;

    AppApi api;
    private RecyclerView recyclerView;
    /**
     * Created with the activity. After dispose in onDestroy, any Disposable added to it is
     * disposed at once.
     */
    private CompositeDisposable disposables = new CompositeDisposable();




    /**
     * Builds a fresh adapter for each list it gets, replacing whatever the RecyclerView showed
     * before.
     */
    private void showList(List<PeparationModel> subjectList) {

        // Adapter class initialize
        SubjectAdapter adapter = new SubjectAdapter(SecondPageAll.this, subjectList);

        // adding Adapter to recyclerView
        recyclerView.setAdapter(adapter);

    }


    private void loadSubjects() {

        // Even with subscribeOn, onSubscribe runs on the calling thread, here the main thread from
        // onCreate, so it may touch views. The later callbacks reach the main thread through
        // observeOn.
        api.getAllSub()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<PeparationModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription goes into the bag so onDestroy can cancel an unfinished
                        // request. The loading indicators appear as soon as the subscription
                        // starts.
                        disposables.add(d);
                        progressBar.setVisibility(View.VISIBLE);
                        loadingText.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(List<PeparationModel> subjects) {

                        // Each emitted list becomes a new adapter through showList.
                        showList(subjects);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the list stays as it was, empty on a first load, and nothing
                        // fetches again until the activity is recreated.
                        Toast.makeText(SecondPageAll.this, "Check Your Internet Connection! or Try Again", Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.INVISIBLE);
                        loadingText.setVisibility(View.INVISIBLE);

                    }

                    @Override
                    public void onComplete() {
                        // Either this or onError hides the indicators. A disposed subscription
                        // gets neither, which leaves them as they are on a screen that is already
                        // gone.
                        progressBar.setVisibility(View.INVISIBLE);
                        loadingText.setVisibility(View.INVISIBLE);
                    }
                });
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_page_all);
        AudienceNetworkAds.initialize(this);
        bannerAd = new AdView(this, getString(R.string.bannerad), AdSize.BANNER_HEIGHT_50);
        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        bannerContainer.addView(bannerAd);
        bannerAd.loadAd();


        // Both views must be found before loadSubjects, since onSubscribe makes them visible
        // straight away.
        progressBar = findViewById(R.id.progressbarscndartpage);
        loadingText = findViewById(R.id.loadingscndartpage);
        toolbar= findViewById(R.id.toolBar);
        toolbar.setTitle("All Subjects");
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setBackgroundColor(Color.parseColor("#00a2c8"));
        Animation toolbarSlidedown = AnimationUtils.loadAnimation(this, R.anim.slidedown);
        toolbar.setAnimation(toolbarSlidedown);

        // The API must exist before loadSubjects runs.
        api = AppData.createAppApi();

        recyclerView = findViewById(R.id.recycler_view_Scnd);
        // for improve performance
        recyclerView.setHasFixedSize(true);
        // for define RecyclerView layout
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(SecondPageAll.this);
        recyclerView.setLayoutManager(layoutManager);

        // Loads once per creation, so a rotation recreates the activity and fetches again.
        loadSubjects();


    }

    @Override
    protected void onDestroy() {
        // Cancels a request still running. Loading starts only in onCreate, so a request still
        // running when the screen stops goes on and fills the list on return.
        disposables.dispose();
        super.onDestroy();
    }
}
