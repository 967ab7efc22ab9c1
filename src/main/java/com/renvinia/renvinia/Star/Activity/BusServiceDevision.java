/*
 * Lists all divisions in a two-column grid, fetched from the API with getAllDevision. onCreate
 * sets up the banner ad and toolbar, finds the progress views, and builds the API client and the
 * grid. Only then does it call loadDivisions. The observer shows the progress views while the
 * request runs and passes each received list to showDivisions. It hides the progress views on
 * completion or on failure, and on failure it also shows a toast.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.DivisionAdapter;
import app.common.AppData;
import com.renvinia.renvinia.R;
import com.renvinia.renvinia.Retrofit.AppApi;
import com.renvinia.renvinia.Star.Model.Devisions;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class BusServiceDevision extends AppCompatActivity {
    private Toolbar toolbar;
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Assigned in onCreate just before loadDivisions; null before then.
     */
    AppApi api;
    private RecyclerView recyclerView;
    private GridLayoutManager gridLayoutManager;
    private ProgressBar progressBar;
    private TextView loadingText;
    private AdView adView;


    private void loadDivisions() {
        // The network call runs on the io scheduler and every callback on the main thread, so the
        // observer may touch views.
        api.getAllDevision()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Devisions>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        progressBar.setVisibility(View.VISIBLE);
                        loadingText.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onNext(List<Devisions> devisionsList) {

                        // Unlike the bus service screen, an empty list gets no toast: the grid is
                        // left without items and onComplete hides the progress views.
                        showDivisions(devisionsList);



                    }

                    @Override
                    public void onError(Throwable e) {
                        // After an error onComplete never runs, so hiding the progress views here
                        // is what ends the loading state.
                        Toast.makeText(BusServiceDevision.this, "Check Your Internet Connection! or Try Again", Toast.LENGTH_SHORT).show();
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

    private void showDivisions(List<Devisions> devisionsList) {

        // A fresh adapter per received list replaces whatever the grid showed before.
        DivisionAdapter adapter=new DivisionAdapter(this,devisionsList);
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_service_devision);
        //------AudienceNetwork Banner Ads------------------//
        AudienceNetworkAds.initialize(this);
        adView = new AdView(this, getString(R.string.bannerad), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        toolbar=findViewById(R.id.include6);

        toolbar.setTitle("Select Division");
        toolbar.setTitleTextColor(Color.WHITE);

        toolbar.setBackgroundColor(Color.parseColor("#00a2c8"));
        // The progress views are looked up before loadDivisions, because onSubscribe makes them
        // visible as soon as the subscription starts.
        progressBar=findViewById(R.id.progressbarbusservdev);
        loadingText=findViewById(R.id.loadingbusservdev);


        api= AppData.createAppApi();
        //-----------------------Divisions Layout Setting---------------//
        recyclerView=findViewById(R.id.divRecyclerId);
        recyclerView.setHasFixedSize(true);
        // Two columns filled row by row: five divisions take three rows, and the last row holds
        // one item.
        gridLayoutManager=new GridLayoutManager(this,2);
        recyclerView.setLayoutManager(gridLayoutManager);

        loadDivisions();
    }

    @Override
    protected void onDestroy() {
        // Disposes a pending request so that no callback updates a destroyed activity; a request
        // still running when the screen stops goes on and fills the list on return.
        disposables.clear();
        super.onDestroy();
    }
}
