/*
 * Plain data holder made of three public String fields, one of them an ID, with no methods.
 */
package com.renvinia.renvinia.NewItems.Model.Model;

public class ExamDatesModel {

    public String ExamUniName;
    public String ID;
    public String  ExamUnit;
}
