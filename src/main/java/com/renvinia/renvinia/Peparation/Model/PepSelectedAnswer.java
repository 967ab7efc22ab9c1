package com.renvinia.renvinia.Peparation.Model;

/**
 * Shorter answered-question record. Unlike ModelTestSelectedAnswer, it has no explanation and no
 * id.
 */
public class PepSelectedAnswer {
    public String selectedanswerlisthsc, questiontexthsc, correctAnswerhsc, opOnep, opTwop, opThreep, opFourp, questionpic;

    /**
     * questionpic is the fourth argument, placed before the options rather than in field order.
     * Swapped Strings still compile.
     */
    public PepSelectedAnswer(String selectedanswerlisthsc,
                             String questiontexthsc,
                             String correctAnswerhsc,
                             String questionpic,
                             String opOnep,
                             String opTwop,
                             String opThreep,
                             String opFourp) {
        this.selectedanswerlisthsc = selectedanswerlisthsc;
        this.questiontexthsc = questiontexthsc;
        this.correctAnswerhsc = correctAnswerhsc;
        this.questionpic = questionpic;
        this.opOnep = opOnep;
        this.opTwop = opTwop;
        this.opThreep = opThreep;
        this.opFourp = opFourp;
    }

    public String getCorrectAnswerhsc() {
        return correctAnswerhsc;
    }

    public String getOpFourp() {
        return opFourp;
    }

    public String getOpOnep() {
        return opOnep;
    }

    public String getOpThreep() {
        return opThreep;
    }

    public String getOpTwop() {
        return opTwop;
    }

    public String getQuestionpic() {
        return questionpic;
    }

    public String getQuestiontexthsc() {
        return questiontexthsc;
    }

    public String getSelectedanswerlisthsc() {
        return selectedanswerlisthsc;
    }
}
