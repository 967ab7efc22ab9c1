package com.renvinia.renvinia.Peparation.Activity;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.renvinia.renvinia.R;

import java.util.Locale;

/**
 * The countdown shared by the quiz screens Hsc_Quiz_Activity, ReQuizPepBoss, ModelTestQuiz and
 * ReQuizBoss: a subclass sets countdownText, then millisLeft and calls startTimer(); the clock
 * is saved to the "prefs" settings on pause and rebuilt from the saved deadline on start, and
 * running out opens showResult().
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new quiz must not resume an earlier quiz's saved clock.
        getSharedPreferences("prefs", MODE_PRIVATE).edit().clear().apply();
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
    protected void onStart() {
        super.onStart();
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
}
