package com.renvinia.renvinia.HSCQUIZ.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.HSCQUIZ.Model.HscQuizModel;
import com.renvinia.renvinia.Peparation.Activity.TimedQuizActivity;
import com.renvinia.renvinia.Peparation.Model.PepSelectedAnswer;
import com.renvinia.renvinia.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;

import app.common.AppData;
import app.quiz.hsc.HscQuizAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * The timed quiz of the subject in AppData.hscSubModel, 30 seconds a question, as PepBoss runs a
 * chapter quiz and with the same lists: HscQuizAdapter records the answers in the pep lists and
 * the counters in the static views below. The result is ResultAcitvityHsc.
 */
public class Hsc_Quiz_Activity extends TimedQuizActivity {
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout nextPrevButton;
    @SuppressLint("StaticFieldLeak")
    public static TextView questionNumber;
    RecyclerView questionList;
    View progressContainer;
    TextView questionCountText;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pep_boss);

        AudienceNetworkAds.initialize(this);
        AdView adView = new AdView(this, getString(R.string.bannerad), AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) findViewById(R.id.banner_container)).addView(adView);
        adView.loadAd();

        nextPrevButton = findViewById(R.id.next_prev_button);
        questionNumber = findViewById(R.id.quesitoncounterid);
        countdownText = findViewById(R.id.text_countdown);
        questionCountText = findViewById(R.id.size);
        progressContainer = findViewById(R.id.progressContainer);
        ((TextView) findViewById(R.id.uninamebac)).setText(AppData.hscSubModel.SubName);
        findViewById(R.id.quizshowrestulhsc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showResult();
            }
        });

        questionList = findViewById(R.id.modeltestrecyclerview);
        questionList.setLayoutManager(new LinearLayoutManager(this));
        questionList.getRecycledViewPool().setMaxRecycledViews(0, 100);
        questionList.setItemViewCacheSize(100);

        loadQuestions(AppData.hscSubModel.ID);
    }

    private void loadQuestions(String subjectId) {
        AppData.createAppApi().getHscQuiz(subjectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<HscQuizModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(List<HscQuizModel> questions) {
                        progressContainer.setVisibility(View.GONE);
                        if (questions.isEmpty()) {
                            countdownText.setVisibility(View.GONE);
                            Toast.makeText(Hsc_Quiz_Activity.this, "\u098f\u0996\u09a8\u09cb \u09aa\u09cd\u09b0\u0995\u09be\u09b6\u09bf\u09a4 \u09b9\u09df\u09a8\u09bf", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // One "You didn't answer." entry per question, which HscQuizAdapter
                        // replaces by position when it is answered. A screen recreated mid-quiz
                        // (its clock already running again) keeps its entries and its clock.
                        if (!timerRunning) {
                            for (HscQuizModel question : questions) {
                                AppData.pepSelectedAnswers.add(new PepSelectedAnswer(AppData.unansweredMessage,
                                        question.getQuestionTex(), question.getCorrectAnswer(), question.getQuestionPic(),
                                        question.getOptionOnePic(), question.getOptionTwoPic(),
                                        question.getOptionThreePic(), question.getOptionFourPic()));
                            }
                        }
                        AppData.questionCount = questions.size();
                        questionCountText.setText(String.valueOf(questions.size()));
                        questionList.setAdapter(new HscQuizAdapter(Hsc_Quiz_Activity.this, questions));
                        if (!timerRunning) {
                            millisLeft = questions.size() * 30000L;
                            startTimer();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        progressContainer.setVisibility(View.GONE);
                        Toast.makeText(Hsc_Quiz_Activity.this, "Check Your Internet Connection! or Try Again", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected void showResult() {
        Intent intent = new Intent(this, ResultAcitvityHsc.class);
        intent.putExtra("correctANswer", AppData.score);
        intent.putExtra("Wrong", AppData.wrongAnswerCount);
        intent.putExtra("didnot", AppData.skippedCount);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected long defaultMillis() {
        return 30000;
    }

    @Override
    protected void onDestroy() {
        // A load still running when the screen stops goes on and fills the quiz on return.
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    protected void clearQuizLists() {
        AppData.pepSelectedAnswers.clear();
        AppData.pepWrongAnswers.clear();
        AppData.pepWrongSelected.clear();
    }
}
