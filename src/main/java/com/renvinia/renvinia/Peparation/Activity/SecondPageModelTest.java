/*
 * Shows the model tests of the item chosen in AppData.modelTestItems, split into two lists by
 * comparing each exam time with a time fetched from a time service. onCreate builds the views and
 * starts the time fetch. Its onComplete then calls loadUpcomingExams and loadOngoingExams, and
 * each requests the same exam list, filters it against the static AppData.currentTime, sets a
 * fresh adapter and writes the count into the matching title. Because both loads start from
 * onComplete, onNext has already stored the time whenever the fetch emitted one. Every callback
 * runs on the main thread.
 */
package com.renvinia.renvinia.Peparation.Activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.Peparation.Model.ModelTestScndModel;
import com.renvinia.renvinia.R;
import com.renvinia.renvinia.Retrofit.AppApi;
import com.renvinia.renvinia.Star.Model.TimeResponse;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.quiz.adapter.ModelTestAdapter;
import app.quiz.adapter.UpcomingModelTestAdapter;
import app.common.AppData;
import app.common.DateUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the model tests for AppData.modelTestItems.ID in two lists: ongoing in a vertical list and
 * upcoming in a horizontal one. Both are filtered against the time stored in AppData.currentTime,
 * so neither list loads until the time fetch completes.
 */
