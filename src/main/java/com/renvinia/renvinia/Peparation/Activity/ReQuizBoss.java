/*
 * Quizzes again the questions in AppData.bossWrongAnswers through ReQuizAdapter, on the
 * TimedQuizActivity clock at 20 seconds per wrong answer. The clock starts a second after
 * onCreate. When it runs out, or when the result card is tapped, the AppData totals go to
 * ReQuizResultBoss. The Yes button of the base class's back dialog empties the three lists named
 * in clearQuizLists.
 */
package com.renvinia.renvinia.Peparation.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;

import app.common.AppData;
import app.quiz.adapter.ReQuizAdapter;

/**
 * Re-quiz over the questions answered wrong in BossActivity or MediQ (AppData.bossWrongAnswers),
 * 20 seconds per question; hands the shared AppData totals to ReQuizResultBoss.
 */
public class ReQuizBoss extends TimedQuizActivity {

    /**
     * Both statics are reassigned in each onCreate, so they point at the live screen's views.
     */
    public static LinearLayout finishLayout;
    public static TextView answeredCountView;
    TextView questionSizeText;
    RecyclerView questionList;
    CardView resultCard;
    /**
     * The count sent as "Res" by the screen that opened this one, or the list size when that extra
     * is absent; it sets the length of the clock.
     */
    private int wrongCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_re_quiz_boss);

        AudienceNetworkAds.initialize(this);
        AdView adView = new AdView(this, getString(R.string.bannerad), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        wrongCount = getIntent().getIntExtra("Res", AppData.bossWrongAnswers.size());
        finishLayout = findViewById(R.id.next_prev_button);
        answeredCountView = findViewById(R.id.quesitoncounterid);
        countdownText = findViewById(R.id.text_countdown);
        questionSizeText = findViewById(R.id.size);
        questionSizeText.setText(String.valueOf(AppData.bossWrongAnswers.size()));

        resultCard = findViewById(R.id.quizshowrestuluni);
        resultCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showResult();
            }
        });

        questionList = findViewById(R.id.modeltestrecyclerview);
        questionList.setLayoutManager(new LinearLayoutManager(this));
        questionList.getRecycledViewPool().setMaxRecycledViews(0, 100);
        questionList.setItemViewCacheSize(100);
        // Set before the adapter so the back dialog can show the remaining count.
        AppData.questionCount = AppData.bossWrongAnswers.size();
        questionList.setAdapter(new ReQuizAdapter(this, AppData.bossWrongAnswers));

        // Started after onResume, which would otherwise overwrite the timer state with the cleared
        // prefs; a screen recreated mid-quiz keeps the clock onResume restored.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // With 5 wrong answers the clock gets 5 × 20000 = 100000 ms, shown as 01:40; with
                // none, no clock starts.
                if (wrongCount > 0 && !timerRunning) {
                    millisLeft = wrongCount * 20000L;
                    startTimer();
                }
            }
        }, 1000);
    }

    @Override
    protected void showResult() {
        // Passes the same three extras as the other quiz screens. FLAG_ACTIVITY_CLEAR_TOP brings
        // back a ReQuizResultBoss already in this task and closes the screens above it.
        Intent intent = new Intent(this, ReQuizResultBoss.class);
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
        // Runs only from the Yes button of the back dialog, alongside the zeroed AppData totals.
        AppData.bossWrongAnswers.clear();
        AppData.selectedAnswers.clear();
        AppData.uniRequizWrongAnswers.clear();
    }
}
