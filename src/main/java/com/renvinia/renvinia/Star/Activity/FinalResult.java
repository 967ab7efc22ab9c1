/*
 * Lists the cost entries for one chosen subject and amount in a two-column grid. It reads the
 * shared AppData.uniByCostDept and AppData.amounts objects, shows the subject name and the amount
 * as headers, and passes both IDs to the final-amount request. The request runs on the io
 * scheduler and reports on the main thread; the loading views show from subscription until the
 * stream ends, and each result list becomes a new grid adapter. onDestroy clears the subscription
 * held in the disposables bag.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.R;
import com.renvinia.renvinia.Retrofit.AppApi;
import com.renvinia.renvinia.Star.Model.FinalAmmount;
import com.facebook.ads.AdSize;
import com.facebook.ads.AudienceNetworkAds;

import app.adapters.FinalAmountAdapter;
import app.common.AppData;

import io.reactivex.Observer;

import java.util.List;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

public class FinalResult extends AppCompatActivity {

    /**
     * Visible from onSubscribe until onError or onComplete ends the request.
     */
    private ProgressBar progressBar;
    private TextView loadingText;

    private Toolbar toolbar;

    private GridLayoutManager gridLayoutManager;
    private RecyclerView recyclerView;

    /**
     * Assigned in onCreate; loadFinalAmmount calls it without a null check, so it must run after
     * that assignment.
     */
    AppApi api;
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * departmentText shows the subject name and costText the amount, both taken from AppData.
     */
    TextView universityNameText, costText, subjectNameText, totalCostText, departmentText;


    private com.facebook.ads.AdView bannerAd;


    /**
     * dept and amnt are the IDs of the chosen subject and amount, sent as given; the emitted list
     * fills the grid.
     */
    private void loadFinalAmmount(String dept,String amnt){
        api.getFinalAmmount(dept,amnt)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<FinalAmmount>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is kept so that onDestroy can clear it. Loading starts
                        // only from onCreate, so a cleared request is not retried.
                        disposables.add(d);
                        // Runs on the thread that called subscribe, here the main thread from
                        // onCreate, before the request goes out, so the views appear at once.
                        progressBar.setVisibility(View.VISIBLE);
                        loadingText.setVisibility(View.VISIBLE);

                    }

                    // Each list builds a new adapter, replacing the one shown.
                    @Override
                    public void onNext(List<FinalAmmount> finalAmmounts) {
                        showResults(finalAmmounts);
                    }

                    // On failure the grid stays empty and a toast is shown; nothing retries.
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(FinalResult.this, "Check Your Internet Connection! or Try Again", Toast.LENGTH_SHORT).show();

                        progressBar.setVisibility(View.INVISIBLE);
                        loadingText.setVisibility(View.INVISIBLE);
                    }

                    // A finished stream hides the loading views; only one of onError and
                    // onComplete is called.
                    @Override
                    public void onComplete() {

                        progressBar.setVisibility(View.INVISIBLE);
                        loadingText.setVisibility(View.INVISIBLE);
                    }
                });
    }


    /**
     * Wraps the list in a new adapter and swaps it into the grid.
     */
    private void  showResults(List<FinalAmmount> finalAmmounts){

        FinalAmountAdapter finalAmountAdapter=new FinalAmountAdapter(FinalResult.this,finalAmmounts);
        recyclerView.setAdapter(finalAmountAdapter);


    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final_result);


        // The ad library is set up before the banner view is constructed.
        AudienceNetworkAds.initialize(this);

        bannerAd =
                new com.facebook.ads.AdView(this, getString(R.string.bannerad), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container

        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(bannerAd);

        // Request an ad
        bannerAd.loadAd();



        // Same title as the subject and amount screens, so the three read as one flow.
        toolbar=findViewById(R.id.include2);
        toolbar.setTitle("Private University By Subject Cost");
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setBackgroundColor(Color.parseColor("#00a2c8"));


        // The loading views, api and grid must be set before loadFinalAmmount, whose onSubscribe
        // uses the loading views at once.
        progressBar=findViewById(R.id.progressbarfnlrslt);
        loadingText=findViewById(R.id.loadingfnlrslt);

        api=AppData.createAppApi();

        recyclerView=findViewById(R.id.recyclerViewfinal);
        recyclerView.setHasFixedSize(true);
        // Two items per row, so six results form three rows.
        gridLayoutManager=new GridLayoutManager(this,2);
        recyclerView.setLayoutManager(gridLayoutManager);

        universityNameText=findViewById(R.id.universityname);
        subjectNameText=findViewById(R.id.subjectname);
        totalCostText=findViewById(R.id.totalcost);
        departmentText=findViewById(R.id.monesltdpttext);
        costText=findViewById(R.id.costtextview);


        // AppData.uniByCostDept and AppData.amounts are static shared state that must hold the
        // chosen entries before this screen starts; reading a field of either when it is null
        // throws.
        departmentText.setText(AppData.uniByCostDept.SubjectName);
        costText.setText(AppData.amounts.Amount);

        departmentText.setAnimation(AnimationUtils.loadAnimation(FinalResult.this,R.anim.smalltobigmedi));
        costText.setAnimation(AnimationUtils.loadAnimation(FinalResult.this,R.anim.smalltobigmedi));


        // Sends the IDs of the same two objects whose names are shown above, so the headers and
        // the results describe one choice.
        loadFinalAmmount(AppData.uniByCostDept.ID,AppData.amounts.ID);

    }


    @Override
    protected void onDestroy() {
        // Clears pending subscriptions when the screen is destroyed; a request still running when
        // the screen stops goes on and fills the list on return.
        disposables.clear();
        // The bag is cleared first, so no callback of the request reaches views after this point.
        super.onDestroy();
    }


}
