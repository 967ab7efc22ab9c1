/*
 * Plain data holder made of three public String fields, one of them an ID, with no methods.
 */
package com.renvinia.renvinia.NewItems.Model.Model;

public class EndedModel {


    public String endedUniName;
    public String ID;
    public String  endedUnit;
}
