/*
 * Takes one timestamp when created and renders it as a full locale date and a 12-hour time, then
 * attaches a list adapter that has to be placed in AppData before this screen starts. Nothing here
 * fetches data or refreshes the time afterwards.
 */
package com.renvinia.renvinia.Star.Activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AudienceNetworkAds;

import app.common.AppData;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Shows the current date and time and lists whatever adapter is held in AppData.formFillupAdapter.
 */
public class FormFillUp extends AppCompatActivity {

    /**
     * Set once in onCreate; they keep showing the opening time until the screen is rebuilt.
     */
    TextView dateText, timeText;

    RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private com.facebook.ads.AdView bannerAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_fill_up);

        // The ad library is set up before the banner is built.
        AudienceNetworkAds.initialize(this);

        bannerAd =
                new com.facebook.ads.AdView(this, getString(R.string.bannerad), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container

        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(bannerAd);

        // Request an ad
        bannerAd.loadAd();



        dateText = findViewById(R.id.date);
        timeText = findViewById(R.id.time);

        // One Calendar snapshot feeds both strings, so the date and the time always describe the
        // same moment.
        Calendar now = Calendar.getInstance();
        // FULL style follows the device locale, giving the weekday, month, day and year in that
        // locale's order.
        String currentDate = DateFormat.getDateInstance(DateFormat.FULL).format(now.getTime());
        // hh is the 12-hour clock with a leading zero and a is the AM/PM marker, so 15:07 shows as
        // 03:07 PM.
        SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a");
        String currentTime = timeFormat.format(now.getTime());
        timeText.setText(currentTime);
        dateText.setText(currentDate);

        recyclerView = findViewById(R.id.formfillup);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(FormFillUp.this);
        recyclerView.setLayoutManager(layoutManager);

        // Whatever adapter AppData.formFillupAdapter holds is shown as is; if it is null the list
        // stays empty.
        recyclerView.setAdapter(AppData.formFillupAdapter);


    }

}
