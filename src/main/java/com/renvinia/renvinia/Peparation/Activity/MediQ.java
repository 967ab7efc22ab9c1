/*
 * Runs a timed quiz for one year's questions: onCreate reads the chosen item and year from
 * AppData, loads the questions through AppApi on an io thread and shows them in a RecyclerView via
 * UniQuizAdapter. When the question stream completes, a countdown of 30 s per question starts. Its
 * remaining time, running flag and wall-clock deadline are written to the "prefs" file in onPause
 * and read back in onResume, so time spent away still counts. The quiz ends at ResultActicity,
 * with the score counters kept in AppData, when the clock runs out, when the result card is
 * tapped, or on a resume after the deadline has passed. Back asks for confirmation and, if
 * accepted, resets those shared lists and counters and opens ExamDates.
 */
package com.renvinia.renvinia.Peparation.Activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppData;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.quiz.adapter.UniQuizAdapter;

import com.renvinia.renvinia.Peparation.Model.QuestionModel;
import com.renvinia.renvinia.Peparation.Model.SelectedAnswers;
import com.renvinia.renvinia.R;
import com.renvinia.renvinia.Retrofit.AppApi;
import com.renvinia.renvinia.Star.Activity.ExamDates;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.Observer;

import java.util.List;
import java.util.Locale;

public class MediQ extends AppCompatActivity {


