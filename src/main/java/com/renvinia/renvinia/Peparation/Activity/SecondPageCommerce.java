/*
 * Requests the commerce subject list through AppApi.getComSub and fills a RecyclerView with a
 * SubjectAdapter. onCreate prepares the banner, the toolbar, the progress views, the API and the
 * list before it calls loadSubjects, because the observer callbacks depend on all of them. The
 * fetch runs on the io scheduler and each callback runs on the main thread. The subscription is
 * held in a CompositeDisposable, which onDestroy disposes so no result arrives after the activity
 * is destroyed.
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

public class SecondPageCommerce extends AppCompatActivity {

    private Toolbar toolbar;
    private AdView bannerAd;

    private ProgressBar progressBar;
    private TextView loadingText;

    AppApi api;
    private RecyclerView recyclerView;

    /**
     * Created once per activity. After dispose, additions are disposed immediately, so it serves a
     * single lifetime.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Replaces the adapter wholesale with one over the given list, rather than updating an
     * existing adapter.
     */
    private void showList(List<PeparationModel> subjectList) {
        // Adapter class initialize
        SubjectAdapter adapter = new SubjectAdapter(SecondPageCommerce.this, subjectList);

        // adding Adapter to recyclerView
        recyclerView.setAdapter(adapter);

    }

    private void loadSubjects() {

        // onSubscribe fires synchronously on the main thread that called subscribe, while the
        // request itself runs later on the io scheduler.
        api.getComSub()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<PeparationModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is kept so onDestroy can cancel it. The indicators appear
                        // while the request is pending.
                        disposables.add(d);
                        progressBar.setVisibility(View.VISIBLE);
                        loadingText.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(List<PeparationModel> subjects) {

                        // The list handed to showList becomes the whole content of the screen.
                        showList(subjects);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure shows a short message and hides the indicators. Nothing
                        // requests the list again until the activity is recreated.
                        Toast.makeText(SecondPageCommerce.this, "Check Your Internet Connection! or Try Again", Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.INVISIBLE);
                        loadingText.setVisibility(View.INVISIBLE);

                    }

                    @Override
                    public void onComplete() {
                        // Only one terminal callback runs, this or onError, so the indicators are
                        // hidden exactly once on a normal finish.
                        progressBar.setVisibility(View.INVISIBLE);
                        loadingText.setVisibility(View.INVISIBLE);
                    }
                });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_page_commerce);

        AudienceNetworkAds.initialize(this);
        bannerAd = new AdView(this, getString(R.string.bannerad), AdSize.BANNER_HEIGHT_50);
        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        bannerContainer.addView(bannerAd);
        bannerAd.loadAd();


        // The progress views must exist before loadSubjects, as onSubscribe shows them straight
        // away.
        progressBar = findViewById(R.id.progressbarscndcommpage);
        loadingText = findViewById(R.id.loadingscndcommpage);
        toolbar = findViewById(R.id.toolBar);
        toolbar.setTitle("Commerce");
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setBackgroundColor(Color.parseColor("#00a2c8"));
        Animation toolbarSlidedown = AnimationUtils.loadAnimation(this, R.anim.slidedown);
        toolbar.setAnimation(toolbarSlidedown);

        // Must be assigned before loadSubjects, which calls it immediately.
        api = AppData.createAppApi();

        recyclerView = findViewById(R.id.recycler_view_Scnd);
        // for improve performance
        recyclerView.setHasFixedSize(true);
        // for define RecyclerView layout
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(SecondPageCommerce.this);
        recyclerView.setLayoutManager(layoutManager);

        // Fetching starts only here, so each recreation of the activity, such as a rotation,
        // issues a new request.
        loadSubjects();

    }
    @Override
    protected void onDestroy() {
        // Cancels an unfinished request. Loading happens only in onCreate, so a request still
        // running when the screen stops goes on and fills the list on return.
        disposables.dispose();
        super.onDestroy();
    }
}
