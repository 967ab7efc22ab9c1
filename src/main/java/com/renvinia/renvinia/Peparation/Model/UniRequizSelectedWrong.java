/*
 * Holds a question's text with a selected and a correct answer, all set by the constructor and
 * read through the getters.
 */
package com.renvinia.renvinia.Peparation.Model;

public class UniRequizSelectedWrong {
    public String selectedAnswer,questionText,correctAnswer;
    /**
     * All three arguments are Strings, so a call with them swapped compiles but stores values in
     * the wrong fields.
     */
    public UniRequizSelectedWrong(String selectedAnswer,String questionText,String correctAnswer)
    {
        this.selectedAnswer=selectedAnswer;
        this.questionText=questionText;
        this.correctAnswer=correctAnswer;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public String getQuestionText() {
        return questionText;
    }

    public String getSelectedAnswer() {
        return selectedAnswer;
    }
}
