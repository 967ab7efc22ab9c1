/*
 * Runs a timed re-quiz: the questions in AppData.modelTestWrongAnswers are shown in a RecyclerView
 * through RequizAdapter. A countdown gives 20 seconds for each entry in
 * AppData.modelTestWrongSelected. When the screen is paused, the countdown's absolute deadline is
 * saved to the "prefs" SharedPreferences, and onResume rebuilds the countdown from it, so time
 * keeps running while the screen is hidden. Three things open ModeltestRequizResult with
 * AppData.score, wrongAnswerCount and skippedCount as extras: tapping the result card, the
 * countdown finishing, or resuming after the deadline has passed. Back asks for confirmation, then
 * clears the shared AppData quiz state and goes to ExamDates.
 */
package com.renvinia.renvinia.Peparation.Activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.R;
import com.renvinia.renvinia.Star.Activity.ExamDates;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.common.AppData;
import app.quiz.adapter.RequizAdapter;

import java.util.Locale;

public class ModelTest_Requiz extends AppCompatActivity
{

     /**
      * Null until startTimer first runs. It stays null if the delayed start finds an empty list,
      * and the back dialog branches on that.
      */
     private CountDownTimer countDownTimer;
     /**
      * Time given for each question, and also the fallback millisLeft that onResume reads when
      * prefs hold no saved value.
      */
     private static final long START_TIME_IN_MILLIS = 20000;

     /**
      * These fields are public static, so they always hold the views of the most recently created
      * instance of this screen.
      */
     public static LinearLayout nextPrevButtonLayout;
     TextView countdownText;
     TextView subnameText;
     public static TextView questionNumberText;
     TextView questionSizeText;
     RecyclerView modelTestRecyclerView;
     CardView resultCard;
     String answeredCountText;
     String unansweredCountText;
     private Dialog confirmDialog;
     /**
      * Remaining time in ms. Each tick updates it, and onResume recomputes it from endTime.
      */
     private long millisLeft;
     /**
      * Set to true by startTimer and kept true in memory after onPause cancels the timer. That is
      * what makes onResume restart the countdown, and what stops the delayed start from starting a
      * second one.
      */
     private boolean timerRunning;
     /**
      * Wall-clock time in ms at which the countdown ends. It is set in startTimer, saved in
      * onPause and read back in onResume.
      */
     private long endTime;
     private AdView bannerAdView;


     @Override
     public void onBackPressed() {
          // The "answered" figure is answeredCount, and the remainder is questionCount minus
          // answeredCount. questionCount is set to the question count in onCreate, so 5 questions with
          // answeredCount 2 shows 2 and 3.
          answeredCountText = Integer.toString(AppData.answeredCount);
          unansweredCountText = Integer.toString(AppData.questionCount -AppData.answeredCount);
          AlertDialog.Builder builder= new AlertDialog.Builder(this);
          builder.setTitle(" আপনি কি পরীক্ষা দেওয়ার বন্ধ করতে চাচ্ছেন?");
          builder.setMessage(answeredCountText + " টি প্রশ্নের উত্তর দিয়েছেন এবং "+ unansweredCountText + " টি প্রশ্ন বাকি রয়েছে");
          builder.setPositiveButton("হ্যাঁ",new DialogInterface.OnClickListener() {
               @Override
               public void onClick(DialogInterface dialog, int which) {
                    // Both branches reset the same AppData fields. Only the branch with a live
                    // timer cancels it, and only the null-timer branch shows the "Canceled" toast.
                    if (countDownTimer == null)
                    {
                         AppData.modelTestSelectedAnswers.clear();
                         AppData.modelTestWrongAnswers.clear();
                         AppData.modelTestWrongSelected.clear();
                         AppData.wrongAnswerCount = 0;
                         AppData.skippedCount = 0;
                         AppData.score = 0;
                         AppData.boundRowCount = 0;
                         AppData.answeredCount = 0;
                         AppData.questionCount = 0;
                         Toast.makeText(ModelTest_Requiz.this, "Canceled", Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                         AppData.modelTestSelectedAnswers.clear();
                         AppData.modelTestWrongAnswers.clear();
                         AppData.modelTestWrongSelected.clear();
                         AppData.wrongAnswerCount = 0;
                         AppData.skippedCount = 0;
                         AppData.score = 0;
                         AppData.boundRowCount = 0;
                         AppData.answeredCount = 0;
                         AppData.questionCount = 0;
                         countDownTimer.cancel();
                    }

                    // finish() removes this screen, so back from ExamDates does not return to the
                    // half-taken re-quiz.
                    Intent intent = new Intent(ModelTest_Requiz.this, ExamDates.class);
                    startActivity(intent);
                    finish();

               }
          });
          builder.setNegativeButton("না", new DialogInterface.OnClickListener()
          {
               @Override
               public void onClick(DialogInterface dialog, int which)
               {
                    confirmDialog.dismiss();
               }
          });
          builder.create();
          builder.show();
     }

     @Override
     protected void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          setContentView(R.layout.activity_model_test__requiz);
          Log.d("View", "OnCreate ReQuiz");

          // Wipes the saved timer state so onResume does not resume a previous run's deadline.
          // onResume then reads the defaults: 20000 ms shown as 00:20, with timerRunning false. A
          // screen recreated mid-quiz (rotation) keeps its own, so its deadline holds.
          if (savedInstanceState == null)
          {
               SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);
               SharedPreferences.Editor editor = prefs.edit();
               editor.clear();
               editor.apply();
          }

