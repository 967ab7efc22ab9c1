/*
 * Pairs the answer a user picked with the question text and correct answer, each stored as given
 * by the constructor and read back only through getters.
 */
package com.renvinia.renvinia.Peparation.Model;

public class SelectedAnswers {
    public String selectedAnswer, questionText, correctAnswer;

    public SelectedAnswers(String selectedAnswer, String questionText, String correctAnswer) {
        this.selectedAnswer = selectedAnswer;
        this.questionText = questionText;
        this.correctAnswer = correctAnswer;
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
