package com.renvinia.renvinia.Peparation.Activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.HSCQUIZ.Activity.ReQuizResult;
import com.renvinia.renvinia.R;
import com.renvinia.renvinia.Star.Activity.ExamDates;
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
        AppData.currentIndex = AppData.pepWrongAnswers.size();
        questionList.setAdapter(adapter());

        // As in the other re-quizzes, the clock starts a second later, after onStart has read the
        // cleared state.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!AppData.pepWrongAnswers.isEmpty()) {
                    millisLeft = AppData.pepWrongAnswers.size() * 20000L;
                    startTimer();
                }
            }
        }, 1000);
    }

    protected String title() {
        return AppData.preparationQuiz.QuizName;
    }

    protected RecyclerView.Adapter<?> adapter() {
        return new ReQuizAdapter2(this, AppData.pepWrongAnswers);
    }

    @Override
    protected void showResult() {
        Intent intent = new Intent(this, ReQuizResult.class);
        intent.putExtra("correctANswer", AppData.score);
        intent.putExtra("Wrong", AppData.totalQuestions);
        intent.putExtra("didnot", AppData.selectedIndex);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected long defaultMillis() {
        return 20000;
    }

    /**
     * Asks before leaving: "Do you want to stop the exam?", with the answered and remaining counts.
     * Yes clears the quiz state and goes home.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(" \u0986\u09aa\u09a8\u09bf \u0995\u09bf \u09aa\u09b0\u09c0\u0995\u09cd\u09b7\u09be \u09a6\u09c7\u0993\u09df\u09be \u09ac\u09a8\u09cd\u09a7 \u0995\u09b0\u09a4\u09c7 \u099a\u09be\u099a\u09cd\u099b\u09c7\u09a8?");
        builder.setMessage(AppData.wrongCount
                + " \u099f\u09bf \u09aa\u09cd\u09b0\u09b6\u09cd\u09a8\u09c7\u09b0 \u0989\u09a4\u09cd\u09a4\u09b0 \u09a6\u09bf\u09df\u09c7\u099b\u09c7\u09a8 \u098f\u09ac\u0982 "
                + (AppData.currentIndex - AppData.wrongCount)
                + " \u099f\u09bf \u09aa\u09cd\u09b0\u09b6\u09cd\u09a8 \u09ac\u09be\u0995\u09bf \u09b0\u09df\u09c7\u099b\u09c7");
        builder.setPositiveButton("\u09b9\u09cd\u09af\u09be\u0981", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                cancelTimer();
                AppData.pepSelectedAnswers.clear();
                AppData.pepWrongAnswers.clear();
                AppData.pepWrongSelected.clear();
                AppData.score = 0;
                AppData.totalQuestions = 0;
                AppData.selectedIndex = 0;
                AppData.timerSeconds = 0;
                AppData.wrongCount = 0;
                AppData.currentIndex = 0;
                startActivity(new Intent(ReQuizPepBoss.this, ExamDates.class));
                finish();
            }
        });
        builder.setNegativeButton("\u09a8\u09be", null);
        builder.show();
    }
}
