/*
 * Quizzes again the questions in AppData.pepWrongAnswers on the TimedQuizActivity clock, 20
 * seconds per question, which starts a second after onCreate. The list is already in memory, so
 * the spinner is hidden at once. title() and adapter() are hooks: ReQuiz overrides them to show
 * the HSC subject name and to use WrongAnswerAdapter over the same list, and it reads the two
 * statics after this onCreate. The result card or the end of the clock opens ReQuizResult with the
 * AppData totals.
 */
package com.renvinia.renvinia.Peparation.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.HSCQUIZ.Activity.ReQuizResult;
import com.renvinia.renvinia.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;

import app.common.AppData;
import app.quiz.adapter.ReQuizAdapter2;

/**
 * Re-quiz over the questions answered wrong in PepBoss (AppData.pepWrongAnswers), 20 seconds a
 * question. ReQuizAdapter2 writes the answers into AppData.pepWrongSelected and the counters into
 * the static views below; the result is ReQuizResult.
 */
public class ReQuizPepBoss extends TimedQuizActivity {
    /**
     * Reassigned in each onCreate. ReQuiz copies these into its own statics right after
     * super.onCreate, so they must be set here.
     */
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout nextPrevButtons;
    @SuppressLint("StaticFieldLeak")
    public static TextView questionCounter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pep_boss);

        AudienceNetworkAds.initialize(this);
        AdView adView = new AdView(this, getString(R.string.bannerad), AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) findViewById(R.id.banner_container)).addView(adView);
        adView.loadAd();

        nextPrevButtons = findViewById(R.id.next_prev_button);
        questionCounter = findViewById(R.id.quesitoncounterid);
        countdownText = findViewById(R.id.text_countdown);
        // The questions need no load, so there is nothing to wait for.
        findViewById(R.id.progressContainer).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.uninamebac)).setText(title());
        ((TextView) findViewById(R.id.size)).setText(String.valueOf(AppData.pepWrongAnswers.size()));
        findViewById(R.id.quizshowrestulhsc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showResult();
            }
        });

        RecyclerView questionList = findViewById(R.id.modeltestrecyclerview);
        questionList.setLayoutManager(new LinearLayoutManager(this));
        questionList.getRecycledViewPool().setMaxRecycledViews(0, 100);
        questionList.setItemViewCacheSize(100);
        // Set before the adapter so the back dialog can show the remaining count.
        AppData.questionCount = AppData.pepWrongAnswers.size();
        // The hook lets ReQuiz supply its own adapter over the same list.
        questionList.setAdapter(adapter());

        // As in the other re-quizzes, the clock starts a second later, after onResume has read the
        // cleared state; a screen recreated mid-quiz keeps the clock onResume restored.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // With 8 questions the clock gets 8 × 20000 = 160000 ms, shown as 02:40; an empty
                // list starts no clock.
                if (!AppData.pepWrongAnswers.isEmpty() && !timerRunning) {
                    millisLeft = AppData.pepWrongAnswers.size() * 20000L;
                    startTimer();
                }
            }
        }, 1000);
    }

    /**
     * Heading for the screen; ReQuiz overrides it to return the HSC subject name.
     */
    protected String title() {
        return AppData.preparationQuiz.QuizName;
    }

    protected RecyclerView.Adapter<?> adapter() {
        return new ReQuizAdapter2(this, AppData.pepWrongAnswers);
    }

    @Override
    protected void showResult() {
        // FLAG_ACTIVITY_CLEAR_TOP brings back a ReQuizResult already in this task and closes the
        // screens above it.
        Intent intent = new Intent(this, ReQuizResult.class);
        intent.putExtra("correctANswer", AppData.score);
        intent.putExtra("Wrong", AppData.wrongAnswerCount);
        intent.putExtra("didnot", AppData.skippedCount);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected long defaultMillis() {
        // onResume shows this as 00:20 until the clock starts.
        return 20000;
    }

    @Override
    protected void clearQuizLists() {
        // Empties the PepBoss answer lists when the user stops from the back dialog; ReQuiz
        // inherits this as well.
        AppData.pepSelectedAnswers.clear();
        AppData.pepWrongAnswers.clear();
        AppData.pepWrongSelected.clear();
    }
}
