/*
 * Builds the screen in onCreate: an analytics event, a banner ad in the banner container, a long
 * toast, and a vertical RecyclerView on AppData.endedAdapter. The layout is set first so the view
 * lookups that follow resolve, and the toast appears only after the ad has been requested.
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

/**
 * Lists the contents of AppData.endedAdapter. Nothing is loaded here, so an unfilled shared
 * adapter shows an empty list.
 */
public class UnPublished extends AppCompatActivity {
    private AdView bannerAd;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ended);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("url","putString");
        firebaseAnalytics.logEvent("Ended_Circular",bundle);

        // The ad SDK is initialized before the AdView is created with the placement id from
        // resources.
        AudienceNetworkAds.initialize(this);
        bannerAd = new AdView(this, getString(R.string.bannerad), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(bannerAd);
        bannerAd.loadAd();
        // Shown on every creation, including recreation after a configuration change.
        Toast.makeText(this, getString(R.string.bistarito), Toast.LENGTH_LONG).show();

        recyclerView=findViewById(R.id.endedlistrecycler);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // A LinearLayoutManager with default arguments lays items out in one vertical column.
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(AppData.endedAdapter);

    }
}
