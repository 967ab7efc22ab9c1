/*
 * Holds the answer given to a missed preparation question, with the question text, the correct
 * answer, and picture strings for the question and four options. Its fields and constructor match
 * PepSelectedAnswer exactly, but it is a separate type with no id or checkedId.
 */
package com.renvinia.renvinia.Peparation.Model;

public class PepWrongAnswerSelectedModel {
    /**
     * Eight public Strings, null unless the constructor receives a value.
     */
    public String selectedAnswer, questionText, correctAnswer, optionOnePic, optionTwoPic, optionThreePic, optionFourPic, questionPic;

    /**
     * questionPic is the fourth argument, before the options, which is not the field order.
     * Swapped Strings still compile.
     */
    public PepWrongAnswerSelectedModel(String selectedAnswer,
                                       String questionText,
                                       String correctAnswer,
                                       String questionPic,
                                       String optionOnePic,
                                       String optionTwoPic,
                                       String optionThreePic,
                                       String optionFourPic) {
        this.selectedAnswer = selectedAnswer;
        this.questionText = questionText;
        this.correctAnswer = correctAnswer;
        this.questionPic = questionPic;
        this.optionOnePic = optionOnePic;
        this.optionTwoPic = optionTwoPic;
        this.optionThreePic = optionThreePic;
        this.optionFourPic = optionFourPic;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public String getOptionFourPic() {
        return optionFourPic;
    }

    public String getOptionOnePic() {
        return optionOnePic;
    }

    public String getOptionThreePic() {
        return optionThreePic;
    }

    public String getOptionTwoPic() {
        return optionTwoPic;
    }

    public String getQuestionPic() {
        return questionPic;
    }

    public String getQuestionText() {
        return questionText;
    }

    /**
     * Returned unchanged; comparing it with getCorrectAnswer is left to the caller.
     */
    public String getSelectedAnswer() {
        return selectedAnswer;
    }
}
