/*
 * Shows a two-column grid of model tests from the adapter held in AppData's static field, with the
 * count from ExamDates.modelTestCount as a label. It also logs one analytics event and loads a
 * banner ad into a container. All of this runs once in onCreate, in this order: layout, grid,
 * count label, analytics, ad. The activity keeps no list of its own, so the grid shows whatever
 * adapter AppData holds when the screen opens.
 */
package com.renvinia.renvinia.Peparation.Activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppData;
import com.renvinia.renvinia.R;
import com.renvinia.renvinia.Star.Activity.ExamDates;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.analytics.FirebaseAnalytics;

public class ViewAllExtend extends AppCompatActivity {
    RecyclerView recyclerView;
    TextView sizeText;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before every findViewById below, because those lookups search this inflated layout.
        setContentView(R.layout.activity_view_all_extend);

        recyclerView = findViewById(R.id.viewallextend);
        // Tells RecyclerView that adapter changes do not change its own size, so it can skip
        // re-measuring itself.
        recyclerView.setHasFixedSize(true);

        // A span count of 2 gives two columns; for example, five items fill three rows, and the
        // last row holds one item.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(ViewAllExtend.this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Attaches the shared static adapter itself, so any other screen that updates it also
        // changes what this grid shows.
        recyclerView.setAdapter(AppData.modelTestListAdapter);

        sizeText = findViewById(R.id.modeltestsizeextend);
        // Wraps the count in parentheses, so a modelTestCount of 12 shows as "(12)".
        sizeText.setText("(" + Integer.toString(ExamDates.modelTestCount) + ")");
        //----------> FIREBASE ANALYTICS<--------------------------------------------------//

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("url", "putString");
        // Logged on every onCreate, so an activity that is recreated, as after a rotation, logs
        // the event again.
        firebaseAnalytics.logEvent("ModelTest_ViewAll", bundle);

        //---------> FB AD<--------------------------------------------------------------//

        AudienceNetworkAds.initialize(this);

        // Builds a 50-dp-high banner whose placement id comes from the bannerad string resource;
        // it is added to the container before loadAd is called.
        adView = new AdView(this, this.getString(R.string.bannerad), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the Ad view into the Ad Container
        adContainer.addView(adView);

        // Request an Ad
        adView.loadAd();
    }
}
