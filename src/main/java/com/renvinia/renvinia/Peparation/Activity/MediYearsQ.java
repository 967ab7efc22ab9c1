/*
 * Lists the years available for the item chosen earlier. onCreate sets up the banner ad and
 * toolbar, shows the item's name from AppData.mediQItems and requests that item's years through
 * AppApi. The request runs on an io thread and delivers on the main thread, where the list is
 * handed to YearListAdapter. The progress bar and loading text are shown on subscribe and hidden
 * on completion or error.
 */
package com.renvinia.renvinia.Peparation.Activity;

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
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.quiz.adapter.YearListAdapter;

import com.renvinia.renvinia.Peparation.Model.MediyearSQ;
import com.renvinia.renvinia.R;
import com.renvinia.renvinia.Retrofit.AppApi;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;

import io.reactivex.Observer;

import java.util.List;

public class MediYearsQ extends AppCompatActivity {


    private RecyclerView yearsList;
    private ProgressBar progressBar;
    private TextView loadingText,itemNameText;
    AppApi api;
    private AdView bannerAd;


    private Toolbar toolbar;
    /**
     * Collects the Disposable of the year request from onSubscribe.
     */
    private CompositeDisposable subscriptions = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medi_years_q);


        AudienceNetworkAds.initialize(this);

        bannerAd = new AdView(this, getString(R.string.bannerad), AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = findViewById(R.id.banner_container);

        adContainer.addView(bannerAd);

        bannerAd.loadAd();

        toolbar=findViewById(R.id.selectyearsmedi);
        toolbar.setTitle("Select Year");
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setBackgroundColor(Color.parseColor("#00a2c8"));


        api = AppData.createAppApi();
        yearsList = findViewById(R.id.recycyclermediyear);
        // The list's own size does not depend on its adapter's contents, so item changes do not
        // resize it.
        yearsList.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        yearsList.setLayoutManager(layoutManager);
        progressBar = findViewById(R.id.progressbarmediyear);
        loadingText = findViewById(R.id.loadingtextmediyear);
        itemNameText=findViewById(R.id.mediitemname);
        // AppData.mediQItems must be set before this screen starts; both its name and its ID are
        // read here.
        itemNameText.setText(AppData.mediQItems.NAme);


        // The item's ID selects which years the API returns.
        loadYears(AppData.mediQItems.ID);
    }



    //////////////////////////////////////////////////////////////////////////////////
    private void loadYears(String sectionId) {


        api.getmediqyears(sectionId)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<MediyearSQ>>() {
                    @Override
                    public void onNext(List<MediyearSQ> years) {

                        // Each emitted list replaces the adapter, so the screen shows the latest
                        // list.
                        showYears(years);
                    }

                    @Override
                    public void onError(Throwable e) {

                        // A failed request shows a toast and hides the loader, and the list stays
                        // empty.
                        Toast.makeText(MediYearsQ.this, "Check Your Internet Connection! or Try Again", Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.INVISIBLE);
                        loadingText.setVisibility(View.INVISIBLE);

                    }

                    @Override
                    public void onComplete() {

                        progressBar.setVisibility(View.INVISIBLE);
                        loadingText.setVisibility(View.INVISIBLE);

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                        subscriptions.add(d);
                        // The loader appears as soon as the request subscribes, before any network
                        // reply.
                        progressBar.setVisibility(View.VISIBLE);
                        loadingText.setVisibility(View.VISIBLE);

                    }
                });

    }


    private void showYears(List<MediyearSQ> years) {

        // A new adapter is built from the list that was received.
        YearListAdapter adapter = new YearListAdapter(this, years);
        yearsList.setAdapter(adapter);

    }



}
