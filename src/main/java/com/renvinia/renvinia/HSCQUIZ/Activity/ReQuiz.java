package com.renvinia.renvinia.HSCQUIZ.Activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.Peparation.Activity.ReQuizPepBoss;

import app.common.AppData;
import app.quiz.hsc.WrongAnswerAdapter;

/**
 * Re-quiz over the questions answered wrong in the HSC quiz: the same screen as ReQuizPepBoss
 * (the same lists, clock and result), answered through WrongAnswerAdapter, which writes the
 * static views below.
 */
public class ReQuiz extends ReQuizPepBoss {
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout nextPrevButton;
    @SuppressLint("StaticFieldLeak")
    public static TextView questionNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nextPrevButton = nextPrevButtons;
        questionNumber = questionCounter;
    }

    @Override
    protected String title() {
        return AppData.hscSubModel.SubName;
    }

    @Override
    protected RecyclerView.Adapter<?> adapter() {
        return new WrongAnswerAdapter(this, AppData.pepWrongAnswers);
    }
}
