/*
 * Plain holder of subject record fields, all public Strings assigned after the no-argument
 * constructor.
 */
package com.renvinia.renvinia.HSCQUIZ.Model;

public class Hsc_Sub_Model {

    public String ID,SubName,GroupID,YearID,BoardID,PaperID;

    public Hsc_Sub_Model() {
    }
}
