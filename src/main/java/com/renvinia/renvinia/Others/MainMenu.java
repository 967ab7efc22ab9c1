/*
 * Shows the home menu, whose four animated buttons lead to the engineering, medical, university
 * and defence screens. One click handler picks the target by the clicked view's id. It opens that
 * screen only when ConnectivityChecker reports a connected network, and otherwise shows a
 * snackbar. onCreate wires the views and the toolbar and logs an analytics event. onResume reloads
 * the button animations and attaches them again, so they play again each time.
 */
package com.renvinia.renvinia.Others;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.renvinia.renvinia.Defence;
import com.renvinia.renvinia.Engineering.Activity.Engineering_class;
import com.renvinia.renvinia.Medical.Medical;
import com.renvinia.renvinia.R;
import com.renvinia.renvinia.University.University;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.core.content.ContextCompat;

public class MainMenu extends AppCompatActivity {
  private Toolbar toolbar;

  private Button engineerButton, medicalButton, universityButton, defenceButton;
  private Animation engAnim,uniAnim,defAnim,mediAnim;
  private Dialog dialog;

  /**
   * Anchor view for the snackbar; it must be set in onCreate before any click can reach
   * showNoInternetSnackbar.
   */
  private LinearLayout container;
  ConnectivityChecker connectivityChecker;
  private void showNoInternetSnackbar() {
    Snackbar snackbar = Snackbar
            .make(container, "No Internet Connection!", Snackbar.LENGTH_SHORT);
    // The background comes from the SnackbarBG colour resource, read through ContextCompat, which
    // also works below API 23, where Context.getColor does not exist.
    snackbar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.SnackbarBG));
    snackbar.show();
  }
  FirebaseAnalytics analytics;

  /**
   * Shared click handler for the four menu buttons. The network is checked on every click, so a
   * connection lost after the menu opened still leads to the snackbar. An id outside the four
   * cases does nothing.
   */
  public void all_click_from_main_menu(View v) {
    switch (v.getId()) {
      case R.id.engineer_button:
        if (connectivityChecker.isConnected()) {
          Intent intent = new Intent(MainMenu.this, Engineering_class.class);
          startActivity(intent);
        } else {
          showNoInternetSnackbar();
        }
        break;

      case R.id.medical_button:
        if (connectivityChecker.isConnected()) {
          Intent intent = new Intent(MainMenu.this, Medical.class);
          startActivity(intent);
        } else {
          showNoInternetSnackbar();
        }
        break;

      case R.id.university_button:
        if (connectivityChecker.isConnected()) {
          Intent intent = new Intent(MainMenu.this, University.class);
          startActivity(intent);
        } else {
          showNoInternetSnackbar();
        }
        break;

      case R.id.defence_button:
        if (connectivityChecker.isConnected()) {
          Intent intent = new Intent(MainMenu.this, Defence.class);
          startActivity(intent);
        } else {
          showNoInternetSnackbar();
        }
        break;

    }

  }
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.test2);
    container = findViewById(R.id.test2);
    // Must exist before the first click, since every case calls isConnected on it.
    connectivityChecker=new ConnectivityChecker(this);
    toolbar=  findViewById(R.id.toolBar);
    toolbar.setTitle("Admission Warriors ");
    toolbar.setTitleTextColor(Color.WHITE);
    toolbar.setBackgroundColor(Color.parseColor("#00a2c8"));
    setSupportActionBar(toolbar);
    dialog =new Dialog(this);

    analytics = FirebaseAnalytics.getInstance(this);
    Bundle bundle=new Bundle();
    bundle.putString("url","putString");
    // Logs an Information_Tab event with one url parameter each time onCreate runs, so a recreated
    // activity logs it again.
    analytics.logEvent("Information_Tab",bundle);

    engAnim= AnimationUtils.loadAnimation(this, R.anim.smalltobigeng);   //small to big animation
    mediAnim= AnimationUtils.loadAnimation(this, R.anim.smalltobigmedi);   //small to big animation
    uniAnim= AnimationUtils.loadAnimation(this, R.anim.smalltobiguni);   //small to big animation
    defAnim= AnimationUtils.loadAnimation(this, R.anim.smalltobigdef);   //small to big animation

    engineerButton = findViewById(R.id.engineer_button);
    medicalButton = findViewById(R.id.medical_button);
    universityButton = findViewById(R.id.university_button);
    defenceButton = findViewById(R.id.defence_button);

    // setAnimation only attaches the animation, which then plays when the button is next drawn.
    engineerButton.setAnimation(engAnim);
    medicalButton.setAnimation(mediAnim);
    universityButton.setAnimation(uniAnim);
    defenceButton.setAnimation(defAnim);


  }

  @Override
  protected void onResume() {
    super.onResume();
    // onResume also runs right after onCreate, so on first launch these replace the instances set
    // there. The fresh instances let the scale-up play again whenever the menu returns to the
    // foreground.
    engAnim= AnimationUtils.loadAnimation(this, R.anim.smalltobigeng);   //small to big animation
    mediAnim= AnimationUtils.loadAnimation(this, R.anim.smalltobigmedi);   //small to big animation
    uniAnim= AnimationUtils.loadAnimation(this, R.anim.smalltobiguni);   //small to big animation
    defAnim= AnimationUtils.loadAnimation(this, R.anim.smalltobigdef);   //small to big animation

    engineerButton.setAnimation(engAnim);
    medicalButton.setAnimation(mediAnim);
    universityButton.setAnimation(uniAnim);
    defenceButton.setAnimation(defAnim);
  }
}
