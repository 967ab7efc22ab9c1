/*
 * Holds one quiz question: its text and picture, four option texts with a picture each, the
 * correct answer and a sub ID. All of these are set once by the constructor and read through
 * public fields or getters. The only value with a setter is checkedId, which records a selection
 * and starts at -1.
 */
package com.renvinia.renvinia.HSCQUIZ.Model;

public class HscQuizModel {

    public String ID,QuestionTex,QuestionPic,OptionOne,OptionTwo,OptionThree,OptionFour,OptionOnePic,OptionTwoPic,OptionThreePic,OptionFourPic,CorrectAnswer,subID;
    /**
     * Starts at -1 and changes only through setCheckedId, so -1 means no other value has been
     * stored yet.
     */
    private int checkedId = -1;

    /**
     * Takes thirteen String arguments in a fixed order. Swapping two of them still compiles but
     * silently stores values in the wrong fields.
     */
    public HscQuizModel(String ID, String questionTex, String questionPic, String optionOne, String optionTwo, String optionThree, String optionFour, String optionOnePic, String optionTwoPic, String optionThreePic, String optionFourPic, String correctAnswer, String subID) {
        this.ID = ID;
        QuestionTex = questionTex;
        QuestionPic = questionPic;
        OptionOne = optionOne;
        OptionTwo = optionTwo;
        OptionThree = optionThree;
        OptionFour = optionFour;
        OptionOnePic = optionOnePic;
        OptionTwoPic = optionTwoPic;
        OptionThreePic = optionThreePic;
        OptionFourPic = optionFourPic;
        CorrectAnswer = correctAnswer;
        this.subID = subID;
    }

    public int getCheckedId() {
        return checkedId;
    }

    /**
     * Stores any int without checking it. Passing -1 returns the model to its initial state.
     */
    public void setCheckedId(int checkedId) {
        this.checkedId = checkedId;
    }

    public String getID() {
        return ID;
    }

    public String getQuestionTex() {
        return QuestionTex;
    }

    public String getQuestionPic() {
        return QuestionPic;
    }

    public String getOptionOne() {
        return OptionOne;
    }

    public String getOptionTwo() {
        return OptionTwo;
    }

    public String getOptionThree() {
        return OptionThree;
    }

    public String getOptionFour() {
        return OptionFour;
    }

    public String getOptionOnePic() {
        return OptionOnePic;
    }

    public String getOptionTwoPic() {
        return OptionTwoPic;
    }

    public String getOptionThreePic() {
        return OptionThreePic;
    }

    public String getOptionFourPic() {
        return OptionFourPic;
    }

    public String getCorrectAnswer() {
        return CorrectAnswer;
    }

    public String getSubID() {
        return subID;
    }
}
