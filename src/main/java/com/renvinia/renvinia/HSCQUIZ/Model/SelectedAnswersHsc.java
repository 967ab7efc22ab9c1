package com.renvinia.renvinia.HSCQUIZ.Model;

/**
 * One answered question for the result list: the chosen answer, the question, the correct answer
 * and the picture fields.
 */
public class SelectedAnswersHsc {


    public String selectedanswerlisthsc;
    public String questiontexthsc;
    public String correctAnswerhsc;
    public String questionpic, opOnep, opTwop, opThreep, opFourp;

    /**
     * All parameters are Strings in a fixed order. The chosen answer comes first and the correct
     * answer third, and a swap would still compile.
     */
    public SelectedAnswersHsc(String selectedanswerlisthsc, String questiontexthsc, String correctAnswerhsc, String questionpic, String opOnep, String opTwop, String opThreep, String opFourp) {
        this.selectedanswerlisthsc = selectedanswerlisthsc;
        this.questiontexthsc = questiontexthsc;
        this.correctAnswerhsc = correctAnswerhsc;
        this.questionpic = questionpic;
        this.opOnep = opOnep;
        this.opTwop = opTwop;
        this.opThreep = opThreep;
        this.opFourp = opFourp;
    }

    public String getSelectedanswerlisthsc() {
        return selectedanswerlisthsc;
    }

    public String getQuestiontexthsc() {
        return questiontexthsc;
    }

    public String getCorrectAnswerhsc() {
        return correctAnswerhsc;
    }

    public String getQuestionpic() {
        return questionpic;
    }

    public String getOpOnep() {
        return opOnep;
    }

    public String getOpTwop() {
        return opTwop;
    }

    public String getOpThreep() {
        return opThreep;
    }

    public String getOpFourp() {
        return opFourp;
    }
}
