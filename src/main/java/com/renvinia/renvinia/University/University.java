/*
 * Swaps one of three fragments into uni_framelayout according to the bottom navigation item
 * tapped, starting with the public university fragment, and tints the status bar.
 * onNavigationItemSelected maps each menu id to a new fragment and hands it to showFragment.
 */
package com.renvinia.renvinia.University;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.renvinia.renvinia.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import university.ui.PrivateUniversityFragment;
import university.ui.PublicUniversityFragment;
import university.ui.UniversityNotificationFragment;

public class University extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener {
    private BottomNavigationView bottomNavigation;




    /**
     * Uses replace, so the container holds one fragment at a time; a null fragment leaves it
     * unchanged. Returning true tells BottomNavigationView to mark the tapped item selected, even
     * for an unknown id.
     */
    private boolean showFragment(Fragment fragment) {
        if(fragment != null){ getSupportFragmentManager().beginTransaction()
                .replace(R.id.uni_framelayout,fragment)
                .commit();
        }
        return true;

    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Fragment fragment;

        switch(item.getItemId()){

            case R.id.eng_nav_public:
                // Each tap builds a new fragment instance, so the previous one's state is not
                // kept.
                fragment = new PublicUniversityFragment();
                break;
            case R.id.eng_nav_private:
                fragment = new PrivateUniversityFragment();
                break;
            case R.id.eng_nav_notif:
                fragment = new UniversityNotificationFragment();
                break;
            default:
                fragment=null;

        }

        return  showFragment(fragment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_university);
        bottomNavigation = findViewById(R.id.uni_bottombar);
        bottomNavigation.setOnNavigationItemSelectedListener(this);
        // Runs on every onCreate, so after re-creation a fresh public fragment replaces whatever
        // the fragment manager restored.
        showFragment(new PublicUniversityFragment());
        Window window = this.getWindow();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.setStatusBarColor(this.getColor(R.color.University_CPD));
        } else {
            window.setStatusBarColor(getResources().getColor(R.color.University_CPD));
        }
    }
}
