/*
 * Lists the amount options returned by the amounts request under a header showing the subject name
 * held in AppData.uniByCostDept. onCreate builds the ad banner, toolbar, api and list, then starts
 * the single request, whose subscription sits in a CompositeDisposable until onDestroy clears it.
 * The loading views show when the request is subscribed and hide when it ends either way, and each
 * emitted list becomes a new DepartmentAdapter.
 */
package com.renvinia.renvinia.Star.Activity;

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

import com.renvinia.renvinia.R;
import com.renvinia.renvinia.Retrofit.AppApi;
import com.renvinia.renvinia.Star.Model.Ammounts;
import com.facebook.ads.AdSize;
import com.facebook.ads.AudienceNetworkAds;

import app.adapters.DepartmentAdapter;
import app.common.AppData;

import io.reactivex.Observer;

import java.util.List;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

public class MoneySelect extends AppCompatActivity {


    /**
     * Shows AppData.uniByCostDept.SubjectName, so that object must be set before this screen
     * opens.
     */
    private  TextView subjectText;
    private ProgressBar progressBar;
    private TextView loadingText;

    private Toolbar toolbar;

    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;

    /**
     * Assigned in onCreate before loadAmmounts, which calls it without a null check.
     */
    AppApi api;
    /**
     * Holds the amounts request from onSubscribe until onDestroy clears it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();


    private com.facebook.ads.AdView bannerAd;


    /**
     * Replaces the list's adapter with one over the new amounts, given this activity as its
     * context.
     */
    private  void showAmmounts(List<Ammounts> ammounts){

        DepartmentAdapter departmentAdapter=new DepartmentAdapter(this,ammounts);
        recyclerView.setAdapter(departmentAdapter);
    }

    /**
     * Fetches the amounts on the io scheduler, like the other screens do.
     * Results still arrive on the main thread.
     */
    private void loadAmmounts(){
        // getAmmounts takes no arguments, so the request is the same whichever subject is shown in
        // the header.
        api.getAmmounts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Ammounts>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is kept so that onDestroy can clear it. Only onCreate
                        // calls loadAmmounts, so a cleared request is not retried.
                        disposables.add(d);
                        // Runs on the main thread that called subscribe, before the request goes
                        // out, so the loading views appear immediately.
                        progressBar.setVisibility(View.VISIBLE);
                        loadingText.setVisibility(View.VISIBLE);

                    }

                    // Each list builds a new adapter over it, replacing the one shown.
                    @Override
                    public void onNext(List<Ammounts> ammounts) {
                        showAmmounts(ammounts);
                    }

                    // The toast wording differs from the other screens but the handling is the
                    // same: toast, hide the loading views, no retry.
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MoneySelect.this, "Check Your Internet Connection! or Server Problem", Toast.LENGTH_SHORT).show();

                        progressBar.setVisibility(View.INVISIBLE);
                        loadingText.setVisibility(View.INVISIBLE);
                    }

                    // Exactly one of onError or onComplete ends the stream, and both hide the
                    // loading views.
                    @Override
                    public void onComplete() {

                        progressBar.setVisibility(View.INVISIBLE);
                        loadingText.setVisibility(View.INVISIBLE);
                    }
                });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_select);


        // The ad library is set up before the banner view is built.
        AudienceNetworkAds.initialize(this);

        bannerAd =
                new com.facebook.ads.AdView(this, getString(R.string.bannerad), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container

        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(bannerAd);

        // Request an ad
        bannerAd.loadAd();



        toolbar=findViewById(R.id.include2);
        toolbar.setTitle("Private University By Subject Cost");
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setBackgroundColor(Color.parseColor("#00a2c8"));

        api=AppData.createAppApi();

        recyclerView=findViewById(R.id.recyclerammoutn);
        recyclerView.setHasFixedSize(true);
        layoutManager=new LinearLayoutManager(getApplicationContext());
        // Vertical list, one amount per row.
        recyclerView.setLayoutManager(layoutManager);


        // The loading views and the list are set before loadAmmounts below, whose onSubscribe and
        // onNext use them.
        progressBar=findViewById(R.id.progressbarmoneyselct);
        loadingText=findViewById(R.id.loadingmoneyselct);


        subjectText=findViewById(R.id.monesltdpttext);
        // Reading SubjectName throws if AppData.uniByCostDept is null, so the chosen entry must be
        // stored before this activity starts.
        subjectText.setText(AppData.uniByCostDept.SubjectName);
        subjectText.setAnimation(AnimationUtils.loadAnimation(MoneySelect.this,R.anim.smalltobigmedi));

        // The only call; the request is not repeated on resume.
        loadAmmounts();



    }


    @Override
    protected void onDestroy() {
        // Clears pending subscriptions when the screen is destroyed; a request still running when
        // the screen stops goes on and fills the list on return.
        disposables.clear();
        super.onDestroy();
    }
}
