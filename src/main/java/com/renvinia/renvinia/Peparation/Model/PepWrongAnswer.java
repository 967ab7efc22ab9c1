/*
 * Keeps one missed preparation question: its text, four option texts, the correct answer, and
 * picture strings for the question and each option. checkedId starts at -1 and tracks a new choice
 * when the question is shown again. It matches ModelTestWrongAnswer minus the explanation,
 * explanation picture, id and noAnswer.
 */
package com.renvinia.renvinia.Peparation.Model;

public class PepWrongAnswer {
    public String questionText,
            opOne,
            opTwo,
            opThree,
            opFour,
            correctAnswer,
            questionPic,
            picOne,
            picTwo,
            picThree,
            picFour;

    /**
     * The eleven String parameters follow field order exactly: five texts, correct answer,
     * question picture, then option pictures one to four.
     */
    public PepWrongAnswer(String questionText, String opOne, String opTwo, String opThree, String opFour, String correctAnswer, String questionPic, String picOne, String picTwo, String picThree, String picFour) {
        this.questionText = questionText;
        this.opOne = opOne;
        this.opTwo = opTwo;
        this.opThree = opThree;
        this.opFour = opFour;
        this.correctAnswer = correctAnswer;
        this.questionPic = questionPic;
        this.picOne = picOne;
        this.picTwo = picTwo;
        this.picThree = picThree;
        this.picFour = picFour;
    }

    /**
     * -1 means nothing selected; any int set replaces it.
     */
    private int checkedId = -1;

    public int getCheckedId() {
        return checkedId;
    }

    public void setCheckedId(int checkedId) {
        this.checkedId = checkedId;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public String getOpFour() {
        return opFour;
    }

    public String getOpOne() {
        return opOne;
    }

    public String getOpThree() {
        return opThree;
    }

    public String getOpTwo() {
        return opTwo;
    }

    public String getPicFour() {
        return picFour;
    }

    public String getPicOne() {
        return picOne;
    }

    public String getPicThree() {
        return picThree;
    }

    public String getPicTwo() {
        return picTwo;
    }

    public String getQuestionPic() {
        return questionPic;
    }

    public String getQuestionText() {
        return questionText;
    }
}
