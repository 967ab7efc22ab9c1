/*
 * Records one answered model-test question: the answer the user picked, shown next to the question
 * text and correct answer. It also keeps picture strings for the question and its four options,
 * the explanation and its picture, and an id. It holds no option texts and no checkedId, only the
 * option pictures. The constructor sets every field once, and the getters only read them, though
 * the fields stay public.
 */
package com.renvinia.renvinia.Peparation.Model;

public class ModelTestSelectedAnswer {
    /**
     * Eleven public Strings; a null passed to the constructor is stored unchanged, and no field
     * has a default other than null.
     */
    public String selectedAnswer, questionText, correctAnswer, optionOnePic, optionTwoPic, optionThreePic, optionFourPic, questionPic, explanation, id, explanationPic;

    /**
     * Argument order differs from field order. questionPic comes fourth, ahead of the options, and
     * explanationPic comes before id. All parameters are Strings, so a swapped argument
     * compiles without error.
     */
    public ModelTestSelectedAnswer(String selectedAnswer,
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
     * Returned exactly as stored; nothing here compares it with correctAnswer, so deciding right
     * or wrong is left to the caller.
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
