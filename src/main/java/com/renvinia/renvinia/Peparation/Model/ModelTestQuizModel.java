/*
 * Carries one model-test question: question text and four options, each with a picture string, the
 * correct answer, an explanation with its own picture, the test number, an ID and testValue. The
 * constructor fills every field except customTag, which stays null until setCustomTag is called.
 * checkedId starts at -1 and records the chosen option through its getter and setter. All fields
 * are public, so callers can also read or change them directly without the getters.
 */
package com.renvinia.renvinia.Peparation.Model;

public class ModelTestQuizModel {
    public String QuestionName,
            OptionOne,
            OptionTwo,
            OptionThree,
            OptionFour,
            QuestionPic,
            OptionOnePic,
            OptionTwoPic,
            OptionThreePic,
            OptionFourPic,
            CorrectAnswer,
            Explanation,
            ExplanationPic,
            ModelTestNumber,
            ID,
            customTag,
            testValue;

    /**
     * The sixteen String parameters map onto the fields of matching names in declaration order,
     * skipping only customTag. testValue therefore comes last, right after ID, even though
     * customTag sits between them in the field list.
     */
    public ModelTestQuizModel(String questionName,
                              String optionOne,
                              String optionTwo,
                              String optionThree,
                              String optionFour,
                              String questionPic,
                              String optionOnePic,
                              String optionTwoPic,
                              String optionThreePic,
                              String optionFourPic,
                              String correctAnswer,
                              String explanation,
                              String explanationPic,
                              String modelTestNumber,
                              String ID,
                              String testValue) {
        QuestionName = questionName;
        OptionOne = optionOne;
        OptionTwo = optionTwo;
        OptionThree = optionThree;
        OptionFour = optionFour;
        QuestionPic = questionPic;
        OptionOnePic = optionOnePic;
        OptionTwoPic = optionTwoPic;
        OptionThreePic = optionThreePic;
        OptionFourPic = optionFourPic;
        CorrectAnswer = correctAnswer;
        Explanation = explanation;
        ExplanationPic = explanationPic;
        ModelTestNumber = modelTestNumber;
        this.ID = ID;
        this.testValue = testValue;
    }

    /**
     * -1 means no option selected yet; any int passed to the setter replaces it, with no range
     * check against the four options.
     */
    private int checkedId = -1;

    public int getCheckedId() {
        return checkedId;
    }

    public void setCheckedId(int checkedId) {
        this.checkedId = checkedId;
    }

    public String getCorrectAnswer() {
        return CorrectAnswer;
    }

    public String getCustomTag() {
        return customTag;
    }

    public String getExplanation() {
        return Explanation;
    }

    public String getExplanationPic() {
        return ExplanationPic;
    }

    public String getID() {
        return ID;
    }

    public String getModelTestNumber() {
        return ModelTestNumber;
    }

    public String getOptionFour() {
        return OptionFour;
    }

    public String getOptionFourPic() {
        return OptionFourPic;
    }

    public String getOptionOne() {
        return OptionOne;
    }

    public String getOptionOnePic() {
        return OptionOnePic;
    }

    public String getOptionThree() {
        return OptionThree;
    }

    public String getOptionThreePic() {
        return OptionThreePic;
    }

    public String getOptionTwo() {
        return OptionTwo;
    }

    public String getOptionTwoPic() {
        return OptionTwoPic;
    }

    public String getQuestionName() {
        return QuestionName;
    }

    public String getQuestionPic() {
        return QuestionPic;
    }

    public String getTestValue() {
        return testValue;
    }

    /**
     * Returns the tag it has just stored, so a caller can assign it and use the value in one
     * expression. Until the first call, getCustomTag returns null.
     */
    public String setCustomTag(String customTag) {
        this.customTag = customTag;
        return customTag;
    }
}
