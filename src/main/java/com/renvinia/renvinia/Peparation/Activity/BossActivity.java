/*
 * Runs a timed quiz over the questions of one subject. onCreate fills the header from AppData and
 * wipes saved timer state on a fresh start, then requests the questions. When they arrive,
 * showQuestions hands them to an adapter and seeds AppData.selectedAnswers, and onComplete starts
 * the countdown. onPause writes millisLeft, timerRunning and endTime to "prefs" and cancels the
 * clock, and onResume rebuilds the remaining time from endTime, either restarting the clock or
 * opening the result screen once the deadline has passed. Quiz progress lives in static AppData
 * fields, which the back-button dialog resets before going to ExamDates.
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

import com.renvinia.renvinia.Peparation.Model.QuestionModel;
import com.renvinia.renvinia.Peparation.Model.SelectedAnswers;
import com.renvinia.renvinia.R;
import com.renvinia.renvinia.Retrofit.AppApi;
import com.renvinia.renvinia.Star.Activity.ExamDates;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.quiz.adapter.QuestionAdapter;
import app.common.AppData;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observer;

import java.util.List;
import java.util.Locale;

/**
 * Timed quiz for the subject in AppData.subjectQ. The countdown allows 30 seconds per question.
 * Its state is saved to the "prefs" file on pause and rebuilt from there on resume.
 */
public class BossActivity extends AppCompatActivity {

    RecyclerView questionList;
    RelativeLayout progressContainer;
    AppApi api;
    /**
     * Holds the question request's subscription so onDestroy can drop it; clear() disposes what it
     * holds but leaves the container usable.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Null until the first startTimer call; the back dialog's "yes" branch checks this to tell
     * whether a clock was ever created.
     */
    private CountDownTimer countDownTimer;
    /**
     * Milliseconds left, updated on each tick and saved on pause; when a clock was running,
     * onResume replaces the saved value with endTime minus now.
     */
    private long millisLeft;
    /**
     * Set by startTimer and cleared when the clock finishes; it is saved on pause and read back on
     * resume, and through it onComplete and showQuestions recognise a screen that is mid-quiz.
     */
    private boolean timerRunning;
    /**
     * Wall-clock deadline in epoch milliseconds, recomputed on every startTimer call.
     */
    private long endTime;

    TextView subjectName, universityName, yearName, unitName;
    TextView questionCountText;
    TextView countdownText;
    String answeredCount, unansweredCount;
    private Dialog exitDialog;
    private AdView adView;
    /**
     * Static, so there is one field per process rather than per screen; each onCreate overwrites
     * it with the newest screen's view.
     */
    public static LinearLayout nextPrevButtons;
    public static TextView questionCounter;
    /**
     * Stored as the answer of every question in showQuestions before any answer is chosen.
     */
    String noAnswerText = "You didn't answer.";
    CardView resultCard;

    /**
     * Requests run on an IO thread and results arrive on the main thread; onNext fills the list
     * before onComplete starts the clock, so the clock never runs over an empty list from this
     * request.
     */
    private void loadQuestions(String subject) {
        this.api.getAllq(subject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<QuestionModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        BossActivity.this.disposables.add(d);
                    }

                    @Override
                    public void onNext(List<QuestionModel> questions) {
                        // An empty list hides the spinner and clock but leaves
                        // AppData.questionCount as it was.
                        if (questions.isEmpty()) {
                            progressContainer.setVisibility(View.GONE);
                            countdownText.setVisibility(View.GONE);
                            Toast.makeText(BossActivity.this, "এখনো প্রকাশিত হয়নি", Toast.LENGTH_SHORT).show();
                        } else {
                            BossActivity.this.showQuestions(questions);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // After an error onComplete does not run, so no clock is started and the
                        // toast is the only outcome.
                        Toast.makeText(BossActivity.this, "Check Your Internet Connection! or Try Again", Toast.LENGTH_SHORT).show();
                        progressContainer.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {

                        // onComplete runs after onNext, so questionCount already holds the loaded
                        // question count. When it is 0, no timer is started, nor when onResume
                        // has already restored the clock of a screen recreated mid-quiz.
                        if (AppData.questionCount == 0 || timerRunning) {
                            progressContainer.setVisibility(View.GONE);
                        } else {
                            progressContainer.setVisibility(View.GONE);

                            // 30 seconds per question. For example, 20 questions give 20 × 30000 =
                            // 600000 ms, which shows as 10:00.
                            millisLeft = AppData.questionCount * 30000L;
                            startTimer();
                        }
                    }
                });
    }

