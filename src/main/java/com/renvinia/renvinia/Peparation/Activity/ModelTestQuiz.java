/*
 * Loads the questions of the model test in AppData.modelTestSecondPage from the API, seeds one
 * unanswered entry per question in AppData.modelTestSelectedAnswers, and lists them through
 * QuizQuestionAdapter. The TimedQuizActivity clock starts only once the load completes, at 30
 * seconds per question. When the clock runs out, or when the result card is tapped, showResult
 * passes AppData.score, wrongAnswerCount and skippedCount to ModelTestResult and closes the quiz.
 * The two statics are reassigned on every onCreate.
 */
package com.renvinia.renvinia.Peparation.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.Peparation.Model.ModelTestQuizModel;
import com.renvinia.renvinia.Peparation.Model.ModelTestSelectedAnswer;
import com.renvinia.renvinia.R;
import com.renvinia.renvinia.Retrofit.AppApi;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.common.AppData;
import app.quiz.adapter.QuizQuestionAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Runs the timed model test AppData.modelTestSecondPage, 30 seconds a question, recording answers
 * through QuizQuestionAdapter, and hands the AppData totals to ModelTestResult.
 */
public class ModelTestQuiz extends TimedQuizActivity {
    /**
     * Both statics are reassigned in onCreate each time the screen is built, so they refer to the
     * current screen's views rather than to those of a destroyed one.
     */
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout nextPrevButtons;
    @SuppressLint("StaticFieldLeak")
    public static TextView questionNumber;

    AppApi api;
    RecyclerView questionList;
    RelativeLayout progressContainer;
    TextView questionSizeText, testNameText;
    CardView resultCard;
    /**
     * Holds the question load's subscription so that onDestroy can cut its callbacks off from a
     * finished screen.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs first because the base clears the saved clock on a fresh start, and that must
        // happen before onResume reads it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_model_test_quiz);

        Bundle bundle = new Bundle();
        bundle.putString("url", "putString");
        FirebaseAnalytics.getInstance(this).logEvent("Taking_ModelTest", bundle);

        AudienceNetworkAds.initialize(this);
        adView = new AdView(this, getString(R.string.bannerad), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        api = AppData.createAppApi();
        nextPrevButtons = findViewById(R.id.next_prev_button);
        questionNumber = findViewById(R.id.questionnumber);
        questionSizeText = findViewById(R.id.questionsize);
        // Must be bound here, since onResume runs after onCreate and writes the time into this
        // view through updateTimerText.
        countdownText = findViewById(R.id.text_countdown);
        progressContainer = findViewById(R.id.progressContainer);
        testNameText = findViewById(R.id.modelTestsubnametop);
        testNameText.setText(AppData.modelTestSecondPage.Model_Test_Num);

        questionList = findViewById(R.id.modeltestrecyclerview);
        questionList.setLayoutManager(new LinearLayoutManager(this));
        // Up to 100 rows of view type 0 are pooled and 100 more are kept bound off screen, so
        // scrolling back over a test of that size reuses rows instead of rebinding them.
        questionList.getRecycledViewPool().setMaxRecycledViews(0, 100);
        questionList.setItemViewCacheSize(100);

        resultCard = findViewById(R.id.quizshowrestulhsc);
        resultCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showResult();
            }
        });

        // Model_Items is the key the API takes to pick this test's questions.
        loadQuestions(AppData.modelTestSecondPage.Model_Items);
    }

    private void loadQuestions(String itemName) {
        api.getModelTestQuiz(itemName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ModelTestQuizModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(List<ModelTestQuizModel> questions) {
                        progressContainer.setVisibility(View.GONE);
                        // An empty list means nothing is published yet. The clock is hidden, and
                        // because showQuestions never runs, no entries are seeded.
                        if (questions.isEmpty()) {
                            countdownText.setVisibility(View.GONE);
                            Toast.makeText(ModelTestQuiz.this, "\u098f\u0996\u09a8\u09cb \u09aa\u09cd\u09b0\u0995\u09be\u09b6\u09bf\u09a4 \u09b9\u09df\u09a8\u09bf", Toast.LENGTH_SHORT).show();
                        } else {
                            showQuestions(questions);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("ModelTestQuiz", "Error loading questions: " + e.getMessage());
                        // The spinner goes away but no clock starts, since onComplete is not
                        // called after onError.
                        Toast.makeText(ModelTestQuiz.this, "Check Your Internet Connection! or Try Again", Toast.LENGTH_SHORT).show();
                        progressContainer.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {
                        progressContainer.setVisibility(View.GONE);
                        // onComplete follows onNext, so after a non-empty load questionCount holds
                        // its size. For 25 questions the clock gets 25 × 30000 = 750000 ms, shown
                        // as 12:30. A recreated screen whose clock onResume already restarted has
                        // timerRunning set, so it gets no second clock.
                        if (AppData.questionCount != 0 && !timerRunning) {
                            millisLeft = AppData.questionCount * 30000L;
                            startTimer();
                        }
                    }
                });
    }

    /**
     * Seeds one unanswered entry per question, since the adapter replaces entries by position; a
     * screen recreated mid-test (its clock already running again) keeps the entries it has.
     */
    private void showQuestions(List<ModelTestQuizModel> questions) {
        questionSizeText.setText(String.valueOf(questions.size()));
        // Read by onComplete for the clock length and by the back dialog in TimedQuizActivity for
        // the remaining count.
        AppData.questionCount = questions.size();
        if (!timerRunning) {
            for (ModelTestQuizModel q : questions) {
                AppData.modelTestSelectedAnswers.add(new ModelTestSelectedAnswer(AppData.unansweredMessage,
                        q.getQuestionName(), q.getCorrectAnswer(), q.getQuestionPic(),
                        q.getOptionOnePic(), q.getOptionTwoPic(), q.getOptionThreePic(), q.getOptionFourPic(),
                        q.getExplanation(), q.getExplanationPic(), q.getID()));
            }
        }
        questionList.setAdapter(new QuizQuestionAdapter(this, questions));
    }

    @Override
    protected void showResult() {
        // Cleared first, so the onPause that follows finish saves a stopped clock to the prefs.
        timerRunning = false;
        // ModelTestResult reads "correctANswer" and "Wrong", and falls back to the same AppData
        // fields when either extra is missing.
        Intent intent = new Intent(this, ModelTestResult.class);
        intent.putExtra("correctANswer", AppData.score);
        intent.putExtra("Wrong", AppData.wrongAnswerCount);
        intent.putExtra("didnot", AppData.skippedCount);
        // FLAG_ACTIVITY_CLEAR_TOP brings back a ModelTestResult already in this task and closes
        // the screens above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected long defaultMillis() {
        // onResume shows this as 00:30 while no clock has been saved, that is, before the
        // questions arrive.
        return 30000;
    }

    @Override
    protected void onDestroy() {
        // A load still running when the screen stops goes on and fills the test on return.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    protected void clearQuizLists() {
        // Called from the Yes button of the back dialog in TimedQuizActivity; it empties the three
        // model-test lists that this quiz and its result fill.
        AppData.modelTestSelectedAnswers.clear();
        AppData.modelTestWrongAnswers.clear();
        AppData.modelTestWrongSelected.clear();
    }
}
