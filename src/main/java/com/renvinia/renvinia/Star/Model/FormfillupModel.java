/*
 * Three public String fields, each with a getter and setter that read or write the field directly,
 * so field access and accessors always see the same value; nothing checks or converts the text,
 * and null passes through.
 */
package com.renvinia.renvinia.Star.Model;

public class FormfillupModel {

    public String StartingDate;
    public String UniversityName;
    public String EndingDate;

    public String getEndingDate() {
        return EndingDate;
    }

    public void setEndingDate(String endingDate) {
        EndingDate = endingDate;
    }

    public String getStartingDate() {
        return StartingDate;
    }

    public void setStartingDate(String startingDate) {
        StartingDate = startingDate;
    }

    public String getUniversityName() {
        return UniversityName;
    }

    public void setUniversityName(String universityName) {
        UniversityName = universityName;
    }
}
