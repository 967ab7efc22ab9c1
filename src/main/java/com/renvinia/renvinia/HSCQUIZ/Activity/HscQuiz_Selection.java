/*
 * Activity where the user picks paper, group, year and board in four RadioGroups and then opens
 * HscQuizScnd. In onCreate each card gets an entry animation. When the start card is tapped, each
 * group's checked button is turned into its child position. The first group with nothing checked
 * is focused and its label turned red, and the tap stops there. When all four groups have a
 * choice, each position plus one is sent as a string extra, radioOne to radioFour, so the first
 * button in a group becomes "1".
 */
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

public class HscQuiz_Selection extends AppCompatActivity {

    /**
     * Child order inside each group sets the code sent on, so reordering buttons in the layout
     * changes what HscQuizScnd receives.
     */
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

        // Each card loads its own animation resource, and the start card gets a separate falldown
        // animation.
        Animation paperAnimation = AnimationUtils.loadAnimation(this, R.anim.smalltobigeng);
        paperCard.setAnimation(paperAnimation);

        Animation groupAnimation = AnimationUtils.loadAnimation(this, R.anim.smalltobigmedi);
        groupCard.setAnimation(groupAnimation);

        Animation yearAnimation = AnimationUtils.loadAnimation(this, R.anim.smalltobiguni);
        yearCard.setAnimation(yearAnimation);

        Animation boardAnimation = AnimationUtils.loadAnimation(this, R.anim.smalltobigdef);
        boardCard.setAnimation(boardAnimation);

        Animation startButtonAnimation = AnimationUtils.loadAnimation(this, R.anim.falldown);
        startButton.setAnimation(startButtonAnimation);

        yearLabel = findViewById(R.id.selectyear);
        groupLabel = findViewById(R.id.selectgroup);
        paperLabel = findViewById(R.id.selectpaper);
        boardLabel = findViewById(R.id.selectboard);

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With nothing checked, getCheckedRadioButtonId gives -1, findViewById then finds
                // no view, and indexOfChild returns -1, which the checks below treat as no choice.
                int paperId = paperGroup.getCheckedRadioButtonId();
                View paperButton = paperGroup.findViewById(paperId);
                // indexOfChild counts every child of the group, so a non-button child placed
                // before a button shifts the resulting code.
                int paperIndex = paperGroup.indexOfChild(paperButton);

                int groupId = groupGroup.getCheckedRadioButtonId();
                View groupButton = groupGroup.findViewById(groupId);
                int groupIndex = groupGroup.indexOfChild(groupButton);

                int yearId = yearGroup.getCheckedRadioButtonId();
                View yearButton = yearGroup.findViewById(yearId);
                int yearIndex = yearGroup.indexOfChild(yearButton);

                int boardId = boardGroup.getCheckedRadioButtonId();
                View boardButton = boardGroup.findViewById(boardId);
                int boardIndex = boardGroup.indexOfChild(boardButton);

                // Only the first missing choice is flagged per tap, checked in the order paper,
                // group, year, board.
                if (paperIndex == -1){
                    paperGroup.requestFocus(paperIndex);
                    paperGroup.requestFocusFromTouch();
                    // Only this branch makes its label visible; the other branches change only the
                    // text colour.
                    paperLabel.setVisibility(View.VISIBLE);
                    paperLabel.setTextColor(Color.RED);
                }
                else if (groupIndex == -1){
                    groupGroup.requestFocus(groupIndex);
                    groupGroup.requestFocusFromTouch();
                    groupLabel.setTextColor(Color.RED);
                }
                else if (yearIndex == -1){
                    yearGroup.requestFocus(yearIndex);
                    yearGroup.requestFocusFromTouch();
                    yearLabel.setTextColor(Color.RED);
                }
                else if (boardIndex == -1){
                    boardGroup.requestFocus(boardIndex);
                    boardGroup.requestFocusFromTouch();
                    boardLabel.setTextColor(Color.RED);
                }

                else if (paperIndex == 0 || groupIndex == 0 || yearIndex == 0 || boardIndex == 0){
                    Intent intent = new Intent(HscQuiz_Selection.this, HscQuizScnd.class);
                    // Index 0 becomes "1" and index 3 becomes "4", matching the codes that
                    // HscQuizScnd compares against.
                    intent.putExtra("radioOne", Integer.toString(paperIndex + 1));
                    intent.putExtra("radioTwo", Integer.toString(groupIndex + 1));
                    intent.putExtra("radioThree", Integer.toString(yearIndex + 1));
                    intent.putExtra("radioFour", Integer.toString(boardIndex + 1));
                    startActivity(intent);

                }
                else {

                    // Same extras as the branch above, for the case where every index is above 0.
                    Intent intent = new Intent(HscQuiz_Selection.this, HscQuizScnd.class);
                    intent.putExtra("radioOne", Integer.toString(paperIndex + 1));
                    intent.putExtra("radioTwo", Integer.toString(groupIndex + 1));
                    intent.putExtra("radioThree", Integer.toString(yearIndex + 1));
                    intent.putExtra("radioFour", Integer.toString(boardIndex + 1));
                    startActivity(intent);
                }
            }
        });
    }
}
