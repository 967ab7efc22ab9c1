package com.renvinia.renvinia.Peparation.Model;

/**
 * Record of one answered question for review. It holds the chosen answer, the question, the
 * correct answer, pictures, the explanation and an id.
 */
public class ModelTestSelectedAnswer {
    public String selectedanswerlisthsc, questiontexthsc, correctAnswerhsc, opOnep, opTwop, opThreep, opFourp, questionpic, sle_explanation, id, sle_explanationpic;

    /**
     * Argument order differs from field order. questionpic comes fourth, ahead of the options, and
     * sle_explanationpic comes before id. All parameters are Strings, so a swapped argument
     * compiles without error.
     */
    public ModelTestSelectedAnswer(String selectedanswerlisthsc,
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
        // Fields are public, so values can still change after construction even though there are
        // no setters.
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
