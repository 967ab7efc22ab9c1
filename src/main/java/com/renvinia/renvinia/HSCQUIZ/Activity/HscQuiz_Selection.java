package com.renvinia.renvinia.HSCQUIZ.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.renvinia.renvinia.R;

/**
 * Collects four choices and starts HscQuizScnd with the 1-based position of each choice.
 */
public class HscQuiz_Selection extends AppCompatActivity {

    RadioGroup paperGroup,groupGroup,yearGroup,boardGroup;
    CardView paperCard,groupCard,yearCard,boardCard,startButton;
    TextView yearLabel,groupLabel,paperLabel,boardLabel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hsc_quiz__selection);

        paperGroup = findViewById(R.id.radiogrouppaper);
        groupGroup = findViewById(R.id.radiogroupgroup);
        yearGroup = findViewById(R.id.radiogroupyear);
        boardGroup = findViewById(R.id.radiogroupboard);

        paperCard = findViewById(R.id.one);
        groupCard = findViewById(R.id.two);
        yearCard = findViewById(R.id.three);
        boardCard = findViewById(R.id.four);
        startButton = findViewById(R.id.startquizhsc);

        Animation one = AnimationUtils.loadAnimation(this, R.anim.smalltobigeng);
        paperCard.setAnimation(one);

        Animation two = AnimationUtils.loadAnimation(this, R.anim.smalltobigmedi);
        groupCard.setAnimation(two);

        Animation three = AnimationUtils.loadAnimation(this, R.anim.smalltobiguni);
        yearCard.setAnimation(three);

        Animation four = AnimationUtils.loadAnimation(this, R.anim.smalltobigdef);
        boardCard.setAnimation(four);

        Animation start = AnimationUtils.loadAnimation(this, R.anim.falldown);
        startButton.setAnimation(start);

        yearLabel = findViewById(R.id.selectyear);
        groupLabel = findViewById(R.id.selectgroup);
        paperLabel = findViewById(R.id.selectpaper);
        boardLabel = findViewById(R.id.selectboard);

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With nothing checked the id is -1. findViewById then finds no view and
                // indexOfChild returns -1, which marks a missing choice below.
                int selectedIdOne = paperGroup.getCheckedRadioButtonId();
                View radioButtonOne = paperGroup.findViewById(selectedIdOne);
                // The index counts every child of the group. The order of the buttons in the
                // layout therefore defines the codes that HscQuizScnd reads.
                int idxOne = paperGroup.indexOfChild(radioButtonOne);

                int selectedIdTwo = groupGroup.getCheckedRadioButtonId();
                View radioButtonTwo = groupGroup.findViewById(selectedIdTwo);
                int idxTwo = groupGroup.indexOfChild(radioButtonTwo);

                int selectedIdThree = yearGroup.getCheckedRadioButtonId();
                View radioButtonThree = yearGroup.findViewById(selectedIdThree);
                int idxThree = yearGroup.indexOfChild(radioButtonThree);

                int selectedIdFour = boardGroup.getCheckedRadioButtonId();
                View radioButtonFour = boardGroup.findViewById(selectedIdFour);
                int idxFour = boardGroup.indexOfChild(radioButtonFour);

                // Only the first unanswered group is flagged per tap, checked in the order paper,
                // group, year, board. Labels turned red are not reset here, and only the paper
                // label is also made visible.
                if (idxOne == -1){
                    paperGroup.requestFocus(idxOne);
                    paperGroup.requestFocusFromTouch();
                    paperLabel.setVisibility(View.VISIBLE);
                    paperLabel.setTextColor(Color.RED);
                }
                else if (idxTwo == -1){
                    groupGroup.requestFocus(idxTwo);
                    groupGroup.requestFocusFromTouch();
                    groupLabel.setTextColor(Color.RED);
                }
                else if (idxThree == -1){
                    yearGroup.requestFocus(idxThree);
                    yearGroup.requestFocusFromTouch();
                    yearLabel.setTextColor(Color.RED);
                }
                else if (idxFour == -1){
                    boardGroup.requestFocus(idxFour);
                    boardGroup.requestFocusFromTouch();
                    boardLabel.setTextColor(Color.RED);
                }

                else if (idxOne == 0 || idxTwo == 0 || idxThree == 0 || idxFour == 0){
                    Intent intent = new Intent(HscQuiz_Selection.this, HscQuizScnd.class);
                    // These keys must match the ones read in HscQuizScnd. For example, the fourth
                    // board button (index 3) is sent as "4".
                    intent.putExtra("radioOne", Integer.toString(idxOne + 1));
                    intent.putExtra("radioTwo", Integer.toString(idxTwo + 1));
                    intent.putExtra("radioThree", Integer.toString(idxThree + 1));
                    intent.putExtra("radioFour", Integer.toString(idxFour + 1));
                    startActivity(intent);

                }
                else {

                    Intent intent = new Intent(HscQuiz_Selection.this, HscQuizScnd.class);
                    intent.putExtra("radioOne", Integer.toString(idxOne + 1));
                    intent.putExtra("radioTwo", Integer.toString(idxTwo + 1));
                    intent.putExtra("radioThree", Integer.toString(idxThree + 1));
                    intent.putExtra("radioFour", Integer.toString(idxFour + 1));
                    startActivity(intent);
                }
            }
        });
    }
}
