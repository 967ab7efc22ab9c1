/*
 * Plain data holder with four public string fields; getPdf_Url simply returns the Pdf_Url field.
 */
package com.renvinia.renvinia.Engineering.Model;

public class EngineeringThirdPageModel {

    public String ID;
    public String NoticeName;
    public String Pdf_Url;
    public String pUbDates;

    public String getPdf_Url() {
        return Pdf_Url;
    }
}
