/*
 * Shows AppData.university's Full_Name and a vertical list of SecondPageModel items, fetched once
 * from api.getSecondPage with that university's ID and rendered through showList by
 * SecondPageAdapter. The request is subscribed on the io scheduler and observed on the main
 * thread; progressBar and loadingText stay visible from subscription until onComplete or onError.
 * onCreate also logs an analytics event, tints the status bar and loads a banner ad, and onDestroy
 * disposes the request.
 */
package com.renvinia.renvinia.University.Activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.R;
import com.renvinia.renvinia.Retrofit.AppApi;
import com.renvinia.renvinia.University.Model.SecondPageModel;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.common.AppData;
import app.university.ui.SecondPageAdapter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class SecondPage extends AppCompatActivity {

    private AdView bannerAd;
    AppApi api;
    /**
     * Holds the subscription from loadPage until onDestroy.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private RecyclerView recyclerView;
    private TextView fullNameText;
    private ProgressBar progressBar;
    private TextView loadingText;

    /**
     * Builds a fresh SecondPageAdapter per list, so each call replaces what the list shows.
     */
    private void showList(List<SecondPageModel> items){
        SecondPageAdapter itemAdapter =new SecondPageAdapter(SecondPage.this,items);
        recyclerView.setAdapter(itemAdapter);

    }
    /**
     * One subscription per call; both terminal callbacks hide the indicators, since exactly one of
     * them ends an Rx stream.
     */
    private void loadPage(String universityId){
        api.getSecondPage(universityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<SecondPageModel>>() {
                    @Override
                    public void onNext(List<SecondPageModel> secondPageModels) {


                        showList(secondPageModels);


                    }

                    @Override
                    public void onComplete() {
                        progressBar.setVisibility(View.INVISIBLE);
                        loadingText.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure leaves the list as it was, empty if no list arrived, and shows
                        // only a toast.
                        Toast.makeText(SecondPage.this, "Check Your Internet Connection! or Try Again" , Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.INVISIBLE);
                        loadingText.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                        // Handing d to disposables ties this request to the disposables.dispose() call
                        // in onDestroy.
                        disposables.add(d);

                        // onSubscribe runs on the main thread inside onCreate, before any result,
                        // so the indicators appear right away.
                        progressBar.setVisibility(View.VISIBLE);
                        loadingText.setVisibility(View.VISIBLE);
                    }

                });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_page);
        FirebaseAnalytics firebaseAnalytics=FirebaseAnalytics.getInstance(this);
        Bundle bundle =new Bundle();
        bundle.putString("url","putString");
        // Logs "University_Tab" with a fixed "url" entry each time onCreate runs.
        firebaseAnalytics.logEvent("University_Tab",bundle);

        Window window = this.getWindow();

        // API 23 and up use Context.getColor; older versions fall back to Resources.getColor for
        // the same color resource.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.setStatusBarColor(this.getColor(R.color.University_CPD));
        } else {
            window.setStatusBarColor(getResources().getColor(R.color.University_CPD));
        }


        api= AppData.createAppApi();
        recyclerView=findViewById(R.id.recycler_view_Scnd);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        fullNameText=findViewById(R.id.uni_full_name);
        // Reads AppData.university, which must be set before this screen opens or this line
        // throws.
        fullNameText.setText(AppData.university.Full_Name);
        // Assigned before loadPage, because its onSubscribe makes both visible immediately.
        progressBar=findViewById(R.id.progressbarusp);
        loadingText=findViewById(R.id.loadingtextusp);

        // The ads SDK is initialized before the banner AdView is created.
        AudienceNetworkAds.initialize(this);
        bannerAd =new AdView(this,getString(R.string.bannerad),AdSize.BANNER_HEIGHT_50);
        ViewGroup root = findViewById(R.id.banner_container);
        root.addView(bannerAd);
        bannerAd.loadAd();

        loadPage(AppData.university.ID);






    }



    @Override
    public void onDestroy() {
        // loadPage is called only from onCreate, so a request still running when the screen stops
        // goes on and fills the list on return; it is disposed only here.
        disposables.dispose();
        super.onDestroy();
    }
}