          confirmDialog = new Dialog(ModelTest_Requiz.this);
          // Builds a 50dp banner and adds it to banner_container before loading it, so the layout
          // must contain that container.
          AudienceNetworkAds.initialize(this);
          bannerAdView = new AdView(this, getString(R.string.bannerad), AdSize.BANNER_HEIGHT_50);
          LinearLayout adContainer = findViewById(R.id.banner_container);
          adContainer.addView(bannerAdView);
          bannerAdView.loadAd();

          // Logs an analytics event on every creation, including recreation after rotation.
          FirebaseAnalytics firebaseAnalytics= FirebaseAnalytics.getInstance(this);
          Bundle bundle= new Bundle();
          bundle.putString("url","putString");
          firebaseAnalytics.logEvent("Taking_ModelTest_ReQuiz", bundle);

          nextPrevButtonLayout=findViewById(R.id.next_prev_button);

          resultCard=findViewById(R.id.quizshowrestulhsc);
          subnameText= findViewById(R.id.modelTestsubnametop);
          questionSizeText= findViewById(R.id.questionsize);
          questionNumberText=findViewById(R.id.questionnumber);
          // The size label counts modelTestWrongSelected, which is the same list the countdown
          // length is scaled from.
          questionSizeText.setText(String.valueOf(AppData.modelTestWrongSelected.size()));
          subnameText.setText(AppData.modelTestSecondPage.Model_Test_Num);
          countdownText= findViewById(R.id.text_countdown);


