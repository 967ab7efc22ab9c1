/*
 * Carries one preparation quiz question: an iD, question text, answers A to D, the correct answer,
 * picture strings for each option and the question, and a subID. The constructor sets all thirteen
 * fields, and checkedId starts at -1 to track the chosen option. Only iD and checkedId have
 * setters, so setiD can re-key a question after it is built. Since every field is public, others
 * can still be changed directly.
 */
package com.renvinia.renvinia.Peparation.Model;

public class PeparationQuizQuestionModel {
    public String iD;
    public String Questions;
    public String AnswerA;
    public String AnswerB;
    public String AnswerC;
    public String AnswerD;
    public String CorrectAnswer;
    public String OptionOnePic;
    public String OptionTwoPic;
    public String OptionThreePic;
    public String OptionFourPic;
    public String subID;
    public String QuestionPic;

    /**
     * Order matters: iD first, then text, four answers and the correct answer, then option
     * pictures one to four, subID, and questionPic last. questionPic comes after subID, not next
     * to the other pictures. All thirteen are Strings, so a swap still compiles.
     */
    public PeparationQuizQuestionModel(String iD,
                                       String questions,
                                       String answerA,
                                       String answerB,
                                       String answerC,
                                       String answerD,
                                       String correctAnswer,
                                       String optionOnePic,
                                       String optionTwoPic,
                                       String optionThreePic,
                                       String optionFourPic,
                                       String subID,
                                       String questionPic) {
        this.iD = iD;
        Questions = questions;
        AnswerA = answerA;
        AnswerB = answerB;
        AnswerC = answerC;
        AnswerD = answerD;
        CorrectAnswer = correctAnswer;
        OptionOnePic = optionOnePic;
        OptionTwoPic = optionTwoPic;
        OptionThreePic = optionThreePic;
        OptionFourPic = optionFourPic;
        this.subID = subID;
        QuestionPic = questionPic;
    }

    /**
     * -1 means no answer chosen; the setter takes any int without checking it against the four
     * answers.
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

    public String getOptionFourPic() {
        return OptionFourPic;
    }

    public String getOptionOnePic() {
        return OptionOnePic;
    }

    public String getOptionThreePic() {
        return OptionThreePic;
    }

    public String getOptionTwoPic() {
        return OptionTwoPic;
    }

    public String getQuestionPic() {
        return QuestionPic;
    }

    public String getQuestions() {
        return Questions;
    }

    public String getSubID() {
        return subID;
    }

    /**
     * Returns iD as last set by the constructor or setiD.
     */
    public String getiD() {
        return iD;
    }

    public void setiD(String iD) {
        this.iD = iD;
    }
}
