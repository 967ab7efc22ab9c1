/*
 * Lists the chapters of the subject held in AppData.preparation. onCreate sets up the banner, the
 * list and the title, then loadChapters fetches chapters on an IO thread and showChapters hands
 * them to an adapter on the main thread. The spinner and loading text appear on subscribe and hide
 * on completion or error, and onDestroy clears the subscription.
 */
package com.renvinia.renvinia.Peparation.Activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.Peparation.Model.ChapterModel;
import com.renvinia.renvinia.R;
import com.renvinia.renvinia.Retrofit.AppApi;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;

import app.quiz.adapter.ChapterAdapter;
import app.common.AppData;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observer;

import java.util.List;

public class ChapterName extends AppCompatActivity {
    AppApi api;
    private RecyclerView chapterList;
    private TextView toolbarTitle;
    private AdView adView;
    private ProgressBar progressBar;
    private TextView loadingText;
    /**
     * Holds the chapter request's subscription for onDestroy.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    private void loadChapters(String subjectId) {
        this.api.getChapName(subjectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ChapterModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        ChapterName.this.disposables.add(d);
                        // onSubscribe runs on the thread that calls subscribe, here the main
                        // thread from onCreate, so the views can be changed directly.
                        progressBar.setVisibility(View.VISIBLE);
                        loadingText.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(List<ChapterModel> chapterModels) {
                        // Each emitted list gets a new adapter, which replaces whatever the list
                        // showed before.
                        ChapterName.this.showChapters(chapterModels);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(ChapterName.this, "Check Your Internet Connection! or Try Again", Toast.LENGTH_SHORT).show();
                        // INVISIBLE hides the views but keeps their layout space, unlike GONE.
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

    private void showChapters(List<ChapterModel> chapterNames) {
        ChapterAdapter chapterAdapter = new ChapterAdapter(ChapterName.this, chapterNames);
        chapterList.setAdapter(chapterAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapter_name);

        api = AppData.createAppApi();

        AudienceNetworkAds.initialize(this);

        adView = new AdView(ChapterName.this, getString(R.string.bannerad), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        progressBar = findViewById(R.id.progressbarchapname);
        loadingText = findViewById(R.id.loadingchapname);

        chapterList = findViewById(R.id.recycler_view_Scnd);
        // Declares that adapter changes do not alter the RecyclerView's own size, which lets it
        // skip relayout on content changes.
        chapterList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        chapterList.setLayoutManager(layoutManager);

        toolbarTitle = findViewById(R.id.bigtoolbartextid);

        // A null name shows a toast and leaves the layout's title text; the chapter request still
        // runs with preparation.ID.
        String subName = AppData.preparation.ScienceSubName;
        if (subName == null) {
            Toast.makeText(ChapterName.this, "Try Again", Toast.LENGTH_SHORT).show();

        } else {
            toolbarTitle.setText(subName);
        }

        toolbarTitle.setAnimation(AnimationUtils.loadAnimation(ChapterName.this, R.anim.slidedown));


        loadChapters(AppData.preparation.ID);
    }

    @Override
    protected void onDestroy() {
        // The subscriptions for this screen are cleared when it is destroyed; a request still
        // running when the screen stops goes on and fills the list on return.
        this.disposables.clear();
        super.onDestroy();
    }
}
