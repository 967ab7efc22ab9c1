/*
 * Plain holder of four public String fields, where only Pdf_Url also has a getter.
 */
package com.renvinia.renvinia.Notification.Model;

public class Model_Medi_Notif {

    public String NoticeName;
    public String ID;
    public String Pdf_Url;
    public String noTifDate;



    public String getPdf_Url() {
        return Pdf_Url;
    }


}
