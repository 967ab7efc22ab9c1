package com.renvinia.renvinia.Peparation.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.renvinia.renvinia.R;
import com.renvinia.renvinia.Star.Activity.ExamDates;

import java.util.Locale;

import app.common.AppData;

/**
 * The countdown shared by the quiz screens Hsc_Quiz_Activity, ReQuizPepBoss, ModelTestQuiz and
 * ReQuizBoss: a subclass sets countdownText, then millisLeft and calls startTimer(); the clock
 * is saved to the "prefs" settings on pause and rebuilt from the saved deadline on resume, and
 * running out opens showResult(). Back asks whether to stop the exam.
 */
public abstract class TimedQuizActivity extends AppCompatActivity {
    protected TextView countdownText;
    protected boolean timerRunning;
    protected long millisLeft;
    private long endTime;
    private CountDownTimer countDownTimer;

    /** Opens the quiz's result screen and finishes the quiz. */
    protected abstract void showResult();

    /** The time shown on start when no clock was saved. */
    protected abstract long defaultMillis();

    /** Clears the answer lists this quiz fills, when the user stops it. */
    protected abstract void clearQuizLists();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new quiz must not resume an earlier quiz's saved clock; a screen recreated mid-quiz
        // (rotation) keeps its own, and a subclass starts no second clock while timerRunning.
        if (savedInstanceState == null) {
            getSharedPreferences("prefs", MODE_PRIVATE).edit().clear().apply();
        }
    }

    protected void startTimer() {
        endTime = System.currentTimeMillis() + millisLeft;
        countDownTimer = new CountDownTimer(millisLeft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                millisLeft = millisUntilFinished;
                updateTimerText();
            }

            @Override
            public void onFinish() {
                timerRunning = false;
                showResult();
            }
        }.start();
        timerRunning = true;
    }

    protected void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void updateTimerText() {
        countdownText.setText(String.format(Locale.getDefault(), "%02d:%02d",
                millisLeft / 1000 / 60, millisLeft / 1000 % 60));
        if (millisLeft < 10000) {
            countdownText.setTextColor(Color.RED);
            countdownText.setAnimation(AnimationUtils.loadAnimation(this, R.anim.tiktok));
        } else {
            countdownText.setTextColor(Color.WHITE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        SharedPreferences.Editor editor = getSharedPreferences("prefs", MODE_PRIVATE).edit();
        editor.putLong("millisLeft", millisLeft);
        editor.putBoolean("timerRunning", timerRunning);
        editor.putLong("endTime", endTime);
        editor.apply();
        cancelTimer();
    }

    /**
     * Rebuilds the clock from the saved deadline, so time spent away counts; a deadline passed
     * meanwhile goes straight to the result.
     */
    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences preferences = getSharedPreferences("prefs", MODE_PRIVATE);
        millisLeft = preferences.getLong("millisLeft", defaultMillis());
        timerRunning = preferences.getBoolean("timerRunning", false);
        updateTimerText();
        if (timerRunning) {
            endTime = preferences.getLong("endTime", 0);
            millisLeft = endTime - System.currentTimeMillis();
            if (millisLeft < 0) {
                timerRunning = false;
                showResult();
            } else {
                startTimer();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        cancelTimer();
    }

    /**
     * Asks before leaving: "Do you want to stop the exam?", with the answered and remaining counts.
     * Yes clears the quiz state and goes home.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(" \u0986\u09aa\u09a8\u09bf \u0995\u09bf \u09aa\u09b0\u09c0\u0995\u09cd\u09b7\u09be \u09a6\u09c7\u0993\u09df\u09be \u09ac\u09a8\u09cd\u09a7 \u0995\u09b0\u09a4\u09c7 \u099a\u09be\u099a\u09cd\u099b\u09c7\u09a8?");
        builder.setMessage(AppData.answeredCount
                + " \u099f\u09bf \u09aa\u09cd\u09b0\u09b6\u09cd\u09a8\u09c7\u09b0 \u0989\u09a4\u09cd\u09a4\u09b0 \u09a6\u09bf\u09df\u09c7\u099b\u09c7\u09a8 \u098f\u09ac\u0982 "
                + (AppData.questionCount - AppData.answeredCount)
                + " \u099f\u09bf \u09aa\u09cd\u09b0\u09b6\u09cd\u09a8 \u09ac\u09be\u0995\u09bf \u09b0\u09df\u09c7\u099b\u09c7");
        builder.setPositiveButton("\u09b9\u09cd\u09af\u09be\u0981", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                cancelTimer();
                clearQuizLists();
                AppData.score = 0;
                AppData.wrongAnswerCount = 0;
                AppData.skippedCount = 0;
                AppData.boundRowCount = 0;
                AppData.answeredCount = 0;
                AppData.questionCount = 0;
                startActivity(new Intent(TimedQuizActivity.this, ExamDates.class));
                finish();
            }
        });
        builder.setNegativeButton("\u09a8\u09be", null);
        builder.show();
    }
}
