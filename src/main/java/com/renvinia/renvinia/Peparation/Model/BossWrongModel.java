/*
 * Holds one multiple-choice question: its text, four option texts and the correct answer, plus a
 * checkedId for the option the user picked. The constructor sets every text field, and checkedId
 * is the only field with a setter.
 */
package com.renvinia.renvinia.Peparation.Model;

public class BossWrongModel {
    public String questionText,
            opOne,
            opTwo,
            opThree,
            opFour,
            correctAnswer;


    public BossWrongModel(String questionText, String opOne, String opTwo, String opThree, String opFour, String correctAnswer) {
        this.questionText = questionText;
        this.opOne = opOne;
        this.opTwo = opTwo;
        this.opThree = opThree;
        this.opFour = opFour;
        this.correctAnswer = correctAnswer;
    }

    /**
     * -1 means no option has been chosen yet; the setter accepts any int and replaces the value.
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

    public String getQuestionText() {
        return questionText;
    }
}
