/*
 * Shows a banner ad, logs an analytics event, then requests the item list for AppData.university's
 * ID and shows it in a vertical RecyclerView. onCreate sets up the api, the recycler and both
 * loading views before calling loadData, because the observer touches those views as soon as it
 * subscribes. A progress bar and loading text stay visible until the request completes or fails.
 * The subscription is held in a CompositeDisposable that onDestroy disposes.
 */
package com.renvinia.renvinia.Medical;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppData;

import com.renvinia.renvinia.Medical.Model.MedicalScndPageModel;
import com.renvinia.renvinia.R;
import com.renvinia.renvinia.Retrofit.AppApi;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import adapters.MedicalSecondPageAdapter;

public class SecondPageMedical extends AppCompatActivity {
    private AdView bannerAd;
    /**
     * Holds the request's subscription for onDestroy; after dispose, anything added to it is
     * disposed at once.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private TextView loadingView;
    private TextView titleView;
    private TextView headlineView;
    AppApi api;

    private void loadData(String medicalId){
        // The request runs on the io scheduler and its callbacks arrive on the main thread, where
        // views may be touched.
        api.getMediclaSncd(medicalId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<MedicalScndPageModel>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Added before any item arrives, so disposal can stop delivery to a
                        // destroyed screen.
                        disposables.add(disposable);
                        progressBar.setVisibility(View.VISIBLE);
                        loadingView.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onNext(List<MedicalScndPageModel> medicalScndPageModelList) {
                        showList(medicalScndPageModelList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure shows this same message; the indicators are hidden here too
                        // because onComplete does not follow onError.
                        Toast.makeText(SecondPageMedical.this, "Check Your Internet Connection!", Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.INVISIBLE);
                        loadingView.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onComplete() {

                        progressBar.setVisibility(View.INVISIBLE);
                        loadingView.setVisibility(View.INVISIBLE);
                    }
                });

    }
    private void showList(List<MedicalScndPageModel> medicalScndPageModelList) {
        MedicalSecondPageAdapter adapter= new MedicalSecondPageAdapter(SecondPageMedical.this, medicalScndPageModelList );
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_engineering_second_page);

        AudienceNetworkAds.initialize(this);
        bannerAd = new AdView(this, getString(R.string.bannerad), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(bannerAd);
        bannerAd.loadAd();
        //analytics
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        //analytics
        Bundle bundle = new Bundle();
        // The parameter value is a fixed string, so every event carries the same value.
        bundle.putString("url","putString");
        mFirebaseAnalytics.logEvent("Medical_Tab",bundle);

        Window window = getWindow();
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.M){
            window.setStatusBarColor(SecondPageMedical.this.getColor(R.color.Medical_CPD));
        }else {
            window.setStatusBarColor(SecondPageMedical.this.getResources().getColor(R.color.Medical_CPD));
        }

         // Must be set before loadData at the end of onCreate uses it.
         api = AppData.createAppApi();
         recyclerView=findViewById(R.id.recycler_view_third);
         // Fixed size lets RecyclerView skip re-measuring itself when item contents change.
         recyclerView.setHasFixedSize(true);
         LinearLayoutManager layoutManager= new LinearLayoutManager(this);
         recyclerView.setLayoutManager(layoutManager);

         titleView=findViewById(R.id.scnd_item);

         // A null AppData.university throws here, before any request starts.
         titleView.setText(AppData.university.Full_Name);


        headlineView=findViewById(R.id.examdateid);

        // Selection is what lets a marquee-configured TextView scroll its text.
        headlineView.setSelected(true);
        headlineView.setText(AppData.university.Headline);
        headlineView.setAnimation(AnimationUtils.loadAnimation(this,R.anim.falldown));
        progressBar=findViewById(R.id.progressbar);
        loadingView=findViewById(R.id.loadingesp);

        // Called last because onSubscribe runs synchronously inside subscribe and touches
        // progressBar and loadingView, which must already be found.
        loadData(AppData.university.ID);

    }

    /**
     * loadData is called only from onCreate, so a request still running when the screen stops goes
     * on and fills the list on return; it is disposed only when the screen is destroyed.
     */
    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }
}
