/*
 * Presents a bottom navigation bar whose tabs each swap a newly built fragment into one frame
 * container. onCreate registers the activity itself as the bar's listener, shows the public
 * fragment first and tints the status bar. A tap goes to onNavigationItemSelected, which maps the
 * menu id to a new fragment and passes it to showFragment, which replaces the container's current
 * content.
 */
package com.renvinia.renvinia.Medical;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.college.ui.ArmyMedicalFragment;
import app.college.ui.MedicalNotificationFragment;
import app.college.ui.PrivateMedicalFragment;
import app.college.ui.PublicMedicalFragment;

import com.renvinia.renvinia.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class Medical extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener {
    private BottomNavigationView bottomBar;

    private FrameLayout frameLayout;

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        // Stays null only when no case matches, and that path returns before showFragment, so
        // showFragment always gets a fragment from here.
        Fragment fragment = null;
        switch (menuItem.getItemId()){
            case R.id.eng_nav_public:{
                fragment = new PublicMedicalFragment();
                break;
            }
            case R.id.eng_nav_private:{
                fragment = new PrivateMedicalFragment();
                break;
            }
            case R.id.eng_army:{
                fragment = new ArmyMedicalFragment();
                break;
            }
            case R.id.eng_nav_notif: {
                fragment = new MedicalNotificationFragment();
                break;
            }
            // Returning true for any other id still marks that item selected, while the frame
            // keeps its old fragment.
            default:return true;
        }
        return showFragment(fragment);
    }

    private boolean showFragment(Fragment fragment) {
        if (fragment !=null){
            // replace drops whatever fragment the container holds; each tap builds a new instance,
            // so re-selecting a tab starts it over.
            getSupportFragmentManager().beginTransaction().replace(R.id.medi_framelayout, fragment).commit();
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical);
        bottomBar = findViewById(R.id.medi_bottombar);
        bottomBar.setOnNavigationItemSelectedListener(this);

        frameLayout = findViewById(R.id.medi_framelayout);
        showFragment(new PublicMedicalFragment());
        Window window = getWindow();
        // Context.getColor(int) exists only from API 23; older devices go through Resources
        // instead.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            window.setStatusBarColor(getColor(R.color.Medical_CPD));
        }else {
            window.setStatusBarColor(getResources().getColor(R.color.Medical_CPD));
        }
    }
}
