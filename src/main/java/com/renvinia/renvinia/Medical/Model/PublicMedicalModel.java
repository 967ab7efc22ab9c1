/*
 * Plain data holder with public string fields for one notice, exposing a getter only for its PDF
 * link.
 */
package com.renvinia.renvinia.Medical.Model;

public class PublicMedicalModel {
    public String Pdf_Url;
    public String Image_Url;
    public String NoticeName;

    public String ID;


    public String getPdf_Url() {
        return Pdf_Url;
    }
}
