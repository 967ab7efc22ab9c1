/*
 * Holds one question with four answer texts, the correct answer and a subject id, all as public
 * strings. The empty constructor lets the fields be filled in later.
 */
package com.renvinia.renvinia.HSCQUIZ.Model;

public class HscModel {
    public String ID,QuestionText,AnswerA,AnswerB,AnswerC,AnswerD,CorrectAnswer;
    public String subjectID;

    /**
     * Leaves every field null until it is assigned directly or through setID.
     */
    public HscModel() {
    }

    public HscModel(String ID, String questionText, String answerA, String answerB, String answerC, String answerD, String correctAnswer, String subjectID) {
        this.ID = ID;
        QuestionText = questionText;
        AnswerA = answerA;
        AnswerB = answerB;
        AnswerC = answerC;
        AnswerD = answerD;
        CorrectAnswer = correctAnswer;

        this.subjectID = subjectID;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }
}
