/*
 * Question bank screen with a banner ad, a toolbar and two tabs, General and Medical, that swap
 * UniversityQuizFragment and MediQuizFragment in the framlayoutqbank container. onCreate places
 * the General fragment itself through showFragment. Adding the first tab already selects it before
 * the listener is attached, so no selection callback arrives for it. Later tab changes build a new
 * fragment and replace the container's content.
 */
package com.renvinia.renvinia.Peparation.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.renvinia.renvinia.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.material.tabs.TabLayout;

import app.ui.MediQuizFragment;
import app.ui.UniversityQuizFragment;

public class SecondPageOthers extends AppCompatActivity {
    private Toolbar toolbar;
    private TabLayout tabLayout;
    FrameLayout frameLayout;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secon_page_others);

        AudienceNetworkAds.initialize(this);
        adView = new AdView(this, getString(R.string.bannerad), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        // Title and colours are applied to the Toolbar view itself; #00a2c8 parses to an opaque
        // colour because no alpha is given.
        toolbar =  findViewById(R.id.toolBar);
        toolbar.setTitle("Question Bank");
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setBackgroundColor(Color.parseColor("#00a2c8"));

        tabLayout =findViewById(R.id.tablayoutidqbank);
        frameLayout = findViewById(R.id.framlayoutqbank);

        tabLayout.addTab(tabLayout.newTab().setText("General"));
        tabLayout.addTab(tabLayout.newTab().setText("Medical"));

        showFragment(new UniversityQuizFragment());

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Tapping the tab already shown does nothing, so the current fragment keeps its state.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Fragment fragment;
                // Reads the position from tabLayout, not from tab. With two tabs only 0 and 1
                // occur, and any other position returns without a change.
                if (tabLayout.getSelectedTabPosition() == 0){
                    fragment = new UniversityQuizFragment();
                }else if (tabLayout.getSelectedTabPosition() == 1){
                    fragment = new MediQuizFragment();
                }else{
                    return;
                }
                getSupportFragmentManager().beginTransaction().replace (R.id.framlayoutqbank, fragment).commit();

            }
        });

    }

    /**
     * Replaces whatever is in the container; a null fragment is ignored, and onCreate does not use
     * the true result.
     */
    private boolean showFragment(Fragment fragment){
        if (fragment != null){
            getSupportFragmentManager().beginTransaction().replace(R.id.framlayoutqbank,fragment).commit();
        }
        return true;
    }
}
