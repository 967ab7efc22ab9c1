/*
 * Data holder for public UnitName and ID; both stay null until assigned, because the empty
 * constructor sets nothing.
 */
package com.renvinia.renvinia.Peparation.Model;

public class UnitModelQ {
    public String UnitName,ID;
    public UnitModelQ()
    {

    }
}
