package com.renvinia.renvinia.University.Model;

/**
 * A PDF item of a private university's second page.
 */
public class PrivateUniScndPageModel {
    public String ID;
    public String Items;
    public String Pdf_Url;

    public String getPdf_Url() {
        return Pdf_Url;
    }
}
