/*
 * Shows the bus services of one division, chosen through the shared AppData.divisions field, in a
 * vertical list. onCreate sets up the banner ad, toolbar, API client, RecyclerView and progress
 * views, then calls loadBusServices with that division's ID. The observer shows the progress views
 * on subscribe. On a result it either hides the list and shows a toast when the list is empty, or
 * fills the list through showBusServices. It hides the progress views in every outcome.
 */
package com.renvinia.renvinia.Star.Activity;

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

import app.adapters.BusServiceAdapter;
import app.common.AppData;
import com.renvinia.renvinia.R;
import com.renvinia.renvinia.Retrofit.AppApi;
import com.renvinia.renvinia.Star.Model.BusServiceModel;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class BusServiceDetail extends AppCompatActivity {
    private Toolbar toolbar;
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Created in onCreate before loadBusServices runs; null until then.
     */
    AppApi api;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private ProgressBar progressBar;
    private TextView loadingText;
    private AdView adView;


    /**
     * The request runs on the io scheduler and reports back on the main thread. Its disposable
     * goes into the composite, which is cleared in onDestroy.
     */
    private void loadBusServices(String ID) {
        api.getbusservicebydiv(ID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<BusServiceModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        progressBar.setVisibility(View.VISIBLE);
                        loadingText.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onNext(List<BusServiceModel> busServiceModelList) {
                        // An empty result is not treated as an error: the list is hidden and a
                        // toast says the entries will come later. The progress views are hidden
                        // here already, and onComplete hides them again.
                        if (busServiceModelList.isEmpty()){
                            recyclerView.setVisibility(View.INVISIBLE);
                            progressBar.setVisibility(View.INVISIBLE);
                            loadingText.setVisibility(View.INVISIBLE);

                            Toast.makeText(BusServiceDetail.this, "Will Be Added Soon!", Toast.LENGTH_SHORT).show();

                        }
                        else {
                            // Setting VISIBLE undoes an earlier empty emission that hid the list,
                            // should the request emit more than once.
                            showBusServices(busServiceModelList);

                            recyclerView.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.INVISIBLE);
                            loadingText.setVisibility(View.INVISIBLE);

                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        // No onComplete follows an error, so the progress views are hidden here;
                        // the list keeps its current state.
                        Toast.makeText(BusServiceDetail.this, "Check Your Internet Connection! or Try Again", Toast.LENGTH_SHORT).show();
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

    private void showBusServices(List<BusServiceModel> busServiceModelList) {
        // Each call builds a new adapter over the given list and swaps it in.
        BusServiceAdapter adapter=new BusServiceAdapter(this,busServiceModelList);
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_service_detail);
        //------AudienceNetwork Banner Ads------------------//
        AudienceNetworkAds.initialize(this);
        // The SDK is initialized, then a 50dp-high banner for the bannerad placement is added to
        // banner_container and loaded.
        adView = new AdView(this, getString(R.string.bannerad), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();



        //-----------theme set-----to responding color---------------------//
        toolbar=findViewById(R.id.include7);
        toolbar.setTitle("Bus Services");

        toolbar.setTitleTextColor(Color.WHITE);
        //------theme set-----to responding color---------------------//

        toolbar.setBackgroundColor(Color.parseColor("#00a2c8"));
        //api init
        api= AppData.createAppApi();
        recyclerView=findViewById(R.id.busserRecyclerId);
        recyclerView.setHasFixedSize(true);
        // The layout manager gets the application context instead of the activity; the list is
        // still laid out vertically.
        layoutManager=new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);

        progressBar=findViewById(R.id.progressbarbusserv);
        loadingText=findViewById(R.id.loadingbusserv);

        // Must stay after the views and api are assigned. AppData.divisions has to hold a division
        // by this point; if it is null, reading its ID throws before any request is made.
        loadBusServices(AppData.divisions.ID);


    }

    @Override
    protected void onDestroy() {
        // Cancels an in-flight request when the screen is destroyed; one still running when the
        // screen stops goes on and fills the list on return. The composite can still be used
        // afterwards.
        disposables.clear();
        super.onDestroy();
    }
}
