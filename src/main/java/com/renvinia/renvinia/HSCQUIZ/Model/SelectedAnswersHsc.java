/*
 * Records one answered question for display in the results: the chosen answer, the question text,
 * the correct answer, and the question and four option picture values. Everything is set once by
 * the constructor and read through getters or public fields.
 */
package com.renvinia.renvinia.HSCQUIZ.Model;

public class SelectedAnswersHsc {


    public String selectedAnswer;
    public String questionText;
    public String correctAnswer;
    public String questionPic, optionOnePic, optionTwoPic, optionThreePic, optionFourPic;

    /**
     * The selected answer comes first and the correct answer third. All arguments are Strings, so
     * swapping them compiles but reverses what the result list displays.
     */
    public SelectedAnswersHsc(String selectedAnswer, String questionText, String correctAnswer, String questionPic, String optionOnePic, String optionTwoPic, String optionThreePic, String optionFourPic) {
        this.selectedAnswer = selectedAnswer;
        this.questionText = questionText;
        this.correctAnswer = correctAnswer;
        this.questionPic = questionPic;
        this.optionOnePic = optionOnePic;
        this.optionTwoPic = optionTwoPic;
        this.optionThreePic = optionThreePic;
        this.optionFourPic = optionFourPic;
    }

    public String getSelectedAnswer() {
        return selectedAnswer;
    }

    public String getQuestionText() {
        return questionText;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public String getQuestionPic() {
        return questionPic;
    }

    public String getOptionOnePic() {
        return optionOnePic;
    }

    public String getOptionTwoPic() {
        return optionTwoPic;
    }

    public String getOptionThreePic() {
        return optionThreePic;
    }

    public String getOptionFourPic() {
        return optionFourPic;
    }
}
