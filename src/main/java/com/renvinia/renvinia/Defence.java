package com.renvinia.renvinia;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import defence.DefenceArmyFragment;
import defence.DefenceNavyFragment;
import defence.DefencePrivateFragment;

/**
 * Screen that switches between three defence fragments using the bottom bar. It starts on the army
 * fragment, and every switch replaces whatever sits in defence_framelayout.
 */
public class Defence extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    // creating variable for bottom navigation view,
    // frame layout and toolbar.
    Toolbar toolbar;
    private BottomNavigationView bottomNavigation;
    private FrameLayout frameLayout;
    // on below line we are creating a method to show a fragment.
    private boolean loadFragment(Fragment fragment) {
        // on below line we are checking if fragment is null
        if (fragment != null) {
            // on below line we are replacing fragment with id.
            getSupportFragmentManager().beginTransaction().replace(R.id.defence_framelayout, fragment).commit();
        }
        // Always true, so the bottom bar marks the tapped item as selected even when no fragment
        // matched and nothing was replaced.
        return true;
    }

    // on below line we are implementing an item selected listener.
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // on below line we are creating a variable for fragment.
        Fragment fragment = null;

        // on below line we are checking which menu item has been clicked.
        switch (item.getItemId()) {
            // Any item id not listed here leaves fragment null, so loadFragment skips the replace
            // and the current fragment stays.
            case R.id.ariforce_nav_private:
                // and we will navigate to respective fragment on below line.
                fragment = new DefencePrivateFragment();
                break;
            case R.id.army_nav_bottom:
                fragment = new DefenceArmyFragment();
                break;
            case R.id.navy_nav_bottom:
                fragment = new DefenceNavyFragment();
                break;
        }
        // in below line calling below method
        // with passing fragments.
        return loadFragment(fragment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Everything found by id below needs this layout set first.
        setContentView(R.layout.activity_defence);
        toolbar=findViewById(R.id.toolBar);
        toolbar.setTitle("DEFENCE");
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setBackgroundColor(Color.parseColor("#725770"));

        // on below line initializing
        // variable for bottom navigation
        // view and frame layout.
        bottomNavigation = findViewById(R.id.defence_bottombar);
        frameLayout = findViewById(R.id.defence_framelayout);

        // on below line setting the item selected
        // listener for bottom navigation view.
        bottomNavigation.setOnNavigationItemSelectedListener(this);

        // on below line we passing fragment by default.
        loadFragment(new DefenceArmyFragment());

        // on below line we are changing status bar color.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Context.getColor(int) exists only from API 23 (M); older devices take the Resources
            // overload instead.
            getWindow().setStatusBarColor(getColor(R.color.Defence_CPD));
        } else {
            getWindow().setStatusBarColor(getResources().getColor(R.color.Defence_CPD));
        }

    }
}
