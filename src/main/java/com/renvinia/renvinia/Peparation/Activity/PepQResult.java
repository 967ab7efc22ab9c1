/*
 * Shows the outcome of a preparation quiz. The correct and wrong counts come from the launching
 * intent, while the unanswered count and the net score are computed from the static AppData fields
 * that PepBoss left behind. The per-question list binds SelectedAnswerAdapter to
 * AppData.pepSelectedAnswers, the entries PepBoss seeded. onCreate has to read those AppData
 * values before onBackPressed resets them. On back, three or more wrong answers offer a retry in
 * ReQuizPepBoss that keeps the answer lists; otherwise, or when the retry is declined, the shared
 * state is cleared and ExamDates opens.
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

import app.common.AppData;
import app.quiz.hsc.SelectedAnswerAdapter;

import com.renvinia.renvinia.R;
import com.renvinia.renvinia.Star.Activity.ExamDates;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class PepQResult extends AppCompatActivity {
    TextView rightAnswerText, wrongAnswerText, didNotAnswerText, totalText;

    RecyclerView resultList;

    String wrongCountText;
    String didNotCountText;

    /**
     * Not assigned in this class, so it stays 0 and didNotCountText reads "0"; the unanswered
     * count on screen comes from AppData instead.
     */
    int didNotCount;
    /**
     * Wrong count from the intent. It decides whether onBackPressed offers a retry and is passed
     * on as Res.
     */
    int wrongAnswerCount;
    int wrongAnswers;
    int correctCount;
    float totalScore;
    private AdView adView;
    private InterstitialAd interstitialAd;
    CardView oneCard, twoCard, threeCard, totalCard;


    /**
     * questionCount, answeredCount and boundRowCount are reset before any choice, so both dialog paths
     * start from zero for those.
     */
    @Override
    public void onBackPressed() {

        AppData.boundRowCount = 0;
        AppData.answeredCount = 0;
        AppData.questionCount = 0;
        // Example: 3 wrong answers open the retry dialog; 2 go straight to ExamDates.
        if (wrongAnswerCount > 2) {
            AlertDialog.Builder alertDialogBuilder
                    = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle(wrongCountText + " \u099f\u09bf \u09ad\u09c1\u09b2 \u09aa\u09cd\u09b0\u09b6\u09cd\u09a8\u09c7\u09b0 \u0989\u09aa\u09b0 \u0995\u09bf \u0986\u09ac\u09be\u09b0 \u09aa\u09b0\u09c0\u0995\u09cd\u09b7\u09be \u09a6\u09bf\u09ac\u09c7\u09a8?");
            alertDialogBuilder.setMessage("\u09aa\u09cd\u09b0\u09a4\u09bf\u099f\u09bf \u09aa\u09cd\u09b0\u09b6\u09cd\u09a8\u09c7\u09b0 \u099c\u09a8\u09cd\u09af \u09e8\u09e6 \u09b8\u09c7\u0995\u09c7\u09a8\u09cd\u09a1 \u0995\u09b0\u09c7 \u09b8\u09ae\u09df!");

            alertDialogBuilder.setPositiveButton(
                    "\u09b9\u09cd\u09af\u09be\u0981", new
                            DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface,
                                                    int i) {


                                    // Unlike the decline branch, this keeps pepSelectedAnswers,
                                    // pepWrongAnswers and pepWrongSelected, and passes the wrong
                                    // count as "Res" to ReQuizPepBoss.
                                    AppData.score = 0;
                                    AppData.wrongAnswerCount = 0;
                                    AppData.boundRowCount = 0;
                                    AppData.answeredCount = 0;
                                    AppData.questionCount = 0;
                                    // skippedCount is also kept on this path. finish() removes the
                                    // result screen, so the retry starts without it in the back
                                    // stack.
                                    Intent requizIntent = new Intent(PepQResult.this, ReQuizPepBoss.class);
                                    requizIntent.putExtra("Res", wrongAnswerCount);
                                    startActivity(requizIntent);
                                    finish();

                                }
                            });


            alertDialogBuilder.setNegativeButton(
                    "\u09a8\u09be", new
                            DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface,
                                                    int i) {

                                    // The same full reset that PepBoss performs when leaving for
                                    // ExamDates.
                                    AppData.pepSelectedAnswers.clear();
                                    AppData.pepWrongAnswers.clear();
                                    AppData.pepWrongSelected.clear();
                                    AppData.score = 0;
                                    AppData.wrongAnswerCount = 0;
                                    AppData.skippedCount = 0;
                                    AppData.boundRowCount = 0;
                                    AppData.answeredCount = 0;
                                    AppData.questionCount = 0;
                                    Intent intent = new Intent(PepQResult.this, ExamDates.class);
                                    startActivity(intent);
                                    finish();

                                }
                            });
            alertDialogBuilder.create();
            alertDialogBuilder.show();
        } else {

            // Two or fewer wrong answers skip the dialog. The counters already reset at the top of
            // this method are not reset again here.
            AppData.pepSelectedAnswers.clear();
            AppData.pepWrongAnswers.clear();
            AppData.pepWrongSelected.clear();
            AppData.score = 0;
            AppData.wrongAnswerCount = 0;
            AppData.skippedCount = 0;
            Intent examDatesIntent = new Intent(this, ExamDates.class);
            startActivity(examDatesIntent);
            finish();


        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pep_qresult);
        Intent intent = getIntent();
        // This must run before onBackPressed resets these counters. With questionCount as the
        // question total, 20 questions and answeredCount 5 show 15.
        int unansweredCount = AppData.questionCount - AppData.answeredCount;
        // The fallback applies only when the extra is absent; PepBoss always sends both
        // correctANswer and Wrong.
        correctCount = intent.getIntExtra("correctANswer", AppData.score);

        wrongAnswers = intent.getIntExtra("Wrong", AppData.wrongAnswerCount);
        // Deducts 0.25 per unit of wrongAnswerCount. Example: score 12 and wrongAnswerCount 8 give 12
        // - 2.0 = 10.0; score 1 gives -1.0, so the total can go negative.
        totalScore = (float) (AppData.score - (AppData.wrongAnswerCount * 0.25));
        // The retry check and the dialog title use the intent value. totalScore above reads
        // AppData, which agrees with the intent when PepBoss launched this screen, because its
        // extras are copied from those same fields.
        wrongAnswerCount = wrongAnswers;
        wrongCountText = Integer.toString(wrongAnswers);
        didNotCountText = Integer.toString(didNotCount);

        rightAnswerText = findViewById(R.id.rightanswer);
        wrongAnswerText = findViewById(R.id.wronganswer);
        didNotAnswerText = findViewById(R.id.didnotanscount);
        totalText = findViewById(R.id.total);


        rightAnswerText.setText(Integer.toString(correctCount));
        wrongAnswerText.setText(Integer.toString(wrongAnswers));
        didNotAnswerText.setText(Integer.toString(unansweredCount));
        totalText.setText(Float.toString(totalScore));


        oneCard = findViewById(R.id.onecardview);
        twoCard = findViewById(R.id.twocardview);
        threeCard = findViewById(R.id.threecardview);
        totalCard = findViewById(R.id.totalcard);

        // Each summary card gets its own entry animation.
        oneCard.setAnimation(AnimationUtils.loadAnimation(this, R.anim.smalltobigeng));
        twoCard.setAnimation(AnimationUtils.loadAnimation(this, R.anim.smalltobigmedi));
        threeCard.setAnimation(AnimationUtils.loadAnimation(this, R.anim.smalltobiguni));
        totalCard.setAnimation(AnimationUtils.loadAnimation(this, R.anim.smalltobigdef));

        /////////calling banner add
        AudienceNetworkAds.initialize(this);

        // Create an ad view object
        adView = new AdView(this,
                "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        // The banner goes into the banner container and starts loading at once.
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();


        // Create the interstitial unit with a placement ID
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");

        // Set a listener to get notified on changes or when the user interact with the ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            // The interstitial is shown as soon as it loads, over the result screen; the other
            // callbacks do nothing.
            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Interstitial ad clicked
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial ad dismissed
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Interstitial ad impression logged
            }


        };

        // Loading starts with the listener attached, so the ad is displayed only through
        // onAdLoaded.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());

        resultList = findViewById(R.id.reyclerviewreusltitem);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        resultList.setLayoutManager(layoutManager);

        // The adapter is handed AppData.pepSelectedAnswers, which onBackPressed clears on its
        // paths to ExamDates.
        SelectedAnswerAdapter adapter = new SelectedAnswerAdapter(this, AppData.pepSelectedAnswers);
        resultList.setAdapter(adapter);

    }
}
