/*
 * Holds an ID and a name string as public fields, null until assigned.
 */
package com.renvinia.renvinia.Peparation.Model;

public class MediQItems {
    public String ID;
    public  String NAme;

}
