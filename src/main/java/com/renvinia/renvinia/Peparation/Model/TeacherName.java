/*
 * Data holder with four public string fields; only pDfLiNk has a getter.
 */
package com.renvinia.renvinia.Peparation.Model;

public class TeacherName {
    public String aDDress,pDfLiNk,TeAcherID,teacherName;

    public String getpDfLiNk() {
        return pDfLiNk;
    }
}
