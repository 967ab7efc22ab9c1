/*
 * Shows the score of a finished model test and reviews every question from
 * AppData.modelTestSelectedAnswers through ResultAdapter3. The right and wrong counts come from
 * the intent extras set by ModelTestQuiz, and the unanswered count is AppData.questionCount less
 * answeredCount. The total takes a quarter mark off for each wrong answer. Back offers a re-quiz
 * in ModelTest_Requiz when more than two answers were wrong; otherwise it clears the model-test
 * state and returns to ExamDates. A banner loads into the banner container, and a full-screen ad
 * is shown as soon as it loads.
 */
package com.renvinia.renvinia.Peparation.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.R;
import com.renvinia.renvinia.Star.Activity.ExamDates;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import app.common.AppData;
import app.quiz.adapter.ResultAdapter3;

/**
 * Shows the outcome of a ModelTestQuiz run with the review of every question, and offers the
 * re-quiz on the wrong ones when there are more than two.
 */
public class ModelTestResult extends AppCompatActivity {
    TextView rightAnswerView, wrongAnswerView, notAnsweredView, totalView;
    CardView cardOne, cardTwo, cardThree, totalCard;
    RecyclerView resultList;
    /**
     * Read from the intent in onCreate. onBackPressed uses it both to decide whether to offer the
     * re-quiz and as the count passed on to the re-quiz.
     */
    int wrongCount;
    private AdView bannerAd;
    private InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        // These three are zeroed before either branch, so they are reset whether the user goes on
        // to the re-quiz or home.
        AppData.boundRowCount = 0;
        AppData.answeredCount = 0;
        AppData.questionCount = 0;
        // With three or more wrong the dialog offers the re-quiz; with zero to two wrong, back
        // goes straight home.
        if (wrongCount > 2) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(wrongCount + " \u099f\u09bf \u09ad\u09c1\u09b2 \u09aa\u09cd\u09b0\u09b6\u09cd\u09a8\u09c7\u09b0 \u0989\u09aa\u09b0 \u0995\u09bf \u0986\u09ac\u09be\u09b0 \u09aa\u09b0\u09c0\u0995\u09cd\u09b7\u09be \u09a6\u09bf\u09ac\u09c7\u09a8?");
            builder.setMessage("\u09aa\u09cd\u09b0\u09a4\u09bf\u099f\u09bf \u09aa\u09cd\u09b0\u09b6\u09cd\u09a8\u09c7\u09b0 \u099c\u09a8\u09cd\u09af \u09e8\u09e6 \u09b8\u09c7\u0995\u09c7\u09a8\u09cd\u09a1 \u0995\u09b0\u09c7 \u09b8\u09ae\u09df!");
            builder.setPositiveButton("\u09b9\u09cd\u09af\u09be\u0981", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The wrong answers stay: the re-quiz asks them again.
                    AppData.score = 0;
                    AppData.wrongAnswerCount = 0;
                    Intent intent = new Intent(ModelTestResult.this, ModelTest_Requiz.class);
                    // "Res" carries the wrong count to the re-quiz screen.
                    intent.putExtra("Res", wrongCount);
                    startActivity(intent);
                    finish();
                }
            });
            builder.setNegativeButton("\u09a8\u09be", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    goHome();
                }
            });
            builder.create();
            builder.show();
        } else {
            goHome();
        }
    }

    /**
     * Empties the model-test answer lists and zeroes the totals so the next test starts from
     * nothing, then opens ExamDates and closes this screen.
     */
    private void goHome() {
        AppData.modelTestWrongAnswers.clear();
        AppData.modelTestSelectedAnswers.clear();
        AppData.modelTestWrongSelected.clear();
        AppData.score = 0;
        AppData.wrongAnswerCount = 0;
        AppData.skippedCount = 0;
        startActivity(new Intent(this, ExamDates.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_model_test_result);
        Intent intent = getIntent();

        AudienceNetworkAds.initialize(this);
        bannerAd = new AdView(this, getString(R.string.bannerad), AdSize.BANNER_HEIGHT_50);
        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        bannerContainer.addView(bannerAd);
        bannerAd.loadAd();

        interstitialAd = new InterstitialAd(this, getString(R.string.fullscreenad));
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Shown as soon as it has loaded; the other callbacks do nothing.
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());

        // Each value falls back to its AppData field when the extra is missing, and that field
        // holds the same value ModelTestQuiz put in.
        int correct = intent.getIntExtra("correctANswer", AppData.score);
        wrongCount = intent.getIntExtra("Wrong", AppData.wrongAnswerCount);
        // A quarter mark off for each wrong answer.
        float total = (float) (correct - wrongCount * 0.25);

        rightAnswerView = findViewById(R.id.rightanswer);
        rightAnswerView.setText(Integer.toString(correct));
        wrongAnswerView = findViewById(R.id.wronganswer);
        wrongAnswerView.setText(Integer.toString(wrongCount));
        notAnsweredView = findViewById(R.id.didnotanscount);
        // For example, 25 questions with 22 answered shows 3. These fields are read here, before
        // onBackPressed zeroes them.
        notAnsweredView.setText(Integer.toString(AppData.questionCount - AppData.answeredCount));
        totalView = findViewById(R.id.total);
        // With 20 right and 6 wrong the total is 20 − 1.5 = 18.5; with 3 right and 20 wrong it is
        // −2.0, so the total can go below zero.
        totalView.setText(Float.toString(total));

        cardOne = findViewById(R.id.cardone);
        cardTwo = findViewById(R.id.cardtwo);
        cardThree = findViewById(R.id.cardthree);
        totalCard = findViewById(R.id.totalcard);
        cardOne.setAnimation(AnimationUtils.loadAnimation(this, R.anim.smalltobigeng));
        cardTwo.setAnimation(AnimationUtils.loadAnimation(this, R.anim.smalltobigmedi));
        cardThree.setAnimation(AnimationUtils.loadAnimation(this, R.anim.smalltobiguni));
        totalCard.setAnimation(AnimationUtils.loadAnimation(this, R.anim.smalltobigdef));

        resultList = findViewById(R.id.reyclerviewreusltitem);
        resultList.setLayoutManager(new LinearLayoutManager(this));
        // Shows one row per seeded entry, answered or not, because ModelTestQuiz added one for
        // each question.
        resultList.setAdapter(new ResultAdapter3(this, AppData.modelTestSelectedAnswers));
    }
}
