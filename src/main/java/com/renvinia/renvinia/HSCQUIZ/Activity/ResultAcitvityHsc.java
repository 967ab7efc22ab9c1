/*
 * Shows the result of an HSC quiz. It fills the same three counts as the re-quiz result screen,
 * lists AppData.pepSelectedAnswers, and loads a banner ad and an interstitial ad. Back handling
 * replaces the default: if more than two answers were wrong, a dialog offers either a retake
 * through ReQuiz, keeping the pep lists, or a full reset and a move to ExamDates. Otherwise it
 * resets immediately and moves to ExamDates. onDestroy empties AppData.selectedAnswersHsc whenever
 * the screen is torn down.
 */
package com.renvinia.renvinia.HSCQUIZ.Activity;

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
import app.quiz.hsc.SelectedAnswerAdapter;

public class ResultAcitvityHsc extends AppCompatActivity {


    int correctAnswerCount;
    int wrongAnswerCount;
    TextView rightAnswerView;
    TextView wrongAnswerView;
    String wrongAnswerText, didNotAnswerText;

    private AdView bannerAdView;

    private InterstitialAd interstitialAd;

    int didNotAnswerCount;
    TextView didNotAnswerView;

    CardView cardOne, cardTwo, cardThree;

    RecyclerView resultRecyclerView;

    /**
     * A copy of wrongAnswerCount taken in onCreate. onBackPressed reads it to choose a branch, and
     * the retake path passes it to ReQuiz.
     */
    int wrongCount;


