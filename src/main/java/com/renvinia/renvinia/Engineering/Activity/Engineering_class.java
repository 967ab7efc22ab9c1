package com.renvinia.renvinia.Engineering.Activity;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.renvinia.renvinia.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.universities.EngineeringNotificationFragment;
import app.universities.ScienceUniversityFragment;
import app.universities.PublicEngineeringFragment;

/**
 * Hosts the engineering fragments in eng_framelayout, switched from the bottom bar, and starts on
 * the public engineering fragment.
 */
public class Engineering_class extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    // creating variable for bottom navigation view
    // and frame layout.
    private BottomNavigationView bottomNavigation;
    private FrameLayout frameLayout;
    // on below line we are creating a method to show a fragment.
    private boolean loadFragment(Fragment fragment) {
        // on below line we are checking if fragment is null
        if (fragment != null) {
            // on below line we are replacing fragment with id.
            getSupportFragmentManager().beginTransaction().replace(R.id.eng_framelayout, fragment).commit();
        }
        // Always true, so the tapped item is shown as selected even if no fragment replaced the
        // current one.
        return true;
    }

    // on below line we are implementing an item selected listener.
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // on below line we are creating a variable for fragment.
        Fragment fragment = null;

        // An unlisted item id leaves fragment null, and loadFragment then keeps the current
        // fragment.
        switch (item.getItemId()) {
            case R.id.eng_nav_notif:
                // and we will navigate to respective fragment on below line.
                fragment = new EngineeringNotificationFragment();
                break;
            case R.id.eng_nav_private:
                // The private item opens ScienceUniversityFragment.
                fragment = new ScienceUniversityFragment();
                break;
            case R.id.eng_nav_public:
                fragment = new PublicEngineeringFragment();
                break;
        }
        return loadFragment(fragment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls that follow.
        setContentView(R.layout.activity_engineering);

        // on below line initializing
        // variable for bottom navigation
        // view and frame layout.
        bottomNavigation = findViewById(R.id.eng_bottombar);
        frameLayout = findViewById(R.id.eng_framelayout);

        // on below line setting the item selected
        // listener for bottom navigation view.
        bottomNavigation.setOnNavigationItemSelectedListener(this);

        // on below line we passing fragment by default.
        loadFragment(new PublicEngineeringFragment());



        //we will change the color of status bar from here on below line.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Context.getColor(int) exists only from API 23 (M); the else branch covers older
            // devices.
            getWindow().setStatusBarColor(getColor(R.color.Engineer_CPD));
        } else {
            getWindow().setStatusBarColor(getResources().getColor(R.color.Engineer_CPD));
        }

    }
}
