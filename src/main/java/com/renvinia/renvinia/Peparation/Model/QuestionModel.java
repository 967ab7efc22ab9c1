/*
 * Holds one multiple-choice question: an ID, text, answers A to D and the correct answer, plus
 * checkedId for the chosen option. The no-argument constructor leaves every String null, while the
 * seven-argument one fills them in declaration order. Only ID and checkedId have setters.
 */
package com.renvinia.renvinia.Peparation.Model;

public class QuestionModel {
    public String ID,
            QuestionText,
            AnswerA,
            AnswerB,
            AnswerC,
            AnswerD,
            CorrectAnswer;

    /**
     * Leaves all String fields null and checkedId at -1, so callers must assign fields before
     * reading them.
     */
    public QuestionModel() {
    }

    public QuestionModel(String ID, String questionText, String answerA, String answerB, String answerC, String answerD, String correctAnswer) {
        this.ID = ID;
        QuestionText = questionText;
        AnswerA = answerA;
        AnswerB = answerB;
        AnswerC = answerC;
        AnswerD = answerD;
        CorrectAnswer = correctAnswer;
    }

    /**
     * -1 means no answer chosen; the setter replaces it with any int.
     */
    private int checkedId = -1;

    public int getCheckedId() {
        return checkedId;
    }

    public void setCheckedId(int checkedId) {
        this.checkedId = checkedId;
    }

    public String getAnswerA() {
        return AnswerA;
    }

    public String getAnswerB() {
        return AnswerB;
    }

    public String getAnswerC() {
        return AnswerC;
    }

    public String getAnswerD() {
        return AnswerD;
    }

    public String getCorrectAnswer() {
        return CorrectAnswer;
    }

    public String getID() {
        return ID;
    }

    public String getQuestionText() {
        return QuestionText;
    }

    /**
     * Changes the ID after construction; the same public field can also be written directly.
     */
    public void setID(String id) {
        this.ID = id;
    }
}
