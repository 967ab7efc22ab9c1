/*
 * Holds the answer a user gave to a missed model-test question, with the question text, correct
 * answer, question and option pictures, explanation and its picture, and an id. Its fields and
 * constructor match ModelTestSelectedAnswer one for one, so both are filled the same way, but they
 * remain separate types that cannot be assigned to each other. It has no checkedId and no option
 * texts.
 */
package com.renvinia.renvinia.Peparation.Model;

public class ModelTestWrongAnswerSelectedModel {

    /**
     * Eleven public Strings that stay null unless set; the constructor stores each argument
     * unchanged, null included.
     */
    public String selectedAnswer, questionText, correctAnswer, optionOnePic, optionTwoPic, optionThreePic, optionFourPic,questionPic, explanation, id, explanationPic;

    /**
     * questionPic comes fourth, before the options, and explanationPic comes before id. This
     * is not the field declaration order, and swapped Strings still compile.
     */
    public ModelTestWrongAnswerSelectedModel(String selectedAnswer,
                                             String questionText,
                                             String correctAnswer,
                                             String questionPic,
                                             String optionOnePic,
                                             String optionTwoPic,
                                             String optionThreePic,
                                             String optionFourPic,
                                             String explanation,
                                             String explanationPic,
                                             String id) {
        this.selectedAnswer = selectedAnswer;
        this.questionText = questionText;
        this.correctAnswer = correctAnswer;
        this.questionPic = questionPic;
        this.optionOnePic = optionOnePic;
        this.optionTwoPic = optionTwoPic;
        this.optionThreePic = optionThreePic;
        this.optionFourPic = optionFourPic;
        this.explanation = explanation;
        this.explanationPic = explanationPic;
        this.id = id;
    }

    /**
     * Returned as stored; no comparison with selectedAnswer happens in this class.
     */
    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public String getId() {
        return id;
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
     * The value the user chose, kept as given; right or wrong is decided by whoever compares it
     * with getCorrectAnswer.
     */
    public String getSelectedAnswer() {
        return selectedAnswer;
    }

    public String getExplanation() {
        return explanation;
    }

    public String getExplanationPic() {
        return explanationPic;
    }
}