    @Override
    public void onBackPressed() {

        // These three counters are zeroed before branching, so they are reset even if the dialog
        // is dismissed without a choice. super.onBackPressed is never called here, so leaving this
        // screen happens only through the finish calls below.
        AppData.boundRowCount = 0;
        AppData.answeredCount = 0;
        AppData.questionCount = 0;

        // The threshold is strictly greater than 2. For example, 3 wrong answers open the dialog,
        // while 2 go straight to ExamDates.
        if (wrongCount > 2) {


            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // The title begins with wrongAnswerText, which is the wrong count as a string.
            builder.setTitle(wrongAnswerText +" টি ভুল প্রশ্নের উপর কি আবার পরীক্ষা দিবেন?");
            builder.setMessage("\u09aa\u09cd\u09b0\u09a4\u09bf\u099f\u09bf \u09aa\u09cd\u09b0\u09b6\u09cd\u09a8\u09c7\u09b0 \u099c\u09a8\u09cd\u09af \u09e8\u09e6 \u09b8\u09c7\u0995\u09c7\u09a8\u09cd\u09a1 \u0995\u09b0\u09c7 \u09b8\u09ae\u09df!");
            builder.setPositiveButton("হ্যাঁ", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // The retake path zeroes the score counters but leaves the pep lists
                            // and skippedCount untouched.
                            AppData.score = 0;
                            AppData.wrongAnswerCount = 0;
                            AppData.boundRowCount = 0;
                            AppData.answeredCount = 0;
                            AppData.questionCount = 0;
                            Intent intent = new Intent(ResultAcitvityHsc.this, ReQuiz.class);
                            // The "Res" extra carries the wrong count that triggered this branch,
                            // for example 3.
                            intent.putExtra("Res", wrongCount);
                            // finish runs after startActivity, so back from ReQuiz does not return
                            // to this result screen.
                            startActivity(intent);
                            finish();
                        }
                    });
            builder.setNegativeButton("না", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The decline path does the complete reset, covering the three pep
                            // lists and all six counters, before moving to ExamDates.
                            AppData.pepSelectedAnswers.clear();
                            AppData.pepWrongAnswers.clear();
                            AppData.pepWrongSelected.clear();

                            AppData.score = 0;
                            AppData.wrongAnswerCount = 0;
                            AppData.skippedCount = 0;
                            AppData.boundRowCount = 0;
                            AppData.answeredCount = 0;
                            AppData.questionCount = 0;
                            Intent intent = new Intent(ResultAcitvityHsc.this, ExamDates.class);
                            startActivity(intent);
                            finish();
                        }
                    });
            builder.create();
            // show builds and displays the dialog. The activity stays open until one of the two
            // buttons calls finish.
            builder.show();


        } else {

            // This path clears the pep lists and the score counters the quiz filled.
            AppData.pepSelectedAnswers.clear();
            AppData.pepWrongAnswers.clear();
            AppData.pepWrongSelected.clear();
            AppData.score = 0;
            AppData.wrongAnswerCount = 0;
            AppData.skippedCount = 0;

            // Below the threshold there is no prompt. The state is cleared and the user goes
            // straight to ExamDates.
            Intent intent = new Intent(ResultAcitvityHsc.this, ExamDates.class);
            startActivity(intent);
            finish();
        }


    }








    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_acitvity_hsc);

        AudienceNetworkAds.initialize(this);
        bannerAdView = new AdView(this, getString(R.string.bannerad), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(bannerAdView);
        bannerAdView.loadAd();


        Intent intent = getIntent();
        // The key "correctANswer" must match the sender's spelling exactly. If it is absent, the
        // value falls back to AppData.score.
        correctAnswerCount = intent.getIntExtra("correctANswer", AppData.score);
        // If "Wrong" is absent, the fallback is AppData.wrongAnswerCount.
        wrongAnswerCount = intent.getIntExtra("Wrong", AppData.wrongAnswerCount);
        // Taken from shared state. For example, questionCount 12 and answeredCount 4 display 8.
        didNotAnswerCount = AppData.questionCount - AppData.answeredCount;

        rightAnswerView = findViewById(R.id.rightanswer);
        rightAnswerView.setText(Integer.toString(correctAnswerCount));

        wrongAnswerView = findViewById(R.id.wronganswer);
        wrongAnswerView.setText(Integer.toString(wrongAnswerCount));

        didNotAnswerView = findViewById(R.id.didnotanscount);
        didNotAnswerView.setText(Integer.toString(didNotAnswerCount));

        wrongAnswerText = Integer.toString(wrongAnswerCount);
        didNotAnswerText = Integer.toString(didNotAnswerCount);

        // Copied after the intent is read, so the back-press threshold uses the same value shown
        // on the wrong-answer card. For example, "Wrong" = 4 shows 4 and later opens the dialog.
        wrongCount = wrongAnswerCount;

        cardOne = findViewById(R.id.cardone);
        cardTwo = findViewById(R.id.cardtwo);
        cardThree = findViewById(R.id.cardthree);

        Animation cardOneAnimation = AnimationUtils.loadAnimation(this, R.anim.smalltobigeng);
        cardOne.setAnimation(cardOneAnimation);
        Animation cardTwoAnimation = AnimationUtils.loadAnimation(this, R.anim.smalltobigmedi);
        cardTwo.setAnimation(cardTwoAnimation);
        Animation cardThreeAnimation = AnimationUtils.loadAnimation(this, R.anim.smalltobiguni);
        cardThree.setAnimation(cardThreeAnimation);


        resultRecyclerView = findViewById(R.id.reyclerviewreusltitem);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        resultRecyclerView.setLayoutManager(layoutManager);
        // The adapter is given the shared AppData.pepSelectedAnswers list, the same list that the
        // decline path and the below-threshold path clear.
        SelectedAnswerAdapter answerAdapter = new SelectedAnswerAdapter(this, AppData.pepSelectedAnswers);
        resultRecyclerView.setAdapter(answerAdapter);


        // AD
        interstitialAd = new InterstitialAd(this, getString(R.string.fullscreenad));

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

        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
        // AD





    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This list is separate from the pep lists. It is cleared on every destroy, including
        // after the finish calls in onBackPressed.
        AppData.selectedAnswersHsc.clear();
    }
}
