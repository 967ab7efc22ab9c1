package com.renvinia.renvinia.University.Model;

/**
 * A notice of a university unit, with its publishing date and PDF link.
 */
public class ThirdPage_Model {
    public String ID;
    public String NoticeName;
    public String pubDateS;
    public String Pdf_Url;

    public String getPdf_Url() {
        return Pdf_Url;
    }
}
