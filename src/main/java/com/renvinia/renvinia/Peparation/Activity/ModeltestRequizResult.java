/*
 * Shows the re-quiz result. The correct and wrong counts come from intent extras, with AppData
 * values as the fallback. The unanswered figure is derived from AppData counters, and
 * modelTestWrongSelected is listed through ResultAdapter2. A banner ad is loaded, and an
 * interstitial is shown as soon as it finishes loading. Back resets the shared AppData quiz state
 * so the next quiz starts from zero.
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
import com.google.firebase.analytics.FirebaseAnalytics;

import app.common.AppData;
import app.quiz.adapter.ResultAdapter2;

public class ModeltestRequizResult extends AppCompatActivity {

     RecyclerView resultRecyclerView;
     TextView correctAnswerText;
     TextView wrongAnswerText;
     TextView skippedAnswerText;
     CardView firstCard;
     CardView secondCard;
     CardView thirdCard;

     /**
      * Filled from the intent extras in onCreate.
      */
     int wrongCount;
     int skippedCount;
     int correctCount;
     /**
      * Field initializers run at construction, before onCreate, so this reads AppData as the
      * re-quiz left it. With questionCount 5 and answeredCount 2 it is 3.
      */
     int unansweredCount = AppData.questionCount - AppData.answeredCount;
     /**
      * Derived in onCreate from wrongCount and unansweredCount.
      */
     int totalCount;

     /**
      * String forms of wrongCount and skippedCount, filled in onCreate.
      */
     String wrongCountText;
     String skippedCountText;
     private AdView bannerAdView;
     private InterstitialAd interstitialAd;

     @Override
     public void onBackPressed() {
          // super.onBackPressed() finishes this screen first. The reset below still runs, clearing
          // the answer lists and counters that the re-quiz and this screen read.
          super.onBackPressed();
          AppData.modelTestWrongAnswers.clear();
          AppData.modelTestSelectedAnswers.clear();
          AppData.modelTestWrongSelected.clear();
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

          setContentView(R.layout.activity_modeltest_requiz_result);
          Intent intent = getIntent();
          // The fallback is used only if an extra is missing. It reads the same AppData fields the
          // re-quiz put into the extras.
          correctCount = intent.getIntExtra("correctANswer", AppData.score);
          wrongCount = intent.getIntExtra("Wrong", AppData.wrongAnswerCount);
          skippedCount = intent.getIntExtra("didnot", AppData.skippedCount);
          FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
          Bundle bundle = new Bundle();
          bundle.putString("url", "putString");
          firebaseAnalytics.logEvent("ModelTest_ReQuiz_ResultViews", bundle);
          AudienceNetworkAds.initialize(this);
          bannerAdView = new AdView(this, getString(R.string.bannerad), AdSize.BANNER_HEIGHT_50);
          LinearLayout adContainer = findViewById(R.id.banner_container);
          adContainer.addView(bannerAdView);
          bannerAdView.loadAd();

          interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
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
                    // The interstitial is shown the moment it loads. Every other callback is
                    // empty, so a load error leaves the screen unchanged.
                    interstitialAd.show();
               }

               @Override
               public void onAdClicked(Ad ad) {
               }

               @Override
               public void onLoggingImpression(Ad ad) {
               }
          };
          interstitialAd.loadAd(
               interstitialAd.buildLoadAdConfig()
                    .withAdListener(interstitialAdListener)
                    .build());



          correctAnswerText = findViewById(R.id.rightanswer);
          correctAnswerText.setText(Integer.toString(correctCount));
          wrongAnswerText = findViewById(R.id.wronganswer);
          wrongAnswerText.setText(Integer.toString(wrongCount));
          skippedAnswerText = findViewById(R.id.didnotanscount);
          // This label shows the AppData-derived unansweredCount, not the skippedCount extra.
          skippedAnswerText.setText(Integer.toString(unansweredCount));

          wrongCountText = Integer.toString(wrongCount);
          skippedCountText = Integer.toString(skippedCount);
          // wrongCount plus unansweredCount; 2 and 3 give 5.
          totalCount = wrongCount + unansweredCount;

          firstCard = findViewById(R.id.cardone);
          secondCard = findViewById(R.id.cardtwo);
          thirdCard = findViewById(R.id.cardthree);

          // Each card gets its own animation resource, set before the first draw so the three
          // cards animate in together.
          Animation smallToBigEnglishCount = AnimationUtils.loadAnimation(this, R.anim.smalltobigeng);
          Animation smallToBigMedicalCount = AnimationUtils.loadAnimation(this, R.anim.smalltobigmedi);
          Animation smallToBigScienceCount = AnimationUtils.loadAnimation(this, R.anim.smalltobiguni);


          firstCard.setAnimation(smallToBigEnglishCount);
          secondCard.setAnimation(smallToBigMedicalCount);
          thirdCard.setAnimation(smallToBigScienceCount);

          resultRecyclerView = findViewById(R.id.reyclerviewreusltitem);
          LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
          resultRecyclerView.setLayoutManager(linearLayoutManager);
          // The adapter is given modelTestWrongSelected directly, so its rows stay available until
          // the back reset clears the list.
          ResultAdapter2 resultAdapter2 = new ResultAdapter2(this, AppData.modelTestWrongSelected);
          resultRecyclerView.setAdapter(resultAdapter2);
     }
}
