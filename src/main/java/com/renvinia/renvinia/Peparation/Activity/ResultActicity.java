package com.renvinia.renvinia.Peparation.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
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
import app.quiz.adapter.ResultAdapter4;

/**
 * Result screen for a quiz. When there are more than two wrong answers, going back offers a
 * re-quiz instead of leaving straight away.
 */
public class ResultActicity extends AppCompatActivity {




    TextView rightAnswerView, wrongAnswerView, notAnsweredView, totalView;

    String wrongText;
    String notAnsweredText;
    int wrongCount;

    float score;
    CardView cardOne, cardTwo, cardThree, totalCard;
    private InterstitialAd interstitialAd;
    private AdView bannerAd;
    RecyclerView resultList;

    /**
     * The timer and index counters are zeroed first, whichever branch follows.
     */
    @Override
    public void onBackPressed() {
        AppData.boundRowCount = 0;
        AppData.answeredCount = 0;
        AppData.questionCount = 0;
        // wrongCount is this activity's field, set in onCreate from the "Wrong" extra. It is not
        // AppData.answeredCount, which was just zeroed.
        if (wrongCount>2){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(wrongText + " টি ভুল প্রশ্নের উপর কি আবার পরীক্ষা দিবেন?");
            builder.setMessage("\u09aa\u09cd\u09b0\u09a4\u09bf\u099f\u09bf \u09aa\u09cd\u09b0\u09b6\u09cd\u09a8\u09c7\u09b0 \u099c\u09a8\u09cd\u09af \u09e8\u09e6 \u09b8\u09c7\u0995\u09c7\u09a8\u09cd\u09a1 \u0995\u09b0\u09c7 \u09b8\u09ae\u09df!");
            builder.setPositiveButton("হ্যাঁ", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // This branch resets the counters but leaves selectedAnswers, bossWrongAnswers
                    // and uniRequizWrongAnswers as they are.
                    AppData.score = 0;
                    AppData.wrongAnswerCount = 0;
                    AppData.boundRowCount = 0;
                    AppData.answeredCount = 0;
                    AppData.questionCount = 0;
                    Intent intent = new Intent(ResultActicity.this, ReQuizBoss.class);
                    // "Res" carries the wrong count from the activity field, so zeroing
                    // AppData.answeredCount above does not affect it.
                    intent.putExtra("Res", wrongCount);
                    startActivity(intent);
                    // Finishing keeps this screen off the back stack behind ReQuizBoss.
                    finish();
                }
            });

            builder.setNegativeButton("না", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // This branch does a full reset, including skippedCount, before going to
                    // ExamDates.
                    AppData.selectedAnswers.clear();
                    AppData.bossWrongAnswers.clear();
                    AppData.uniRequizWrongAnswers.clear();
                    AppData.score = 0;
                    AppData.wrongAnswerCount = 0;
                    AppData.skippedCount=0;
                    AppData.boundRowCount = 0;
                    AppData.answeredCount = 0;
                    AppData.questionCount = 0;

                    Intent intent= new Intent(ResultActicity.this, ExamDates.class);
                    startActivity(intent);
                    finish();

                }
            });
            builder.create();
            builder.show();

        }else {
            // With two or fewer wrong answers, the lists and counters are cleared and ExamDates opens.
            AppData.selectedAnswers.clear();
            AppData.bossWrongAnswers.clear();
            AppData.uniRequizWrongAnswers.clear();
            AppData.score = 0;
            AppData.wrongAnswerCount = 0;
            Intent intent= new Intent(ResultActicity.this, ExamDates.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_acticity);
        Intent intent = getIntent();



        AudienceNetworkAds.initialize(this);
        bannerAd = new AdView(this, getString(R.string.bannerad), AdSize.BANNER_HEIGHT_50);
        LinearLayout bannerContainer = findViewById(R.id.banner_container);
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



        // Missing extras fall back to AppData.score and AppData.wrongAnswerCount.
        int correctAnswers = intent.getIntExtra("correctANswer", AppData.score);
        int wrongAnswers = intent.getIntExtra("Wrong", AppData.wrongAnswerCount);

        // Unanswered count is questionCount minus answeredCount, e.g. 10 - 7 = 3.
        int notAnsweredCount = AppData.questionCount - AppData.answeredCount;
        wrongText = Integer.toString(wrongAnswers);
        notAnsweredText = Integer.toString(notAnsweredCount);
        // This value decides in onBackPressed whether the re-quiz dialog appears.
        wrongCount = wrongAnswers;


        // Takes a quarter mark per question in wrongAnswerCount off the score, e.g. 12 - 20 * 0.25 =
        // 7.0.
        score = (float) (AppData.score - (AppData.wrongAnswerCount * 0.25));

        rightAnswerView = findViewById(R.id.rightanswer);
        rightAnswerView.setText(Integer.toString(correctAnswers));

        wrongAnswerView = findViewById(R.id.wronganswer);
        wrongAnswerView.setText(Integer.toString(wrongAnswers));

        notAnsweredView = findViewById(R.id.didnotanscount);
        notAnsweredView.setText(Integer.toString(notAnsweredCount));

        totalView = findViewById(R.id.total);
        totalView.setText(Float.toString(score));

        cardOne = findViewById(R.id.cardone);
        cardTwo = findViewById(R.id.cardtwo);
        cardThree = findViewById(R.id.cardthree);
        totalCard = findViewById(R.id.totalcard);

        Animation smalltoBigeng = AnimationUtils.loadAnimation(this, R.anim.smalltobigeng);
        cardOne.setAnimation(smalltoBigeng);

        Animation smalltoBigMedi = AnimationUtils.loadAnimation(this, R.anim.smalltobigmedi);
        cardTwo.setAnimation(smalltoBigMedi);

        Animation smalltoBigUni = AnimationUtils.loadAnimation(this, R.anim.smalltobiguni);
        cardThree.setAnimation(smalltoBigUni);

        Animation smalltobigDef = AnimationUtils.loadAnimation(this, R.anim.smalltobigdef);
        totalCard.setAnimation(smalltobigDef);

        resultList = findViewById(R.id.reyclerviewreusltitem);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        resultList.setLayoutManager(layoutManager);
        // The adapter is given AppData.selectedAnswers, which onDestroy clears when the screen is
        // left.
        ResultAdapter4 resultAdapter = new ResultAdapter4(this, AppData.selectedAnswers);
        resultList.setAdapter(resultAdapter);


    }
    /**
     * The list is cleared when this screen is left for good, including after moving on to
     * ReQuizBoss or ExamDates. Later readers find it empty unless it is filled again. A stop (an
     * ad over the screen) or a rotation keeps it, since the list is still shown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) {
            AppData.selectedAnswers.clear();
        }
    }
}
