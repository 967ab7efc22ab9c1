/*
 * Holds one about-subject entry: public ID, Items and Pdf_url_about_sub fields, with a getter only
 * for the PDF link.
 */
package com.renvinia.renvinia.AboutSubject.Model;

public class AboutSubjectModel {
    public String ID;

    public String Items;
    public String Pdf_url_about_sub;

    public String getPdf_url_about_sub() {
        return Pdf_url_about_sub;
    }
}
