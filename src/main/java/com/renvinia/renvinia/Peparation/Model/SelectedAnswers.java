package com.renvinia.renvinia.Peparation.Model;

/**
 * Minimal answered-question record with no pictures. Arguments follow field order: selected
 * answer, question text, correct answer.
 */
public class SelectedAnswers {
    public String selectedanswerlist, questiontext, correctAnswer;

    public SelectedAnswers(String selectedanswerlist, String questiontext, String correctAnswer) {
        this.selectedanswerlist = selectedanswerlist;
        this.questiontext = questiontext;
        this.correctAnswer = correctAnswer;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public String getQuestiontext() {
        return questiontext;
    }

    public String getSelectedanswerlist() {
        return selectedanswerlist;
    }
}
