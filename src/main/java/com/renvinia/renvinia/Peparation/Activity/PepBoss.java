/*
 * Runs a timed preparation quiz. It fetches the questions of AppData.preparationQuiz, lists them
 * with QuizQuestionAdapter2, seeds AppData.pepSelectedAnswers with one entry per question, and
 * counts down 30 seconds per question. Progress lives in static AppData fields (score,
 * wrongAnswerCount, skippedCount, answeredCount, questionCount and the answer lists); this screen
 * reads them, PepQResult shows them, and both reset them on their exit paths. The clock is kept as
 * a wall-clock deadline in the "prefs" preferences: onPause saves it and stops the CountDownTimer,
 * onResume restarts it from what remains, and onCreate wipes it when a new quiz starts. Three
 * paths end the quiz at PepQResult: the timer finishing, a deadline found already past on resume,
 * and a tap on the result card. Back instead asks for confirmation, resets the shared state and
 * opens ExamDates.
 */
package com.renvinia.renvinia.Peparation.Activity;

import android.annotation.SuppressLint;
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

import app.quiz.adapter.QuizQuestionAdapter2;
import app.common.AppData;

import com.renvinia.renvinia.Peparation.Model.PepSelectedAnswer;
import com.renvinia.renvinia.Peparation.Model.PeparationQuizQuestionModel;
import com.renvinia.renvinia.R;
import com.renvinia.renvinia.Retrofit.AppApi;
import com.renvinia.renvinia.Star.Activity.ExamDates;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;

public class PepBoss extends AppCompatActivity {
    RecyclerView questionList;
    AppApi apiService;
    /**
     * Static, so code outside this activity can reach the next/previous bar without an instance;
     * each onCreate reassigns it to the new screen's view.
     */
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout nextPrevLayout;
    CardView resultCard;
    TextView quizNameText, questionCountText;
    private AdView adView;