    RecyclerView questionList;
    RelativeLayout progressContainer;
   /**
    * Static, so these are reachable without an instance; each onCreate overwrites them with the
    * views of the newest screen.
    */
   static public LinearLayout nextPrevButtons;
    static public TextView  questionCounter;
    AppApi api;
    /**
     * Stored as the answer of every SelectedAnswers entry that showQuestions creates.
     */
    String unansweredMessage="You didn't answer.";
    /**
     * Holds the Disposable of the question request from onSubscribe until onDestroy disposes it.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    TextView  countdownText,sizeText,itemNameText,yearNameText;
    /**
     * Rebuilt from AppData on every back press, for the confirmation message.
     */
    String answeredCountText,remainingCountText;
    private AdView bannerAd;
    CardView resultCard;
    private Dialog exitDialog;
    /**
     * Stays null until startTimer runs, which onBackPressed checks before cancelling it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Set true by startTimer and false by onFinish or by an expired resume; onComplete and
     * showQuestions use it to tell a recreated mid-quiz screen from a new quiz.
     */
    private boolean timerRunning;
    /**
     * Remaining milliseconds, refreshed on every tick and saved in onPause.
     */
    private long millisLeft;
    /**
     * Absolute deadline in epoch milliseconds, fixed when a timer starts.
     */
    private long endTime;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medi_q);

        api = AppData.createAppApi();

        // Wiping "prefs" here means the onResume that follows reads the defaults (30000 ms, not
        // running). A new quiz therefore never resumes a timer saved by an earlier one; a screen
        // recreated mid-quiz (rotation) keeps its own.
        if (savedInstanceState == null) {
            SharedPreferences preferences = getSharedPreferences("prefs", MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.clear();
            editor.apply();
        }

        //Banner ad

        AudienceNetworkAds.initialize(this);

        bannerAd = new AdView(this, getString(R.string.bannerad), AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = findViewById(R.id.banner_container);


        adContainer.addView(bannerAd);

        bannerAd.loadAd();

        // Logs a "Medical_Quiz" event with a fixed bundle each time the screen is created.
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("url", "putString");
        firebaseAnalytics.logEvent("Medical_Quiz", bundle);


        resultCard=findViewById(R.id.quizshowrestuluni);
        exitDialog = new Dialog(this);
        progressContainer = findViewById(R.id.progressContainer);
        questionList=findViewById(R.id.modeltestrecyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        questionList.setLayoutManager(layoutManager);
        // Keeps up to 100 scrolled-off rows cached and up to 100 rows of view type 0 in the pool,
        // so rows are rebound from the adapter less often.
        questionList.getRecycledViewPool().setMaxRecycledViews(0,100);
        questionList.setItemViewCacheSize(100);
        nextPrevButtons=findViewById(R.id.next_prev_button);
        countdownText=findViewById(R.id.text_countdown);
        questionCounter = findViewById(R.id.quesitoncounterid);
        sizeText=findViewById(R.id.size);

        itemNameText=findViewById(R.id.uninamebac);
        // AppData.mediQItems and AppData.mediYearSq must already be set by the previous screens,
        // or these reads fail.
        itemNameText.setText(AppData.mediQItems.NAme);

        yearNameText=findViewById(R.id.yearnamebac);
        yearNameText.setText(AppData.mediYearSq.YearS);

        // Tapping the result card ends the quiz early with the current counters; CLEAR_TOP
        // together with finish removes this screen from the back stack.
        resultCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent resultIntent = new Intent(MediQ.this, ResultActicity.class);
                resultIntent.putExtra("correctANswer",AppData.score);
                resultIntent.putExtra("Wrong",AppData.wrongAnswerCount);
                resultIntent.putExtra("didnot",AppData.skippedCount);
                resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(resultIntent);
                finish();
            }
        });


        // Requests the questions of the chosen year; its ID is what the API filters on.
        loadQuestions(AppData.mediYearSq.ID);


    }
    ////////////////////////////////////////////////////////////////////////////// Questions

    private void loadQuestions(String yearID) {

        // The network call runs on an io thread and every callback below runs on the main thread,
        // so they may touch views directly.
        api.getmediqQUestions(yearID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<QuestionModel>>() {
                    @Override
                    public void onNext(List<QuestionModel> questionModels) {

                        // An empty list hides the loader and the countdown. questionCount stays 0,
                        // so onComplete starts no timer.
                        if (questionModels.isEmpty()) {
                            progressContainer.setVisibility(View.GONE);
                            countdownText.setVisibility(View.GONE);
                            Toast.makeText(MediQ.this, "\u098f\u0996\u09a8\u09cb \u09aa\u09cd\u09b0\u0995\u09be\u09b6\u09bf\u09a4 \u09b9\u09df\u09a8\u09bf", Toast.LENGTH_SHORT).show();
                        } else {

                            showQuestions(questionModels);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        // After onError, RxJava calls no onComplete, so a failed load hides the
                        // loader and never starts a timer.
                        Toast.makeText(MediQ.this, "Check Your Internet Connection! or Try Again", Toast.LENGTH_SHORT).show();
                        progressContainer.setVisibility(View.GONE);

                    }

                    @Override
                    public void onComplete() {



                        // questionCount stays 0 when the list came back empty, so no timer is
                        // started and countDownTimer stays null. Nor is one started when onResume
                        // has already restored the clock of a screen recreated mid-quiz.
                        if(AppData.questionCount==0 || timerRunning){

                            progressContainer.setVisibility(View.GONE);

                        }
                        else {

                            progressContainer.setVisibility(View.GONE);
                            // 30 seconds per question
                            millisLeft=(AppData.questionCount)*30000L;
                            startTimer();
                        }

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                        subscriptions.add(d);

                    }
                });

    }

    /**
     * Builds the adapter and records the question count in AppData, which onComplete uses for the
     * timer and onBackPressed uses for the remaining count.
     */
    private void showQuestions(List<QuestionModel> models) {



        UniQuizAdapter adapter = new UniQuizAdapter(this, models);

        sizeText.setText(String.valueOf(models.size()));

        AppData.questionCount=models.size();

        // A screen recreated mid-quiz (its clock already running again) keeps the entries it has.
        if(!timerRunning){
            // Adds one entry per question in list order, so entry i matches question i; entries
            // are appended to whatever AppData.selectedAnswers already holds, and only the back
            // confirmation clears that list here.
            for(int i=0;i<models.size();i++){

                AppData.selectedAnswers.add(new SelectedAnswers(unansweredMessage, models.get(i).getQuestionText(), models.get(i).getCorrectAnswer()));
            }
        }




        questionList.setAdapter(adapter);

    }





    /////////////////////////////////////////////// Time stuff is here

    private void startTimer(){

        // This is a wall-clock deadline saved in onPause. onResume recomputes the remaining time
        // from it, so time spent away still counts.
        endTime=System.currentTimeMillis()+millisLeft;
        // Ticks once per second, starting from the current millisLeft.
        countDownTimer=new CountDownTimer(millisLeft,1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                millisLeft=millisUntilFinished;
                updateTimerText();

            }

            @Override
            public void onFinish() {

                // When time runs out, the quiz ends at the result screen with whatever score
                // AppData holds.
                timerRunning=false;

                // Stats Activity


                    Intent resultIntent = new Intent(MediQ.this, ResultActicity.class);
                    resultIntent.putExtra("correctANswer",AppData.score);
                    resultIntent.putExtra("Wrong",AppData.wrongAnswerCount);
                    resultIntent.putExtra("didnot",AppData.skippedCount);
                    resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(resultIntent);
                    finish();





                Log.d("View","On Finished Clock");


            }
        }.start();

        // Set only after start, so the flag is true from here until onFinish or an expired resume.
        timerRunning=true;
    }

    private void updateTimerText() {

        // Example: 125000 ms is 125 s, which is 2 minutes and 5 s and shows as "02:05".
        int minutes = (int) (millisLeft / 1000) / 60;
        int seconds = (int) (millisLeft / 1000) % 60;

        String timeFormatted = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);

        countdownText.setText(timeFormatted);

        // Under 10 s the text turns red and the animation is set again on every tick; 9000 ms is
        // red, 10000 ms is white.
        if(millisLeft<10000){

            countdownText.setTextColor(Color.RED);

            Animation animation=AnimationUtils.loadAnimation(this,R.anim.tiktok);
            countdownText.setAnimation(animation);

        }

        else {

            countdownText.setTextColor(Color.WHITE);
        }



    }

    ///////////////////////////////////////////////////////////////////// ALL STATE MANTINE

    @Override
    protected void onPause() {


        // Saves the clock before cancelling it, so onResume can rebuild it from the deadline.
        super.onPause();

        SharedPreferences preferences = getSharedPreferences("prefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("millisLeft",millisLeft);
        editor.putBoolean("timerRunning",timerRunning);
        editor.putLong("endTime",endTime);
        editor.apply();

        if(countDownTimer!=null)
        {
            // Cancelling stops ticks while away; onResume starts a new timer for the time still
            // left.
            countDownTimer.cancel();
        }

        Log.d("View","On Paused Called");

    }

    @Override
    protected void onResume() {
        super.onResume();

        SharedPreferences preferences = getSharedPreferences("prefs",MODE_PRIVATE);
        // The defaults apply after onCreate cleared "prefs", so a new quiz shows "00:30" until
        // onComplete starts the real clock.
        millisLeft=preferences.getLong("millisLeft",30000);
        timerRunning=preferences.getBoolean("timerRunning",false);
        updateTimerText();

        if(timerRunning){


            endTime=preferences.getLong("endTime",0);
            // Example: a deadline 60000 ms ahead at pause, with 45 s away, leaves 15000 ms and a
            // new 15 s timer.
            millisLeft=endTime-System.currentTimeMillis();

            // The deadline passed while away, so the quiz ends at once instead of starting a
            // timer.
            if(millisLeft<0){

                Intent resultIntent = new Intent(MediQ.this, ResultActicity.class);
                resultIntent.putExtra("correctANswer",AppData.score);
                resultIntent.putExtra("Wrong",AppData.wrongAnswerCount);
                resultIntent.putExtra("didnot",AppData.skippedCount);
                resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(resultIntent);
                finish();

                timerRunning=false;
                updateTimerText();

                Log.d("View","If StateMante Clock");
            }
            else {

                // startTimer recomputes endTime from the new millisLeft, which keeps the same
                // deadline.
                startTimer();
            }

        }

        Log.d("View","On Start Called");

    }


    @Override
    public void onBackPressed() {



        // answeredCountText holds AppData.answeredCount and remainingCountText holds the total minus it.
        // For example, 20 questions with answeredCount 5 give "5" and "15".
        answeredCountText= Integer.toString(AppData.answeredCount);
        remainingCountText= Integer.toString(AppData.questionCount-AppData.answeredCount);



            {

                // Back never leaves directly; the quiz closes only through this dialog's positive
                // button.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);

                builder.setTitle(" \u0986\u09aa\u09a8\u09bf \u0995\u09bf \u09aa\u09b0\u09c0\u0995\u09cd\u09b7\u09be \u09a6\u09c7\u0993\u09df\u09be \u09ac\u09a8\u09cd\u09a7 \u0995\u09b0\u09a4\u09c7 \u099a\u09be\u099a\u09cd\u099b\u09c7\u09a8?");
                builder.setMessage(answeredCountText +" \u099f\u09bf \u09aa\u09cd\u09b0\u09b6\u09cd\u09a8\u09c7\u09b0 \u0989\u09a4\u09cd\u09a4\u09b0 \u09a6\u09bf\u09df\u09c7\u099b\u09c7\u09a8 \u098f\u09ac\u0982 "+remainingCountText+" \u099f\u09bf \u09aa\u09cd\u09b0\u09b6\u09cd\u09a8 \u09ac\u09be\u0995\u09bf \u09b0\u09df\u09c7\u099b\u09c7");

                builder.setPositiveButton("\u09b9\u09cd\u09af\u09be\u0981", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Both branches reset the same shared lists and counters, so the next quiz
                        // starts empty; only a started timer can be cancelled.
                        if(countDownTimer==null){

                            AppData.selectedAnswers.clear();
                            AppData.bossWrongAnswers.clear();
                            AppData.uniRequizWrongAnswers.clear();
                            AppData.score=0;
                            AppData.wrongAnswerCount=0;
                            AppData.boundRowCount=0;
                            AppData.answeredCount=0;
                            AppData.questionCount=0;
                            Toast.makeText(MediQ.this, "Try Again Later", Toast.LENGTH_SHORT).show();



                        }else {

                            AppData.selectedAnswers.clear();
                            AppData.bossWrongAnswers.clear();
                            AppData.uniRequizWrongAnswers.clear();
                            AppData.score=0;
                            AppData.wrongAnswerCount=0;
                            AppData.boundRowCount=0;
                            AppData.answeredCount=0;
                            AppData.questionCount=0;
                            countDownTimer.cancel();
                        }


                        // After the reset, the user goes back to ExamDates and this screen is
                        // finished.
                        Intent intent = new Intent(MediQ.this, ExamDates.class);
                        startActivity(intent);
                        finish();



                    }
                });
                builder.setNegativeButton("\u09a8\u09be", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The alert closes on its own after a button press; the quiz and its clock
                        // go on unchanged.
                        exitDialog.dismiss();

                    }
                });

                builder.create();
                builder.show();


            }


    }



    @Override
    protected void onStop() {
        super.onStop();
        // onPause has already cancelled the timer; this cancels it again when the screen stops.
        if(countDownTimer!=null)
        {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        // The request subscriptions collected in onSubscribe are disposed so that no callback
        // touches the views after the screen is destroyed; a request still running when the
        // screen stops goes on and fills the quiz on return.
        subscriptions.dispose();
        super.onDestroy();
    }



}
