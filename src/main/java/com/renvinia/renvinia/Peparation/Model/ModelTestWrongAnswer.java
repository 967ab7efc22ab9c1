/*
 * Keeps one missed model-test question for review: question text, four option texts and their
 * pictures, correct answer, explanation and its picture, an id and a noAnswer string. Unlike the
 * selected-answer models it keeps the option texts and a mutable checkedId starting at -1. That
 * lets the question be shown again with its options and a new choice tracked.
 */
package com.renvinia.renvinia.Peparation.Model;

public class ModelTestWrongAnswer {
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
            picFour,
            explanation, explanationPic, id, noAnswer;

    /**
     * The fifteen String parameters follow field declaration order exactly: five texts, correct
     * answer, question picture, four option pictures, explanation, its picture, id, noAnswer.
     * Since they are all Strings, a misplaced argument still compiles.
     */
    public ModelTestWrongAnswer(String questionText, String opOne, String opTwo, String opThree, String opFour, String correctAnswer, String questionPic, String picOne, String picTwo, String picThree, String picFour, String explanation, String explanationPic, String id, String noAnswer) {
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
        this.explanation = explanation;
        this.explanationPic = explanationPic;
        this.id = id;
        this.noAnswer = noAnswer;
    }

    /**
     * -1 stands for no option chosen; only setCheckedId changes it.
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

    public String getExplanation() {
        return explanation;
    }

    public String getExplanationPic() {
        return explanationPic;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns noAnswer as passed; this class gives it no meaning and never checks its value.
     */
    public String getNoAnswer() {
        return noAnswer;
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
