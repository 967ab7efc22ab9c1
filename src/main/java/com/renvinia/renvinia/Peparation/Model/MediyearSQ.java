/*
 * Holds an ID and a year string as public fields, null until assigned.
 */
package com.renvinia.renvinia.Peparation.Model;

public class MediyearSQ {
    public String ID;
    public String YearS;
}
