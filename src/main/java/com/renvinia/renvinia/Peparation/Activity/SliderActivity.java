/*
 * Shows the chapter named by AppData.chapter.Items under a banner ad, with two tabs, Quiz and
 * Notes, that swap PreparationQuizFragment and TeacherFragment in the framlayoutchap container.
 * onCreate places the Quiz fragment directly through showFragment, because adding the first tab
 * selects it before the listener is attached.
 */
package com.renvinia.renvinia.Peparation.Activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.renvinia.renvinia.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.material.tabs.TabLayout;

import app.common.AppData;
import app.ui.PreparationQuizFragment;
import app.ui.TeacherFragment;

public class SliderActivity extends AppCompatActivity {
    private TextView titleText;
    private TabLayout tabLayout;
    FrameLayout frameLayout;
    private AdView adView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slider);

        AudienceNetworkAds.initialize(this);
        adView = new AdView(this, getString(R.string.bannerad), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        titleText = findViewById(R.id.bigtoolbartextid);

        String textTitle = AppData.chapter.Items;

        // A null chapter title only shows a toast; the title keeps its layout text and the tabs
        // are still built.
        if(textTitle == null){
            Toast.makeText(this, "Try Again", Toast.LENGTH_SHORT).show();
        }
        else {
            titleText.setText(textTitle);
        }
        tabLayout = findViewById(R.id.tablayoutid);
        frameLayout = findViewById(R.id.framlayoutchap);

        tabLayout.addTab(tabLayout.newTab().setText("Quiz"));
        tabLayout.addTab(tabLayout.newTab().setText("Notes"));

        showFragment(new PreparationQuizFragment());

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting the current tab does nothing, so its fragment stays as it is.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Fragment fragment;
                // The position comes from tabLayout. Only 0 and 1 exist, and any other value
                // leaves the container as it is.
                if (tabLayout.getSelectedTabPosition() == 0){
                    fragment = new PreparationQuizFragment();
                }else if (tabLayout.getSelectedTabPosition() == 1){
                    fragment = new TeacherFragment();
                }else{
                    return;
                }
                // A new fragment is made for every selection, so switching back to a tab starts it
                // fresh.
                getSupportFragmentManager().beginTransaction().replace (R.id.framlayoutchap, fragment).commit();
            }
        });

    }
    /**
     * Swaps in the given fragment unless it is null; onCreate ignores the returned true.
     */
    private boolean showFragment(Fragment fragment){
        if (fragment != null){
            getSupportFragmentManager().beginTransaction().replace(R.id.framlayoutchap,fragment).commit();
        }
        return true;
    }
}