    /**
     * Builds a fresh adapter over the loaded list and records its size both on screen and in
     * AppData.
     */
    private void showQuestions(List<QuestionModel> questionList) {

        QuestionAdapter questionAdapter = new QuestionAdapter(BossActivity.this, questionList);

        questionCountText.setText(String.valueOf(questionList.size()));
        // This count sets the timer length in onComplete and the remaining figure in the back
        // dialog.
        AppData.questionCount = questionList.size();

        // Each question starts with the "didn't answer" placeholder, so questions left untouched
        // are reported as unanswered. The entries are appended, and this screen only clears them
        // when the user confirms leaving. A screen recreated mid-quiz (its clock already running
        // again) keeps the entries it has.
        if (!timerRunning) {
            for (int i = 0; i < questionList.size(); i++) {
                AppData.selectedAnswers.add(new SelectedAnswers(noAnswerText, questionList.get(i).getQuestionText(), questionList.get(i).getCorrectAnswer()));
            }
        }
        this.questionList.setAdapter(questionAdapter);
    }

    private void startTimer() {
        // The absolute end time is kept so onResume can work out what is left from the wall clock,
        // not from the last tick.
        endTime = System.currentTimeMillis() + millisLeft;

        countDownTimer = new CountDownTimer(millisLeft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                millisLeft = millisUntilFinished;
                updateTimerDisplay();
            }

            @Override
            public void onFinish() {
                // Cleared first so the state saved by the following onPause does not restart a
                // finished clock.
                timerRunning = false;


                // The result screen reads these three extra keys. The same intent is built on the
                // result card and in onResume, so keep the keys the same in all three places.
                Intent intentResult = new Intent(BossActivity.this, ResultActicity.class);
                intentResult.putExtra("correctANswer", AppData.score);
                intentResult.putExtra("Wrong", AppData.wrongAnswerCount);
                intentResult.putExtra("didnot", AppData.skippedCount);
                // CLEAR_TOP removes any activities above an existing result screen in the task,
                // and finish() then drops this quiz.
                intentResult.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentResult);
                finish();


                Log.d("View", "On Finished Clock");

            }
        }.start();

        // Set only after start(), so timerRunning true always means a live CountDownTimer exists.
        timerRunning = true;
    }

    /**
     * Turns millisLeft into mm:ss; for example, 125400 ms is 125 s, which is 2 min 5 s and shows
     * as 02:05.
     */
    private void updateTimerDisplay() {
        int minutes = (int) (millisLeft / 1000) / 60;
        int seconds = (int) (millisLeft / 1000) % 60;
        String timeFormatted = String.format(Locale.getDefault(),
                "%02d:%02d", minutes, seconds);
        countdownText.setText(timeFormatted);

        // In the last ten seconds, such as 9500 ms (shown as 00:09), the text turns red and the
        // animation is attached again on each tick.
        if (millisLeft < 10000) {
            countdownText.setTextColor(Color.RED);
            countdownText.setAnimation(AnimationUtils.loadAnimation(BossActivity.this, R.anim.tiktok));

        } else {
            countdownText.setTextColor(Color.WHITE);
        }
    }

    @Override
    public void onBackPressed() {
        // Instead of leaving, back shows a confirmation dialog with the answered and remaining
        // counts.
        answeredCount = Integer.toString(AppData.answeredCount);
        // Remaining questions = question count − answeredCount. For example, with 20 questions and
        // answeredCount 5, the dialog says 15 are left.
        unansweredCount = Integer.toString(AppData.questionCount - AppData.answeredCount);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(" আপনি কি পরীক্ষা দেওয়া বন্ধ করতে চাচ্ছেন?");

        builder.setMessage(answeredCount + " টি প্রশ্নের উত্তর দিয়েছেন এবং " + unansweredCount + " টি প্রশ্ন বাকি রয়েছে");

        // Both branches reset the same shared quiz state; they differ only in showing a toast when
        // no clock exists and cancelling the clock otherwise.
        builder.setPositiveButton("হ্যাঁ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {

                if (countDownTimer == null) {
                    AppData.selectedAnswers.clear();
                    AppData.bossWrongAnswers.clear();
                    AppData.uniRequizWrongAnswers.clear();
                    AppData.score = 0;
                    AppData.wrongAnswerCount = 0;
                    AppData.boundRowCount = 0;
                    AppData.answeredCount = 0;
                    AppData.questionCount = 0;

                    Toast.makeText(BossActivity.this, "Try Again Later", Toast.LENGTH_SHORT).show();

                } else {
                    AppData.selectedAnswers.clear();
                    AppData.bossWrongAnswers.clear();
                    AppData.uniRequizWrongAnswers.clear();
                    AppData.score = 0;
                    AppData.wrongAnswerCount = 0;
                    AppData.boundRowCount = 0;
                    AppData.answeredCount = 0;
                    AppData.questionCount = 0;
                    // Cancelling stops onFinish from opening the result screen after the user has
                    // left.
                    countDownTimer.cancel();
                }

                // Leaves for the exam list and finishes this screen, so back from there does not
                // return to the quiz.
                Intent intent = new Intent(BossActivity.this, ExamDates.class);
                startActivity(intent);
                finish();

            }
        });


        builder.setNegativeButton("না", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {

                exitDialog.dismiss();

            }
        });

        builder.create();
        builder.show();
    }

    /**
     * Finds every view before loadQuestions is called last, because its callbacks use
     * progressContainer, countdownText and the list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boss);


        // Saved timer state is wiped on every fresh create. onResume runs after this, so it sees
        // timerRunning false and the 30000 default, and the clock shows 00:30 until questions
        // arrive. A screen recreated mid-quiz (rotation) keeps it, so its deadline holds.
        if (savedInstanceState == null) {
            SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.clear();
            editor.apply();
        }

        // Used only by the dialog's "no" button.
        exitDialog = new Dialog(this);

        api = AppData.createAppApi();

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("url", "putString");


        // Logs one analytics event per creation of this screen, rotations included.
        firebaseAnalytics.logEvent("University_Quiz", bundle);


        // The ad SDK is initialized before the banner view is built and loaded.
        AudienceNetworkAds.initialize(this);

        adView = new AdView(BossActivity.this, getString(R.string.bannerad), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        resultCard = findViewById(R.id.quizshowrestuluni);

        progressContainer = findViewById(R.id.progressContainer);


        questionList = findViewById(R.id.modeltestrecyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        questionList.setLayoutManager(layoutManager);

        RecyclerView.RecycledViewPool recycledViewPool = this.questionList.getRecycledViewPool();
        // Raises the pool for view type 0 to 100 and keeps up to 100 off-screen rows attached, so
        // rows scrolled back into view are reused without rebinding.
        recycledViewPool.setMaxRecycledViews(0, 100);

        this.questionList.setItemViewCacheSize(100);

        countdownText = findViewById(R.id.text_countdown);
        // Assigns the static fields, replacing any views held from an earlier instance.
        questionCounter = findViewById(R.id.quesitoncounterid);

        nextPrevButtons = findViewById(R.id.next_prev_button);

        questionCountText = findViewById(R.id.size);


        universityName = findViewById(R.id.uninamebac);
        // The four header texts come from the selections stored in AppData.
        universityName.setText(AppData.university.Short_Name);

        yearName = findViewById(R.id.yearnamebac);
        yearName.setText(AppData.secondPageQ.YeArs);

        unitName = findViewById(R.id.unitnamebac);
        unitName.setText(AppData.unitModel.UnitName);

        subjectName = findViewById(R.id.subnamebac);
        subjectName.setText(AppData.subjectQ.suBname);

        // The result card opens the result screen at any moment with the current counts, without
        // cancelling the clock here.
        resultCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BossActivity.this, ResultActicity.class);
                intent.putExtra("correctANswer", AppData.score);
                intent.putExtra("Wrong", AppData.wrongAnswerCount);
                intent.putExtra("didnot", AppData.skippedCount);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

        // Starts the request with the subject's ID once the screen is fully built.
        loadQuestions(AppData.subjectQ.ID);


    }

    /**
     * The remaining time and end time are persisted before the timer is cancelled. onResume needs
     * them to resume the countdown.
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
        // The clock is cancelled because onResume always builds a new one; without this, two
        // timers would tick at once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        Log.d("View", "On Paused Called");
    }

    @Override
    protected void onResume() {
        super.onResume();

        SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);
        // With an empty file, as after a fresh create, the defaults give 30000 ms and no running
        // clock.
        millisLeft = prefs.getLong("millisLeft", 30000);
        timerRunning = prefs.getBoolean("timerRunning", false);

        // Shows the saved value before recalculation, for example 30000 ms as 00:30.
        updateTimerDisplay();


        if (timerRunning) {
            endTime = prefs.getLong("endTime", 0);
            // The time left comes from the deadline, not the last tick; for example, endTime
            // 1000000 resumed at now 940000 leaves 60000 ms, shown as 01:00.
            millisLeft = endTime - System.currentTimeMillis();

            // A deadline that passed while away opens the result screen; exactly 0 is not below 0
            // and goes to startTimer, whose zero-length CountDownTimer calls onFinish at once.
            if (millisLeft < 0) {

                Intent intentResult = new Intent(BossActivity.this, ResultActicity.class);
                intentResult.putExtra("correctANswer", AppData.score);
                intentResult.putExtra("Wrong", AppData.wrongAnswerCount);
                intentResult.putExtra("didnot", AppData.skippedCount);
                intentResult.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentResult);
                finish();

                // Cleared in memory so the onPause that follows finish() saves a stopped clock.
                timerRunning = false;
                updateTimerDisplay();

                Log.d("View", "If StateMante Clock");

            } else {
                startTimer();
            }


        }

        Log.d("View", "On Start Called");
    }

    @Override
    protected void onStop() {
        // onPause has already saved the state, so cancelling here only guards against a timer
        // still ticking.
        super.onStop();

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        // A request still running when the screen stops goes on and fills the quiz on return.
        disposables.clear();
        super.onDestroy();
    }

}
