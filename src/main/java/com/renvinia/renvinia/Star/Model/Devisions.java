/*
 * Plain holder of two public String fields, iTemName and ID, with no methods.
 */
package com.renvinia.renvinia.Star.Model;

public class Devisions {
    public String iTemName;
    public String ID;
}
