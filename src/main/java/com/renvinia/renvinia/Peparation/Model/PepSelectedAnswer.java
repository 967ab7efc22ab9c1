/*
 * Records the answer picked for one preparation question, together with the question text, the
 * correct answer, and picture strings for the question and its four options. It has the same first
 * eight fields as ModelTestSelectedAnswer but no explanation, explanation picture or id. The
 * constructor sets each field once, and the getters only read.
 */
package com.renvinia.renvinia.Peparation.Model;

public class PepSelectedAnswer {
    /**
     * Eight public Strings; a null argument is stored as null.
     */
    public String selectedAnswer, questionText, correctAnswer, optionOnePic, optionTwoPic, optionThreePic, optionFourPic, questionPic;

    /**
     * questionPic is the fourth argument, placed before the options rather than in field order.
     * Swapped Strings still compile.
     */
    public PepSelectedAnswer(String selectedAnswer,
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
     * Returned unchanged; this class never checks it against correctAnswer.
     */
    public String getSelectedAnswer() {
        return selectedAnswer;
    }
}
