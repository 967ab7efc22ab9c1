/*
 * Holds one question for a repeat attempt: its text, four options, the correct answer, a question
 * picture and four option pictures. All are public fields set once by the constructor.
 */
package com.renvinia.renvinia.HSCQUIZ.Model;

public class WrongAnserQuiz {

    public String questionText, opOne, opTwo, opThree,opFour, correctAnswer,questionPic, picOne, picTwo, picThree, picFour;

    /**
     * All eleven arguments are Strings in a fixed order, so an argument out of place still
     * compiles but lands in the wrong field.
     */
    public WrongAnserQuiz(String questionText, String opOne, String opTwo, String opThree, String opFour, String correctAnswer, String questionPic, String picOne, String picTwo, String picThree, String picFour) {
        this.questionText = questionText;
        this.opOne = opOne;
        this.opTwo = opTwo;
        this.opThree = opThree;
        this.opFour = opFour;
        this.correctAnswer = correctAnswer;
        this.questionPic = questionPic;
        this.picOne = picOne;
        this.picTwo = picTwo;
        this.picThree = picThree;
        this.picFour = picFour;
    }
}
