/*
 * Builds a list screen in onCreate: a long toast, an analytics event, a banner ad placed in the
 * banner container, and a vertical RecyclerView bound to a shared AppData adapter. setContentView
 * comes first so every findViewById call can resolve.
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
 * Shows AppData.publishedAdapter as it stands. Nothing is fetched here, so the list is only as
 * complete as that shared adapter already is.
 */
public class ClusterExam extends AppCompatActivity {
    private AdView bannerAd;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_published_lists);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Shown on every creation of the screen, including recreation after a configuration
        // change.
        Toast.makeText(this, getString(R.string.bistarito), Toast.LENGTH_LONG).show();
        //analytics
        Bundle bundle = new Bundle();
        bundle.putString("url","putString");
        firebaseAnalytics.logEvent("ClusterExam",bundle);
        //analytics
        AudienceNetworkAds.initialize(this);
        bannerAd = new AdView(this, getString(R.string.bannerad), AdSize.BANNER_HEIGHT_50);
        // findViewById returns null if the layout lacks this id, and addView would then throw.
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(bannerAd);
        bannerAd.loadAd();

        recyclerView=findViewById(R.id.publishedimtes);
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Binding the shared adapter object means changes made to it elsewhere show up here.
        recyclerView.setAdapter(AppData.publishedAdapter);
    }
}