          resultCard.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v)
               {
                    showResult();
               }
          });

          modelTestRecyclerView=findViewById(R.id.modeltestrecyclerview);
          LinearLayoutManager linearLayoutManager= new LinearLayoutManager(this);
          modelTestRecyclerView.setLayoutManager(linearLayoutManager);
          // View type 0 is given a pool of 100, and up to 100 off-screen rows are kept in the item
          // cache. Rows scrolled out of view can then come back without being rebound.
          modelTestRecyclerView.getRecycledViewPool().setMaxRecycledViews(0, 100);
          modelTestRecyclerView.setItemViewCacheSize(100);
          // The adapter receives the AppData list itself, so the reset on back clears the same
          // list the adapter shows.
          RequizAdapter requizAdapter= new RequizAdapter(this, AppData.modelTestWrongAnswers);
          // questionCount becomes the number of questions in this re-quiz. The back dialog and the
          // result screen's unanswered count derive from it.
          AppData.questionCount = AppData.modelTestWrongAnswers.size();
          modelTestRecyclerView.setAdapter(requizAdapter);



          // The timer starts one second after creation. With an empty list it never starts,
          // countDownTimer stays null, and the screen never finishes on its own. A screen
          // recreated mid-quiz keeps the clock onResume restored.
          new Handler().postDelayed(new Runnable() {
               @Override
               public void run() {
                    if(AppData.modelTestWrongSelected.size() == 0 || timerRunning)
                    {

                    }
                    else
                    {
                         // Example: 4 questions give 80000 ms, shown as 01:20.
                         millisLeft= AppData.modelTestWrongSelected.size()*START_TIME_IN_MILLIS;
                         startTimer();
                    }
               }
          },1000);
     }
     
     private void showResult() {
          // The same three extras and CLEAR_TOP flag are also built in onResume and in the timer's
          // onFinish, so all three routes to the result screen carry identical data.
          Intent intent = new Intent(this, ModeltestRequizResult.class);
          intent.putExtra("correctANswer", AppData.score);
          intent.putExtra("Wrong", AppData.wrongAnswerCount);
          intent.putExtra("didnot", AppData.skippedCount);
          intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
          startActivity(intent);
          finish();
     }

     /**
      * Saves the absolute endTime with the running flag so onResume can resume by wall clock. The
      * timer is cancelled here and rebuilt in onResume, while timerRunning stays true in memory.
      */
     @Override
     protected void onPause() {
          super.onPause();
          SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);
          SharedPreferences.Editor editor = prefs.edit();
          editor.putLong("millisLeft", millisLeft);
          editor.putBoolean("timerRunning", timerRunning);
          editor.putLong("endTime", endTime);
          editor.apply();
          // Null when the delayed start has not run yet (pause within the first second) or never
          // ran because the list was empty.
          if (countDownTimer != null)
          {
               countDownTimer.cancel();
          }
          Log.d("View", "On Paused Called");
     }

     @Override
     protected void onResume()
     {
          super.onResume();
          SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);
          // With cleared prefs these defaults give 20000 ms and not running, which
          // updateTimerDisplay shows as 00:20.
          millisLeft = prefs.getLong("millisLeft", START_TIME_IN_MILLIS);
          timerRunning = prefs.getBoolean("timerRunning", false);
          // The display is drawn before checking the flag, so a stopped screen still shows the
          // saved or default time.
          updateTimerDisplay();
          // Resume a running countdown, or show the result if it ran out meanwhile
          if (timerRunning)
          {
               // Example: a deadline saved 30000 ms ahead, with the screen hidden for 12 s, leaves
               // 18000 ms and restarts showing 00:18.
               endTime = prefs.getLong("endTime", 0);
               millisLeft = endTime - System.currentTimeMillis();
               // A result of exactly 0 is not below 0. It goes to startTimer with 0 ms, whose
               // onFinish then opens the result screen.
               if (millisLeft < 0)
               {
                    Intent intent = new Intent(this, ModeltestRequizResult.class);
                    intent.putExtra("correctANswer", AppData.score);
                    intent.putExtra("Wrong", AppData.wrongAnswerCount);
                    intent.putExtra("didnot", AppData.skippedCount);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                    // Cleared after finish() so that the onPause that follows saves timerRunning
                    // false instead of a stale true.
                    timerRunning = false;
                    updateTimerDisplay();
                    Log.d("View", "If StateMante Clock");
               }
               else
               {
                    startTimer();
               }
          }
          Log.d("View", "On Start Called");
     }

     private void startTimer()
     {
          // endTime is computed from millisLeft before the timer starts, so an onPause at any
          // later moment saves a valid deadline.
          endTime = System.currentTimeMillis() + millisLeft;
          // Ticks once per second, which matches the seconds precision of the mm:ss display.
          countDownTimer = new CountDownTimer(millisLeft, 1000) {
               @Override
               public void onTick(long millisUntilFinished) {
                    // Keeps millisLeft current so onPause saves the latest remaining time and the
                    // display follows it.
                    millisLeft = millisUntilFinished;
                    updateTimerDisplay();
               }

               @Override
               public void onFinish() {
                    // Reset before finish() so the onPause that runs afterwards saves a stopped
                    // timer.
                    timerRunning = false;

                    Intent intent= new Intent(ModelTest_Requiz.this, ModeltestRequizResult.class);
                    intent.putExtra("correctANswer", AppData.score);
                    intent.putExtra("Wrong", AppData.wrongAnswerCount);
                    intent.putExtra("didnot", AppData.skippedCount);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                    Log.d("View", "On Finished Clock");
               }
          }.start();
          // Set after start(), so the delayed start in onCreate sees it on any later check and
          // does not start a second timer.
          timerRunning = true;
     }

     @Override
     protected void onStop()
     {
          super.onStop();
          // Cancels again as the screen stops. onResume recreates the timer from the saved
          // endTime, so nothing is lost.
          if (countDownTimer != null) {
               countDownTimer.cancel();
          }
     }

     private void updateTimerDisplay()
     {
          // Integer division truncates: 80000 ms is 80 s, giving 01:20, and 9500 ms is 9 s, giving
          // 00:09.
          int minutes = (int) (millisLeft / 1000) / 60;
          int seconds = (int) (millisLeft / 1000) % 60;
          String timeFormatted = String.format(Locale.getDefault(),
               "%02d:%02d", minutes, seconds);
          countdownText.setText(timeFormatted);
          // Under 10 s the text turns red and the animation is set again on every tick. At 10 s or
          // more it is white.
          if (millisLeft < 10000) {
               countdownText.setTextColor(Color.RED);
               countdownText.setAnimation(AnimationUtils.loadAnimation(this, R.anim.tiktok));
          } else {
               countdownText.setTextColor(Color.WHITE);
          }
     }

}
