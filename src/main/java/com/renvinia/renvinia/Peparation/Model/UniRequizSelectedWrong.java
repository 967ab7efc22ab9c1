package com.renvinia.renvinia.Peparation.Model;

public class UniRequizSelectedWrong {
    public String selectedanswerlist,questiontext,correctAnswer;
    /**
     * Stores the three strings exactly as passed, with no null or empty checks. The getters return
     * them unchanged.
     */
    public UniRequizSelectedWrong(String selectedanswerlist,String questiontext,String correctAnswer)
    {
        this.selectedanswerlist=selectedanswerlist;
        this.questiontext=questiontext;
        this.correctAnswer=correctAnswer;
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
