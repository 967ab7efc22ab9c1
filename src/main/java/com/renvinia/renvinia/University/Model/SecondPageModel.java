package com.renvinia.renvinia.University.Model;

/**
 * An item of a public university's second page; the first one links to the about PDF.
 */
public class SecondPageModel {
    public String ID;
    public String SecondPageitems;
    public String Aboutpdf;

    public String getAboutpdf() {
        return Aboutpdf;
    }
}
