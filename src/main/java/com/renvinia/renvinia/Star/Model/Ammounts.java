/*
 * Plain holder of two public String fields, Amount and ID, with no methods.
 */
package com.renvinia.renvinia.Star.Model;

public class Ammounts {
    public String Amount;
    public String ID;

}
