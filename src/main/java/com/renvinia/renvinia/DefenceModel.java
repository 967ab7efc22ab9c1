/*
 * Holds one entry with public ID, ItemsName, Pdf_Url and puBDateS fields; only Pdf_Url has a
 * getter.
 */
package com.renvinia.renvinia;

public class DefenceModel {
    public String ID;
    public String ItemsName;
    public String Pdf_Url;
    public String puBDateS;

    public String getPdf_Url() {
        return Pdf_Url;

    }
}
