/*
 * Six public String fields; getpDfLink is the only accessor and returns pDfLink unchanged.
 */
package com.renvinia.renvinia.Star.Model;

public class FinalAmmount {
    public String TotalCost;
    public String SubjectName;
    public String UniFullName;
    public String ImageLink;
    public String pDfLink;
    public String ID;

    public String getpDfLink() {
        return pDfLink;
    }
}
