/*
 * Fetches and lists the eligibility results for a pair of scores. onCreate reads the SSC and HSC
 * strings from the launching intent, shows them in two animated labels, and sends them to the
 * eligibility request; each list it returns becomes a new list adapter. Every view the request's
 * callbacks touch is looked up before the request starts, because onSubscribe shows the loading
 * views straight away. A banner ad goes into the layout, and a full-screen ad is requested that
 * shows itself once loaded. onDestroy clears the request's subscription before the base class
 * runs.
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
import com.renvinia.renvinia.Star.Model.EligeblityModel;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import app.adapters.EligibilityAdapter;
import app.common.AppData;

import io.reactivex.Observer;

import java.util.List;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

public class FinalEligeblity extends AppCompatActivity {


    /**
     * Shown together while the request runs; whichever of onError or onComplete ends the stream
     * hides both.
     */
    private ProgressBar progressBar;
    private TextView loadingText;

    /**
     * Show the two scores exactly as they arrived in the intent.
     */
    private TextView sscScoreText;
    private TextView hscScoreText;

    /**
     * Raw score strings from the "ValueSSC" and "ValueHSC" extras; getStringExtra gives null when
     * an extra is absent, and that null goes to the request unchanged.
     */
    private String sscScore;
    private String hscScore;

    private Toolbar toolbar;

    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;

    /**
     * Assigned by AppData.createAppApi in onCreate before loadEligibility runs; it is null until
     * then.
     */
    AppApi api;
    /**
     * Holds the request's subscription from onSubscribe until onDestroy clears it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();


    private com.facebook.ads.AdView bannerAd;

    /**
     * Full-screen ad that is shown from onAdLoaded; no other code calls show.
     */
    private InterstitialAd interstitialAd;



    /**
     * The request runs on a background scheduler and reports on the main thread, so every callback
     * below may touch views. Only onCreate calls this, so the request is cleared only in onDestroy
     * and one still running when the screen stops is not lost.
     */
    private void loadEligibility(String ssc,String hsc){
        // Both strings are sent as given, e.g. "4.81" and "5.00" from the marks screen; nothing
        // parses them here.
        api.getFinalEligeblitylist(ssc,hsc)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<EligeblityModel>>() {
                    // Runs as subscribe is called on the main thread in onCreate, before any
                    // result, so the loading views appear first.
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription goes into the bag so that onDestroy can clear it.
                        disposables.add(d);
                        progressBar.setVisibility(View.VISIBLE);
                        loadingText.setVisibility(View.VISIBLE);

                    }

                    // Each emitted list replaces the adapter, so the last list received is the one
                    // shown.
                    @Override
                    public void onNext(List<EligeblityModel> finalResults) {
                        showEligibility(finalResults);
                    }

                    // A failed request leaves the list empty and only shows a toast; nothing
                    // retries.
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(FinalEligeblity.this, "Check Your Internet Connection! or Try Again", Toast.LENGTH_SHORT).show();

                        progressBar.setVisibility(View.INVISIBLE);
                        loadingText.setVisibility(View.INVISIBLE);
                    }

                    // Hides the loading views after a successful end; the stream ends with exactly
                    // one of this or onError, and both hide them.
                    @Override
                    public void onComplete() {

                        progressBar.setVisibility(View.INVISIBLE);
                        loadingText.setVisibility(View.INVISIBLE);
                    }
                });
    }


    /**
     * Builds a new adapter over the given list and attaches it, replacing any adapter set before.
     */
    private void  showEligibility(List<EligeblityModel> eligeblityModels){

        EligibilityAdapter eligibilityAdapter=new EligibilityAdapter(FinalEligeblity.this,eligeblityModels);
        recyclerView.setAdapter(eligibilityAdapter);


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final_eligeblity);


        // Sets up the ad library before any ad view below is built.
        AudienceNetworkAds.initialize(this);

        // Banner of fixed 50 dp height whose placement id comes from a string resource.
        bannerAd =
                new com.facebook.ads.AdView(this, getString(R.string.bannerad), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container

        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(bannerAd);

        // Request an ad
        bannerAd.loadAd();




        // These keys must match the ones the starting screen puts; MarksEligeblity uses exactly
        // these names.
        sscScore=getIntent().getStringExtra("ValueSSC");
        hscScore=getIntent().getStringExtra("ValueHSC");


        toolbar=findViewById(R.id.includeEcheck);
        toolbar.setTitle("Eligibility Check");
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setBackgroundColor(Color.parseColor("#00a2c8"));

        sscScoreText=findViewById(R.id.textViewsscmarks);
        hscScoreText=findViewById(R.id.textViewhscmarks);

        // The two score labels use different scale animations from the anim resources.
        sscScoreText.setAnimation(AnimationUtils.loadAnimation(FinalEligeblity.this,R.anim.smalltobigmedi));

        hscScoreText.setAnimation(AnimationUtils.loadAnimation(FinalEligeblity.this,R.anim.smalltobigdef));


        // Reads the extras again rather than reusing sscScore and hscScore; the text is the same
        // either way.
        sscScoreText.setText(getIntent().getStringExtra("ValueSSC"));
        hscScoreText.setText(getIntent().getStringExtra("ValueHSC"));

        // These lookups, the api and the RecyclerView setup must all come before loadEligibility,
        // since onSubscribe shows the loading views at once and onNext sets the adapter.
        progressBar=findViewById(R.id.progressbarfinaleli);
        loadingText=findViewById(R.id.loadingfinaleli);

        api= AppData.createAppApi();

        recyclerView=findViewById(R.id.recyclerViewEliCheck);
        // Tells RecyclerView that changes to its items do not change its own size, so it can skip
        // relayout of its parent.
        recyclerView.setHasFixedSize(true);
        layoutManager=new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);


        // The only request in this screen's lifetime; it is not repeated on resume.
        loadEligibility(sscScore,hscScore);


        // Full-screen ad built with a placement id from resources; the listener below is attached
        // through the load config.
        interstitialAd = new InterstitialAd(this, getString(R.string.fullscreenad));
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            // Shows the ad as soon as it finishes loading, so it appears over the results without
            // any user action.
            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };

        // The listener takes effect only through this config; a load failure reaches onError
        // above, which does nothing.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());

    }




    @Override
    protected void onDestroy() {
        // Clears this screen's subscriptions before the base class handles the destroy; a request
        // still running when the screen stops goes on and fills the list on return.
        disposables.clear();
        super.onDestroy();
    }




}
