/*
 * Plain data holder with public string fields for one row, plus a getter for its PDF link.
 */
package com.renvinia.renvinia.Medical.Model;

public class MedicalScndPageModel {
    public String ItemsMedi;

    public String Pdf_Url;
    public String ID;

    public String getPdf_Url() {
        return Pdf_Url;
    }
}