public class SecondPageModelTest extends AppCompatActivity {
    /**
     * Used only by the two exam loads, which start from the time fetch's onComplete after onCreate
     * has assigned this field.
     */
    AppApi api;
    /**
     * ongoingTitle and upcomingTitle keep their layout text until an exam response arrives, then
     * show the filtered count.
     */
    TextView ongoingTitle, upcomingTitle, titleText;
    RecyclerView modelTestRecycler, upcomingRecycler;
    /**
     * Horizontal and not reversed, so the upcoming exams scroll sideways from the start.
     */
    private LinearLayoutManager upcomingLayoutManager;
    private AdView bannerAdView;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_page_model_test);
        // Called before api and the views are set up. Its callbacks are posted to the main thread,
        // so none of them can run until onCreate has finished.
        loadCurrentTime();
        Log.d("View", "Model Test Second On Create");

        api = AppData.createAppApi();

        modelTestRecycler = findViewById(R.id.secondpagemodeltestrecycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        modelTestRecycler.setLayoutManager(layoutManager);

        titleText = findViewById(R.id.testviewscnd);

        //upcoming test coding
        upcomingTitle = findViewById(R.id.upcoming_exam_title);
        ongoingTitle = findViewById(R.id.ongoing_exam_title);
        // Items_Names is joined with plain string concatenation, so a null name shows as the word
        // null.
        titleText.setText("Special Model Tests" + " - " + AppData.modelTestItems.Items_Names);
        upcomingRecycler = findViewById(R.id.upcoming_exam_recylerView);
        upcomingLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        upcomingRecycler.setLayoutManager(upcomingLayoutManager);

        // Adapter content changes do not resize the upcoming strip; the vertical list does not
        // make this promise.
        upcomingRecycler.setHasFixedSize(true);

        // Logs a Second_Page_ModelTest event, with one string parameter, on every creation of this
        // screen.
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("url", "putString");
        firebaseAnalytics.logEvent("Second_Page_ModelTest", bundle);

        // The Audience Network SDK is initialised before the banner is built. The placement comes
        // from the bannerad string and the banner is 50dp high.
        AudienceNetworkAds.initialize(this);
        bannerAdView = new AdView(this, getString(R.string.bannerad), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(bannerAdView);
        bannerAdView.loadAd();

    }


    /**
     * Fetches the current time for the "Asia/Dhaka" zone, stores it, then starts both exam loads.
     * If the fetch fails, onComplete never runs, so both lists stay empty and both titles keep
     * their layout text; a toast says so.
     */
    private void loadCurrentTime() {
        AppData.createTimeService().getCurrentTimeObservable("Asia/Dhaka")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TimeResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TimeResponse timeResponse) {
                        // Keep the current time as "Y-M-D h:m:s" for the exam filters

                        AppData.currentTime = String.format("%s-%s-%s %s:%s:%s",
                                timeResponse.getYear(),
                                timeResponse.getMonth(),
                                timeResponse.getDay(),
                                timeResponse.getHour(),
                                timeResponse.getMinute(),
                                timeResponse.getSeconds());
                        Log.d("Time RxJava", AppData.currentTime);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Error", "Error fetching time: " + e.getMessage());
                        Toast.makeText(SecondPageModelTest.this, "Check Your Internet Connection! or Try Again", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        // Upcoming is requested first, but both requests run on the io scheduler
                        // independently, so either list may fill first.
                        loadUpcomingExams(AppData.modelTestItems.ID);
                        loadOngoingExams(AppData.modelTestItems.ID);
                    }
                });
    }

    private void loadOngoingExams(final String itemsId) {
        // Same endpoint and ID as loadUpcomingExams, so the item's exams are fetched twice and
        // each copy goes through its own filter.
        api.getSecondPageModeltest_test(itemsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ModelTestScndModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Do nothing
                    }

                    @Override
                    public void onNext(List<ModelTestScndModel> response) {
                        List<ModelTestScndModel> ongoingExams = filterOngoing(response);
                        showOngoingTests(ongoingExams);
                        // The count is taken after filtering: a response of 5 exams of which 2
                        // pass shows " On Going Exams ( 2 )".
                        ongoingTitle.setText(" On Going Exams " + "( " + ongoingExams.size() + " )");
                    }

                    // A failed request leaves the ongoing list without an adapter and its title at
                    // the layout text.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // Do nothing
                    }

                    // Keeps exams for which DateUtils.isAfter(exam time, current time) holds. A
                    // null currentTime lets nothing through, which gives an empty list and a count
                    // of 0. Because the field is static, a time call that completes without
                    // emitting leaves the value from an earlier fetch in use.
                    private List<ModelTestScndModel> filterOngoing(List<ModelTestScndModel> exams) {
                        List<ModelTestScndModel> ongoingExams = new ArrayList<>();
                        for (ModelTestScndModel exam : exams) {
                            if (AppData.currentTime != null && DateUtils.isAfter(exam.getExamtime(), AppData.currentTime)) {
                                ongoingExams.add(exam);
                            }
                        }
                        return ongoingExams;
                    }
                });
    }


    private void loadUpcomingExams(final String itemsId) {
        // Differs from loadOngoingExams only in the filter it uses and the list and title it
        // updates.
        api.getSecondPageModeltest_test(itemsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ModelTestScndModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Do nothing
                    }

                    @Override
                    public void onNext(List<ModelTestScndModel> response) {
                        List<ModelTestScndModel> upcomingExams = filterUpcoming(response);
                        showUpcomingTests(upcomingExams);
                        // As with the ongoing title, the number is the filtered size: 3 of 7 exams
                        // passing shows ( 3 ).
                        upcomingTitle.setText(" Upcoming Exams " + "( " + upcomingExams.size() + " )");
                    }

                    // Failure leaves the upcoming strip empty and its title unchanged.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // Only logs; the upcoming views were already set in onNext.
                        Log.d("Loading  onComplete", "Upcoming ModelTest");
                    }

                    // Same as filterOngoing, but uses DateUtils.isBefore. A null currentTime gives
                    // an empty list.
                    private List<ModelTestScndModel> filterUpcoming(List<ModelTestScndModel> exams) {
                        List<ModelTestScndModel> upcomingExams = new ArrayList<>();
                        for (ModelTestScndModel exam : exams) {
                            if (AppData.currentTime != null && DateUtils.isBefore(exam.getExamtime(), AppData.currentTime)) {
                                upcomingExams.add(exam);
                            }
                        }
                        return upcomingExams;
                    }
                });
    }


    /**
     * Builds and sets a new adapter on every call, replacing the previous one instead of updating
     * it.
     */
    private void showOngoingTests(List<ModelTestScndModel> exams) {
        ModelTestAdapter modelTestAdapter = new ModelTestAdapter(SecondPageModelTest.this, exams);
        modelTestRecycler.setAdapter(modelTestAdapter);
    }

    /**
     * Like showOngoingTests, each call installs a new adapter on the horizontal strip.
     */
    private void showUpcomingTests(List<ModelTestScndModel> exams) {
        UpcomingModelTestAdapter upcomingAdapter = new UpcomingModelTestAdapter(SecondPageModelTest.this, exams);
        upcomingRecycler.setAdapter(upcomingAdapter);
    }

}
