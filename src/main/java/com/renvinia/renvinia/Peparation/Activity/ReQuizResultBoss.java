/*
 * Shows the result of a boss re-quiz: right, wrong and unanswered counts, a score with a
 * quarter-mark penalty, and a list of the wrong answers in AppData.uniRequizWrongAnswers. onCreate
 * reads everything once, from the launching intent and the shared AppData counters, so those must
 * be filled before this screen starts. A banner and an interstitial ad load alongside the results.
 * Leaving by the back button clears the shared lists and counters for the next quiz.
 */
package com.renvinia.renvinia.Peparation.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import app.common.AppData;
import app.quiz.adapter.ResultAdapter;

public class ReQuizResultBoss extends AppCompatActivity {

    /**
     * The superclass call finishes the activity, and the resets below still run in this same call.
     * They empty three shared answer lists and zero five counters, so the next quiz starts from
     * zero and the list shown here empties with them.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppData.bossWrongAnswers.clear();
        AppData.selectedAnswers.clear();
        AppData.uniRequizWrongAnswers.clear();
        AppData.score = 0;
        AppData.wrongAnswerCount = 0;
        AppData.boundRowCount = 0;
        AppData.answeredCount = 0;
        AppData.questionCount = 0;
    }


    /**
     * These views and values are filled once in onCreate, and nothing here refreshes them later.
     */
    TextView rightAnswerView, wrongAnswerView, notAnsweredView, totalView;
    String wrongText;
    int incorrectTotal;
    float score;
    CardView cardOne, cardTwo, cardThree, totalCard;
    /**
     * Kept in a field so the listener's onAdLoaded can call show on this same instance.
     */
    private InterstitialAd interstitialAd;
    private AdView bannerAd;
    RecyclerView resultList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_re_quiz_result2);
        // The ad library is initialized before either ad is created or loaded.
        AudienceNetworkAds.initialize(this);
        bannerAd = new AdView(this, getString(R.string.bannerad), AdSize.BANNER_HEIGHT_50);
        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        // The banner is attached to the layout's container before loading, so it appears there
        // once loaded.
        bannerContainer.addView(bannerAd);
        bannerAd.loadAd();

        interstitialAd = new InterstitialAd(this,getString(R.string.fullscreenad));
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
                // The interstitial shows as soon as it loads, over the results. The other
                // callbacks do nothing, so after a load error only the banner remains.
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        // The listener is attached through the load config. Without it onAdLoaded would never fire
        // and the interstitial would never show.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());



        Intent intent = getIntent();
        // Missing extras fall back to shared state: "correctANswer" to AppData.score and "Wrong"
        // to AppData.wrongAnswerCount.
        int correctAnswers = intent.getIntExtra("correctANswer", AppData.score);
        int wrongAnswers = intent.getIntExtra("Wrong", AppData.wrongAnswerCount);

        // Unanswered count is questionCount minus answeredCount, e.g. 10 - 7 = 3.
        int notAnsweredCount = AppData.questionCount - AppData.answeredCount;
        wrongText = Integer.toString(wrongAnswers);
        // Wrong plus unanswered, e.g. 4 + 3 = 7.
        incorrectTotal = wrongAnswers + notAnsweredCount;

        // Takes a quarter mark per question in wrongAnswerCount off the score, e.g. 12 - 20 * 0.25 =
        // 7.0.
        score = (float) (AppData.score - (AppData.wrongAnswerCount * 0.25));

        // The right count comes from the extra or its fallback, while the total below always uses
        // AppData.score and AppData.wrongAnswerCount.
        rightAnswerView = findViewById(R.id.rightanswer);
        rightAnswerView.setText(Integer.toString(correctAnswers));

        wrongAnswerView = findViewById(R.id.wronganswer);
        wrongAnswerView.setText(Integer.toString(wrongAnswers));

        notAnsweredView = findViewById(R.id.didnotanscount);
        notAnsweredView.setText(Integer.toString(notAnsweredCount));

        totalView = findViewById(R.id.total);
        // Float.toString keeps the decimal, so 7.0 shows as "7.0" and 6.75 as "6.75".
        totalView.setText(Float.toString(score));

        cardOne = findViewById(R.id.cardone);
        cardTwo = findViewById(R.id.cardtwo);
        cardThree = findViewById(R.id.cardthree);
        totalCard = findViewById(R.id.totalcard);

        // Each card gets its own animation resource, and setAnimation runs it when the card is
        // next drawn.
        Animation smalltoBigeng = AnimationUtils.loadAnimation(ReQuizResultBoss.this, R.anim.smalltobigeng);
        cardOne.setAnimation(smalltoBigeng);

        Animation smalltoBigMedi = AnimationUtils.loadAnimation(ReQuizResultBoss.this, R.anim.smalltobigmedi);
        cardTwo.setAnimation(smalltoBigMedi);

        Animation smalltoBigUni = AnimationUtils.loadAnimation(ReQuizResultBoss.this, R.anim.smalltobiguni);
        cardThree.setAnimation(smalltoBigUni);

        Animation smalltobigDef = AnimationUtils.loadAnimation(ReQuizResultBoss.this, R.anim.smalltobigdef);
        totalCard.setAnimation(smalltobigDef);

        resultList = findViewById(R.id.reyclerviewreusltitem);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(ReQuizResultBoss.this);
        resultList.setLayoutManager(layoutManager);
        // The adapter holds AppData.uniRequizWrongAnswers, the same list that onBackPressed clears
        // on leaving.
        ResultAdapter resultAdapter = new ResultAdapter(ReQuizResultBoss.this, AppData.uniRequizWrongAnswers);
        resultList.setAdapter(resultAdapter);




    }
}
