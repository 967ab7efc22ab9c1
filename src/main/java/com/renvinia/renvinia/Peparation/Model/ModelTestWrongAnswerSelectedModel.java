package com.renvinia.renvinia.Peparation.Model;

/**
 * Same fields and constructor order as ModelTestSelectedAnswer. The two types are unrelated, so
 * one cannot be passed where the other is expected.
 */
public class ModelTestWrongAnswerSelectedModel {

    public String selectedanswerlisthsc, questiontexthsc, correctAnswerhsc, opOnep, opTwop, opThreep, opFourp,questionpic, sle_explanation, id, sle_explanationpic;

    /**
     * questionpic comes fourth, before the options, and sle_explanationpic comes before id. This
     * is not the field declaration order, and swapped Strings still compile.
     */
    public ModelTestWrongAnswerSelectedModel(String selectedanswerlisthsc,
                                             String questiontexthsc,
                                             String correctAnswerhsc,
                                             String questionpic,
                                             String opOnep,
                                             String opTwop,
                                             String opThreep,
                                             String opFourp,
                                             String sle_explanation,
                                             String sle_explanationpic,
                                             String id) {
        this.selectedanswerlisthsc = selectedanswerlisthsc;
        this.questiontexthsc = questiontexthsc;
        this.correctAnswerhsc = correctAnswerhsc;
        this.questionpic = questionpic;
        this.opOnep = opOnep;
        this.opTwop = opTwop;
        this.opThreep = opThreep;
        this.opFourp = opFourp;
        this.sle_explanation = sle_explanation;
        this.sle_explanationpic = sle_explanationpic;
        this.id = id;
    }

    public String getCorrectAnswerhsc() {
        return correctAnswerhsc;
    }

    public String getId() {
        return id;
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

    public String getSle_explanation() {
        return sle_explanation;
    }

    public String getSle_explanationpic() {
        return sle_explanationpic;
    }
}
