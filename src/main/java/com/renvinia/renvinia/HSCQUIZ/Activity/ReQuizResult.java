/*
 * Shows the result of a repeated quiz. onCreate reads the right and wrong counts from the
 * launching intent, falling back to the shared AppData counters, and works out the unanswered
 * count from AppData. It shows the three numbers on animated cards and lists
 * AppData.pepWrongSelected in a RecyclerView. It also loads a banner ad and an interstitial ad,
 * and shows the interstitial as soon as it loads. Pressing back finishes the screen, then empties
 * the shared AppData lists and zeroes its counters so the next quiz starts from a clean state.
 */
package com.renvinia.renvinia.HSCQUIZ.Activity;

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
import app.quiz.adapter.WrongAnswerResultAdapter;

public class ReQuizResult extends AppCompatActivity {


    /**
     * These three counts are filled once in onCreate and then only rendered as text on the cards.
     */
    int correctAnswerCount;
    int wrongAnswerCount;
    int didNotAnswerCount;
    TextView rightAnswerView;
    TextView wrongAnswerView;
    TextView didNotAnswerView;
    String wrongAnswerText,didNotAnswerText;


    CardView cardOne, cardTwo, cardThree;



    RecyclerView resultRecyclerView;

    private AdView bannerAdView;

    /**
     * Kept as a field so the listener's onAdLoaded callback can call show on the same instance
     * that was loaded.
     */
    private InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        // The default back handling finishes this screen first. The shared state is cleared after
        // that, in the same call, so nothing left over carries into the next quiz.
        super.onBackPressed();
        AppData.pepSelectedAnswers.clear();
        AppData.pepWrongAnswers.clear();
        AppData.pepWrongSelected.clear();

        // Zeroing questionCount and answeredCount makes any later questionCount - answeredCount
        // calculation start from 0 - 0 = 0.
        AppData.score = 0;
        AppData.wrongAnswerCount = 0;
        AppData.skippedCount = 0;
        AppData.boundRowCount = 0;
        AppData.answeredCount = 0;
        AppData.questionCount = 0;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_re_quiz_result);

        // The ad SDK is initialized before either ad object is created in this method.
        AudienceNetworkAds.initialize(this);
        // The banner is added to its container before loadAd, so it has a place in the layout when
        // the ad arrives.
        bannerAdView = new AdView(this, getString(R.string.bannerad), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(bannerAdView);
        bannerAdView.loadAd();


        Intent intent = getIntent();
        // The key "correctANswer", with that capitalization, must match the sender exactly. If the
        // key is absent, the value falls back to AppData.score.
        correctAnswerCount = intent.getIntExtra("correctANswer", AppData.score);
        // If "Wrong" is absent, the fallback is AppData.wrongAnswerCount.
        wrongAnswerCount = intent.getIntExtra("Wrong", AppData.wrongAnswerCount);
        // Derived from the shared counters, not from the intent. For example, questionCount 10 and
        // answeredCount 3 show 7.
        didNotAnswerCount = AppData.questionCount - AppData.answeredCount;


        rightAnswerView = findViewById(R.id.rightanswer);
        // The number is passed as a String because TextView.setText(int) would treat a bare int as
        // a string resource id.
        rightAnswerView.setText(Integer.toString(correctAnswerCount));

        wrongAnswerView = findViewById(R.id.wronganswer);
        wrongAnswerView.setText(Integer.toString(wrongAnswerCount));

        didNotAnswerView = findViewById(R.id.didnotanscount);
        didNotAnswerView.setText(Integer.toString(didNotAnswerCount));

        wrongAnswerText = Integer.toString(wrongAnswerCount);
        didNotAnswerText = Integer.toString(didNotAnswerCount);


        cardOne = findViewById(R.id.cardone);
        cardTwo = findViewById(R.id.cardtwo);
        cardThree = findViewById(R.id.cardthree);

        // Each card gets its own animation resource. setAnimation runs it when the card is first
        // drawn, without an explicit start call.
        Animation cardOneAnimation = AnimationUtils.loadAnimation (this,R.anim.smalltobigeng);
        cardOne.setAnimation(cardOneAnimation);
        Animation cardTwoAnimation = AnimationUtils.loadAnimation (this,R.anim.smalltobigmedi);
        cardTwo.setAnimation(cardTwoAnimation);
        Animation cardThreeAnimation = AnimationUtils.loadAnimation (this,R.anim.smalltobiguni);
        cardThree.setAnimation(cardThreeAnimation);



        resultRecyclerView = findViewById(R.id.reyclerviewreusltitem);
        // A LinearLayoutManager with no orientation argument stacks the rows vertically.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        resultRecyclerView.setLayoutManager(layoutManager);
        // The adapter is given AppData.pepWrongSelected itself, which onBackPressed later clears.
        WrongAnswerResultAdapter answerAdapter = new WrongAnswerResultAdapter(this,AppData.pepWrongSelected);
        resultRecyclerView.setAdapter(answerAdapter);



        // AD
        interstitialAd = new InterstitialAd(this,getString(R.string.fullscreenad));

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // interstitial displayed
            }
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // interstitial dismissed
            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // interstitial ad is loaded and ready to be displayed
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // ad impression logged
            }
        };

        // The listener is attached through the load config. Loading is asynchronous, so onCreate
        // returns before any callback fires.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
        // AD



    }
}
