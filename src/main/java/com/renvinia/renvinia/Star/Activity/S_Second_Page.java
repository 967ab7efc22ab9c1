/*
 * Fetches the department list and shows each entry through SubjectAdapter in a vertical list under
 * an animated heading. onCreate places a banner ad, sets the toolbar, creates the api and the
 * list, and only then starts the request, since its callbacks use the loading views straight away.
 * The request runs on the io scheduler and reports on the main thread; its subscription is kept in
 * a CompositeDisposable that onDestroy clears.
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
import com.renvinia.renvinia.Star.Model.UnibyCostDeptModel;
import com.facebook.ads.AdSize;
import com.facebook.ads.AudienceNetworkAds;

import app.adapters.SubjectAdapter;
import app.common.AppData;

import io.reactivex.Observer;

import java.util.List;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

public class S_Second_Page extends AppCompatActivity {

    private Toolbar toolbar;

    private TextView selectSubjectText;

    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;

    /**
     * Created in onCreate before loadDepartments is called.
     */
    AppApi api;

    /**
     * Shown from subscription until the stream ends with onError or onComplete.
     */
    private ProgressBar progressBar;
    private TextView loadingText;

    private CompositeDisposable disposables = new CompositeDisposable();

    private com.facebook.ads.AdView bannerAd;

    /**
     * Each call replaces the list's adapter with a new SubjectAdapter over the given models.
     */
    private  void showDepartments(List<UnibyCostDeptModel> unibyCostDeptModels){

        SubjectAdapter subjectAdapter=new SubjectAdapter(this,unibyCostDeptModels);
        recyclerView.setAdapter(subjectAdapter);
    }

    /**
     * Sends no arguments, so the list fetched does not depend on anything chosen on this screen.
     */
    private void loadDepartments(){
        api.getDepartment()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<UnibyCostDeptModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is kept so that onDestroy can clear it. Only onCreate
                        // calls loadDepartments, so a cleared request is not retried.
                        disposables.add(d);
                        // Main thread, before the request goes out, so the spinner is up first.
                        progressBar.setVisibility(View.VISIBLE);
                        loadingText.setVisibility(View.VISIBLE);

                    }

                    // The latest list emitted is the one shown.
                    @Override
                    public void onNext(List<UnibyCostDeptModel> unibyCostDeptModels) {
                        showDepartments(unibyCostDeptModels);
                    }

                    // A failure leaves the list empty, shows a toast and hides the loading views;
                    // nothing retries.
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(S_Second_Page.this, "Check Your Internet Connection! or Try Again", Toast.LENGTH_SHORT).show();

                        progressBar.setVisibility(View.INVISIBLE);
                        loadingText.setVisibility(View.INVISIBLE);
                    }

                    // Successful end; only one of this and onError runs, and both hide the loading
                    // views.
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
        setContentView(R.layout.activity_s__second__page);



        // The ad library is set up first so the banner below is built after it.
        AudienceNetworkAds.initialize(this);

        bannerAd =
                new com.facebook.ads.AdView(this, getString(R.string.bannerad), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container

        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(bannerAd);

        // Request an ad
        bannerAd.loadAd();



        // The api is created early here, but the list and loading views must still be found before
        // loadDepartments runs.
        api= AppData.createAppApi();


        toolbar=findViewById(R.id.toolBar);
        toolbar.setTitle("Private University By Subject Cost");
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setBackgroundColor(Color.parseColor("#00a2c8"));


        selectSubjectText=findViewById(R.id.selectsubjecttextview);
        // The heading drops in using the falldown animation resource.
        selectSubjectText.setAnimation(AnimationUtils.loadAnimation(S_Second_Page.this,R.anim.falldown));


        recyclerView=findViewById(R.id.recyclerdept);
        recyclerView.setHasFixedSize(true);
        layoutManager=new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);


        progressBar=findViewById(R.id.progressbarscndpage);
        loadingText=findViewById(R.id.loadingscndpage);



        // Starts the request only after every view its callbacks touch is assigned.
        loadDepartments();


    }


    @Override
    protected void onDestroy() {
        // Clears pending subscriptions when the screen is destroyed; a request still running when
        // the screen stops goes on and fills the list on return.
        disposables.clear();
        // Runs after the bag is cleared, so no request callback reaches the views during teardown.
        super.onDestroy();
    }
}
