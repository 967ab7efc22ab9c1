/*
 * Holds one circular entry: public ID, NoticeName and Pdf_Url fields.
 */
package com.renvinia.renvinia.CircularSearch.Model;

public class CirculcarModel {
    public String ID;
    public String Pdf_Url;
    public String NoticeName;

    public String getPdf_Url() {
        return Pdf_Url;
    }

}
