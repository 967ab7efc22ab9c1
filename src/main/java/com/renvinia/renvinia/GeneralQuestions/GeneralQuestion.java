/*
 * Activity that fetches a list of GeneralQuestionModel items from AppApi and shows them in a
 * RecyclerView, with a banner ad and one analytics event on start. onCreate must bind the progress
 * bar, loading text and RecyclerView and create the api before loadQuestions runs, because the
 * observer callbacks use those fields at once. The request runs on an io thread and reports on the
 * main thread. Its Disposable is kept in a CompositeDisposable that onDestroy disposes, so no
 * callback reaches the views after the screen is gone.
 */
package com.renvinia.renvinia.GeneralQuestions;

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

import app.common.AppData;
import com.renvinia.renvinia.GeneralQuestions.Model.GeneralQuestionModel;
import com.renvinia.renvinia.R;
import com.renvinia.renvinia.Retrofit.AppApi;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import questions.GeneralQuestionAdapter;

public class GeneralQuestion extends AppCompatActivity {


    /**
     * Holds the subscription made in loadQuestions so that onDestroy can cancel it with one call.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    AppApi api;
    private RecyclerView recyclerView;
    private Toolbar toolbar;
    private ProgressBar progressBar;
    private TextView loadingText;
    private AdView bannerAd;
    FirebaseAnalytics analytics;

    private void loadQuestions() {
        api.getGeneralQuestion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<GeneralQuestionModel>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered before anything else so that the request can be cancelled
                        // even if no result has arrived yet.
                        disposables.add(d);
                        progressBar.setVisibility(View.VISIBLE);
                        loadingText.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(List<GeneralQuestionModel> questions) {
                        // An empty list gets no adapter: the list is hidden and a toast is shown
                        // instead, so the screen is left with only the toolbar and the ad.
                        if (questions.isEmpty()){
                            recyclerView.setVisibility(View.INVISIBLE);
                            progressBar.setVisibility(View.INVISIBLE);
                            loadingText.setVisibility(View.INVISIBLE);
                            Toast.makeText(GeneralQuestion.this, "Will be added soon! ", Toast.LENGTH_SHORT).show();
                        }
                        else {
                            // A new adapter is built for each delivered list, replacing any
                            // adapter that was set before.
                            showQuestions(questions);
                            recyclerView.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.INVISIBLE);
                            loadingText.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error from the request ends here without a retry, and the list keeps
                        // whatever it showed before, which is nothing on first load.
                        Toast.makeText(GeneralQuestion.this, "Check Your Internet Connection!", Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.INVISIBLE);
                        loadingText.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onComplete() {
                        // The indicators are hidden again here as well, so they are cleared
                        // however the stream ends.
                        progressBar.setVisibility(View.INVISIBLE);
                        loadingText.setVisibility(View.INVISIBLE);
                    }
                });

    }

    private void showQuestions(List<GeneralQuestionModel> questions) {
        RecyclerView.Adapter adapter = new GeneralQuestionAdapter(this, questions);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Analytics is set up before setContentView; the event itself is logged further down.
        analytics = FirebaseAnalytics.getInstance(this);
        setContentView(R.layout.activity_general_question);

        // The ad SDK is initialized before the AdView is built and loaded.
        AudienceNetworkAds.initialize(this);
        bannerAd = new AdView(this, getString(R.string.bannerad), AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = findViewById(R.id.banner_container);
        // The banner can only be attached once setContentView has inflated the container.
        adContainer.addView(bannerAd);

        bannerAd.loadAd();

        final Bundle bundle = new Bundle();
        bundle.putString("url", "putString");

        // Logged once each time this activity is created, with the bundle built just above.
        analytics.logEvent("Admission_News_Tab",bundle);

        toolbar = findViewById(R.id.toolBar);
        toolbar.setTitle("Latest News!");
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setBackgroundColor(Color.parseColor("#00a2c8"));

        // These views must be bound before loadQuestions, since onSubscribe makes them visible
        // straight away.
        progressBar = findViewById(R.id.progressbargqp);
        loadingText = findViewById(R.id.loadingtextgut);



        // The api must exist before loadQuestions calls getGeneralQuestion on it.
        api = AppData.createAppApi();

        recyclerView = findViewById(R.id.recycler_view_Scnd);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        // A vertical linear layout is set before any adapter arrives, so the list can draw as soon
        // as showQuestions runs.
        recyclerView.setLayoutManager(layoutManager);


        // Started last, once every field that the callbacks touch has been set.
        loadQuestions();

    }

    @Override
    protected void onDestroy() {
        // Disposing cancels a pending request, so no callback updates the views of a destroyed
        // activity.
        disposables.dispose();
        super.onDestroy();
    }
}
