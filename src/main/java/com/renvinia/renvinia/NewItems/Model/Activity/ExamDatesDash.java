/*
 * Shows a long toast, logs an analytics event, loads a banner ad into the banner container and
 * attaches the shared AppData.examDatesAdapter to a vertical RecyclerView. No data is requested
 * here, so the list shows only what that adapter already holds.
 */
package com.renvinia.renvinia.NewItems.Model.Activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppData;

import com.renvinia.renvinia.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.analytics.FirebaseAnalytics;

public class ExamDatesDash extends AppCompatActivity {
    private AdView bannerAd;
    private RecyclerView recyclerView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_dates_dash);
        Toast.makeText(this, getString(R.string.bistarito), Toast.LENGTH_LONG).show();
        //analytics
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        //analytics
        Bundle bundle = new Bundle();
        bundle.putString("url","putString");
        firebaseAnalytics.logEvent("ExamDates_Class",bundle);

        // The ad SDK is initialized before the AdView is built; the view goes into its container
        // before loadAd so it appears once loaded.
        AudienceNetworkAds.initialize(this);
        bannerAd = new AdView(this, getString(R.string.bannerad), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(bannerAd);
        bannerAd.loadAd();

        recyclerView=findViewById(R.id.examdatesRecycler);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

           // Sharing one adapter object with other code means its later updates appear here.
           recyclerView.setAdapter(AppData.examDatesAdapter);
    }

}