    TextView countdownText;
    /**
     * Holds the question request's subscription so that onDestroy can dispose it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    RelativeLayout progressContainer;
    /**
     * Answer text that every seeded PepSelectedAnswer starts with, so a question left untouched
     * shows it in the result list.
     */
    String didNotAnswerLabel = "You didn't answer.";
    /**
     * Created in onCreate and referenced again only by the back dialog's negative button, which
     * dismisses it.
     */
    private Dialog dialog;
    /**
     * Both texts are rebuilt from AppData each time onBackPressed runs, for the confirmation
     * message.
     */
    String answeredCountText;
    String unansweredCountText;
    /**
     * Static like nextPrevLayout and assigned in onCreate; this class sets no text on it.
     */
    public static TextView questionCounter;
    /**
     * Null until startTimer first runs, which lets onBackPressed tell whether a quiz clock was
     * ever started.
     */
    private CountDownTimer countDownTimer;
    /**
     * True from startTimer until onFinish or an expired resume. It is saved and restored through
     * "prefs" and read by onComplete and populateQuestions to tell a restored mid-quiz screen from
     * a fresh one.
     */
    private boolean timerRunning;
    /**
     * endTime is the wall-clock deadline in epoch milliseconds. millisLeft is the time remaining,
     * refreshed on each tick and recomputed from endTime on resume.
     */
    private long endTime, millisLeft;
    FirebaseAnalytics analytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pep_boss);
        analytics = FirebaseAnalytics.getInstance(this);
        dialog = new Dialog(PepBoss.this);

        // Wiping "prefs" removes the saved timer keys, so the first onResume of a new quiz reads
        // the defaults (not running, 30000 ms) instead of resuming an earlier quiz's clock. Every
        // key in "prefs" is cleared, not only the timer ones. A screen recreated mid-quiz
        // (rotation) keeps them, so its deadline holds.
        if (savedInstanceState == null) {
            SharedPreferences preferences = getSharedPreferences("prefs", MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.clear();

            editor.apply();
        }

        // Logs a Subject_Quiz analytics event with a fixed url parameter each time the screen is
        // created.
        Bundle eventParams = new Bundle();
        eventParams.putString("url", "putString");
        analytics.logEvent("Subject_Quiz", eventParams);

        // API client for loadQuestions; it must exist before that call at the end of onCreate.
        apiService = AppData.createAppApi();
        resultCard = findViewById(R.id.quizshowrestulhsc);
        nextPrevLayout = findViewById(R.id.next_prev_button);

        //////calling banner add
        AudienceNetworkAds.initialize(this);

        // Create an ad view object
        adView = new AdView(this, getString(R.string.bannerad), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();
        progressContainer = findViewById(R.id.progressContainer);
        questionList = findViewById(R.id.modeltestrecyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        questionList.setLayoutManager(layoutManager);
        // Keeps up to 100 rows in the recycled pool and up to 100 scrolled-out rows in the item
        // cache, so rows leave and return without being rebound. Past 100 questions, rows can be
        // rebound from the adapter.
        questionList.getRecycledViewPool().setMaxRecycledViews(0, 100);
        questionList.setItemViewCacheSize(100);
        countdownText = findViewById(R.id.text_countdown);
        questionCounter = findViewById(R.id.quesitoncounterid);
        questionCountText = findViewById(R.id.size);

        quizNameText = findViewById(R.id.uninamebac);
        // AppData.preparationQuiz must be set before this screen opens: its QuizName labels the
        // screen and its Id selects the questions.
        quizNameText.setText(AppData.preparationQuiz.QuizName);

        // Ends the quiz early. The extra keys must match the ones PepQResult reads; it takes its
        // scores from correctANswer and Wrong.
        resultCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent quizResult = new Intent(PepBoss.this, PepQResult.class);
                quizResult.putExtra("correctANswer", AppData.score);
                quizResult.putExtra("Wrong", AppData.wrongAnswerCount);
                quizResult.putExtra("didnot", AppData.skippedCount);
                // CLEAR_TOP removes any activities above an existing PepQResult. finish() then
                // drops this screen, and its onPause stops the clock.
                quizResult.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(quizResult);
                finish();

            }
        });

        // The request is asynchronous, so the timer starts later in onComplete, not here.
        loadQuestions(AppData.preparationQuiz.Id);
    }

    /**
     * Saves the timer state before the activity leaves the foreground. onResume rebuilds the clock
     * from endTime, so time spent away still counts.
     */
    @Override
    protected void onPause() {
        super.onPause();

        SharedPreferences preferences = getSharedPreferences("prefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("millisLeft", millisLeft);
        editor.putBoolean("timerRunning", timerRunning);
        editor.putLong("endTime", endTime);

        editor.apply();

        // Stops ticks while the screen is hidden. For a running clock, onResume rebuilds the time
        // from the saved endTime, not from millisLeft.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        Log.d("View", "On Paused Called");

    }

    @Override
    protected void onResume() {
        super.onResume();

        // With a cleared "prefs" the defaults apply: the clock is not running and 30000 ms is
        // shown as 00:30 until onComplete starts the real clock.
        SharedPreferences preferences = getSharedPreferences("prefs", MODE_PRIVATE);

        millisLeft = preferences.getLong("millisLeft", 30000);
        timerRunning = preferences.getBoolean("timerRunning", false);

        updateTimerText();

        if (timerRunning) {
            endTime = preferences.getLong("endTime", 0);
            // Example: a deadline saved as 1,000,000 and a return at 940,000 leave 60,000 ms, so
            // the clock restarts at 01:00.
            millisLeft = endTime - System.currentTimeMillis();

            // A deadline that passed while the screen was away ends the quiz the same way onFinish
            // would. Exactly 0 goes to startTimer instead, whose zero-length timer finishes at
            // once.
            if (millisLeft < 0) {

                Intent quizResult = new Intent(this, PepQResult.class);
                quizResult.putExtra("correctANswer", AppData.score);
                quizResult.putExtra("Wrong", AppData.wrongAnswerCount);
                quizResult.putExtra("didnot", AppData.skippedCount);
                quizResult.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(quizResult);
                finish();
                timerRunning = false;
                updateTimerText();
                Log.d("View", "If StateMante Clock");

            } else {

                startTimer();

            }

        }

        Log.d("View", "On Start Called");

    }

    /**
     * Fetches this quiz's questions. The timer starts only in onComplete, after populateQuestions
     * has set AppData.questionCount.
     */
    private void loadQuestions(String quizId) {
        // Runs the request on the IO scheduler and delivers results on the main thread, so every
        // callback below can update views.
        apiService.getpeparaionquizques(quizId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<PeparationQuizQuestionModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        // Registered so that onDestroy can cancel a request still in flight.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(List<PeparationQuizQuestionModel> questionList) {

                        // An empty list leaves questionCount at 0, so onComplete starts no timer;
                        // the countdown is hidden and only a toast appears.
                        if (questionList.isEmpty()) {
                            progressContainer.setVisibility(View.GONE);

                            countdownText.setVisibility(View.GONE);
                            Toast.makeText(PepBoss.this, "\u098f\u0996\u09a8\u09cb \u09aa\u09cd\u09b0\u0995\u09be\u09b6\u09bf\u09a4 \u09b9\u09df\u09a8\u09bf", Toast.LENGTH_SHORT).show();
                        } else {
                            populateQuestions(questionList);
                        }
                    }

                    // An error ends the stream without onComplete, so no timer starts and
                    // questionCount keeps its earlier value.
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(PepBoss.this, "Check Your Internet Connection! or Try Again", Toast.LENGTH_SHORT).show();
                        progressContainer.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {

                        {
                            // Here questionCount holds the question count, and zero means nothing
                            // was loaded, so no timer runs; nor when onResume has already restored
                            // the clock of a screen recreated mid-quiz. Example: 20 questions give
                            // 20 * 30000 = 600000 ms, shown as 10:00.
                            if (AppData.questionCount == 0 || timerRunning) {
                                progressContainer.setVisibility(View.GONE);
                            } else {
                                progressContainer.setVisibility(View.GONE);

                                // 30 seconds per question
                                millisLeft = AppData.questionCount * 30000L;

                                // startTimer turns this length into endTime, which onPause saves
                                // so the clock survives the screen leaving the foreground.
                                startTimer();
                            }
                        }
                    }
                });
    }

    /**
     * Shows the fetched questions and sets AppData.questionCount. That total is what onComplete
     * turns into the timer length, and what onBackPressed and PepQResult subtract answeredCount
     * from.
     */
    private void populateQuestions(List<PeparationQuizQuestionModel> questions) {
        QuizQuestionAdapter2 adapter = new QuizQuestionAdapter2(this, questions);
        questionCountText.setText(String.valueOf(questions.size()));
        // update all question size
        AppData.questionCount=questions.size();


        // Every entry starts with didNotAnswerLabel as its answer, so untouched questions show
        // that text in PepQResult's list. Entries are appended; the list is emptied only on the
        // exit paths of PepBoss and PepQResult. A screen recreated mid-quiz (its clock already
        // running again) keeps the entries it has.
        if (!timerRunning) {
            for (int i = 0; i < questions.size(); i++) {
                AppData.pepSelectedAnswers.add(new PepSelectedAnswer(
                        didNotAnswerLabel,
                        questions.get(i).getQuestions(),
                        questions.get(i).getCorrectAnswer(),
                        questions.get(i).getQuestionPic(),
                        questions.get(i).getOptionOnePic(),
                        questions.get(i).getOptionTwoPic(),
                        questions.get(i).getOptionThreePic(),
                        questions.get(i).getOptionFourPic()
                ));
            }
        }

        // The adapter is attached after the seeding loop, so pepSelectedAnswers already holds the
        // seeded entries when rows are bound.
        questionList.setAdapter(adapter);
    }


    /**
     * Starts a CountDownTimer for millisLeft with one-second ticks and records the matching
     * deadline. Example: millisLeft 600000 at time T gives endTime T + 600000.
     */
    private void startTimer() {

        endTime = System.currentTimeMillis() + millisLeft;
        countDownTimer = new CountDownTimer(millisLeft,
                1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                // Keeping millisLeft current lets onPause save it and updateTimerText show it.
                millisLeft = millisUntilFinished;
                updateTimerText();

            }

            @Override
            public void onFinish() {

                // Cleared first, so the onPause that follows finish() saves the clock as stopped.
                // The extras match the result card's.
                timerRunning = false;
                Intent quizResult = new Intent(PepBoss.this, PepQResult.class);
                quizResult.putExtra("correctANswer", AppData.score);
                quizResult.putExtra("Wrong", AppData.wrongAnswerCount);
                quizResult.putExtra("didnot", AppData.skippedCount);
                quizResult.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(quizResult);
                finish();

                Log.d("View", "On Finished Clock");
            }
        }.start();

        // Set after start(), so populateQuestions and onComplete treat any later load as a
        // restored quiz and do not reseed or restart.
        timerRunning = true;

    }

    /**
     * Formats millisLeft as mm:ss and drops partial seconds. Example: 65432 ms is 65 s, shown as
     * 01:05.
     */
    private void updateTimerText() {

        int minutes = (int) (millisLeft / 1000) / 60;
        int seconds = (int) (millisLeft / 1000) % 60;
        String timeFormat = String.format(Locale.getDefault(), "%02d:%02d", minutes,
                seconds);
        countdownText.setText(timeFormat);
        // Below 10000 ms, shown as 00:09 and under, the text turns red and gets the tiktok
        // animation, which is reloaded on every tick. Otherwise the text is white.
        if (millisLeft < 10000) {
            countdownText.setTextColor(Color.RED);
            Animation tiktokAnimation = AnimationUtils.loadAnimation(this, R.anim.tiktok);
            countdownText.setAnimation(tiktokAnimation);

        } else {
            countdownText.setTextColor(Color.WHITE);

        }
    }

    /**
     * Confirms leaving mid-quiz. The second count is questionCount, the question total, minus
     * answeredCount. Example: 20 questions and answeredCount 5 give 5 and 15.
     */
    @Override
    public void onBackPressed() {

        answeredCountText = Integer.toString(AppData
                .answeredCount);
        unansweredCountText = Integer.toString
                ((AppData.questionCount - AppData.answeredCount));


        // super.onBackPressed is never called, so back only opens this dialog, and the screen
        // closes only through the positive button.
        AlertDialog.Builder alertDialogBuilder = new
                AlertDialog.Builder(this);

        alertDialogBuilder.setTitle(" \u0986\u09aa\u09a8\u09bf \u0995\u09bf \u09aa\u09b0\u09c0\u0995\u09cd\u09b7\u09be \u09a6\u09c7\u0993\u09df\u09be \u09ac\u09a8\u09cd\u09a7 \u0995\u09b0\u09a4\u09c7 \u099a\u09be\u099a\u09cd\u099b\u09c7\u09a8?");
        alertDialogBuilder.setMessage(
                answeredCountText +
                        " \u099f\u09bf \u09aa\u09cd\u09b0\u09b6\u09cd\u09a8\u09c7\u09b0 \u0989\u09a4\u09cd\u09a4\u09b0 \u09a6\u09bf\u09df\u09c7\u099b\u09c7\u09a8 \u098f\u09ac\u0982 "
                        + unansweredCountText +
                        " \u099f\u09bf \u09aa\u09cd\u09b0\u09b6\u09cd\u09a8 \u09ac\u09be\u0995\u09bf \u09b0\u09df\u09c7\u099b\u09c7");

        // Both branches clear the same AppData quiz state. They differ only in showing a toast
        // when no clock ever started and in cancelling a running one.
        alertDialogBuilder.setPositiveButton("\u09b9\u09cd\u09af\u09be\u0981", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface,
                                int i) {

                // Null when no timer ever started, as after an empty or failed question load.
                if (countDownTimer == null) {
                    AppData.pepSelectedAnswers.clear();
                    AppData.pepWrongAnswers.clear();
                    AppData.pepWrongSelected.clear();
                    AppData.score = 0;
                    AppData.wrongAnswerCount = 0;
                    AppData.skippedCount = 0;
                    AppData.boundRowCount = 0;
                    AppData.answeredCount = 0;
                    AppData.questionCount = 0;

                    Toast.makeText(PepBoss.this, "Try Again Later", Toast.LENGTH_SHORT).show();


                } else {
                    AppData.pepSelectedAnswers.clear();
                    AppData.pepWrongAnswers.clear();
                    AppData.pepWrongSelected.clear();
                    AppData.score = 0;
                    AppData.wrongAnswerCount = 0;
                    AppData.skippedCount = 0;
                    AppData.boundRowCount = 0;
                    AppData.answeredCount = 0;
                    AppData.questionCount = 0;

                    countDownTimer.cancel();
                }
                // Opens ExamDates and finishes. onPause then saves the clock state, which the next
                // quiz's onCreate wipes.
                Intent intent = new Intent(PepBoss.this, ExamDates.class);
                startActivity(intent);
                finish();

            }
        });
        // Dismisses the dialog field; the alert itself closes through the standard button
        // behaviour.
        alertDialogBuilder.setNegativeButton("\u09a8\u09be", new
                DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface
                                                dialogInterface, int i) {
                        dialog.dismiss();
                    }
                });
        alertDialogBuilder.create();
        alertDialogBuilder.show();
    }

    /**
     * Cancels the timer again; onPause runs first and has already saved the timer state and
     * cancelled it.
     */
    @Override
    protected void onStop() {

        super.onStop();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Releases a pending question request; one still running when the screen stops goes on and
     * fills the quiz on return.
     */
    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }


}
