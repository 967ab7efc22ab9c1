/*
 * Runs onCreate in a fixed order: layout, long toast, analytics event, banner ad, then a vertical
 * RecyclerView on AppData.unpublishedAdapter. The layout must be set first, since every view
 * lookup that follows reads from it.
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
 * Lists whatever AppData.unpublishedAdapter already holds. No request is made here, so the content
 * depends entirely on that shared adapter.
 */
public class Published extends AppCompatActivity {
    private AdView bannerAd;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_un_published);
        Toast.makeText(this, getString(R.string.bistarito), Toast.LENGTH_LONG).show();
        //analytics
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("url","putString");
        // The event's only parameter is a fixed string, identical on every launch.
        firebaseAnalytics.logEvent("PublishedCircular",bundle);

        AudienceNetworkAds.initialize(this);
        bannerAd = new AdView(this, getString(R.string.bannerad), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(bannerAd);
        // loadAd runs after the AdView is in its container, so the banner appears when the ad
        // arrives.
        bannerAd.loadAd();

        recyclerView=findViewById(R.id.unpublishedimtes);
        // Fixed size lets RecyclerView skip re-measuring itself when item contents change.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(AppData.unpublishedAdapter);
    }
}
