/*
 * Plain data holder for one question list item, with public ID, Items and Pdf_url strings and a
 * getter for Pdf_url.
 */
package com.renvinia.renvinia.GeneralQuestions.Model;

public class GeneralQuestionModel {

    public String ID;
    public String Items;
    public String Pdf_url;

    public String getPdf_url() {
        return Pdf_url;
    }
}
