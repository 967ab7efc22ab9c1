/*
 * Plain holder of three public String fields: Imglink, ItemsName and ID.
 */
package com.renvinia.renvinia.Star.Model;

public class MainItemsModel {
    public String Imglink;
    public String ItemsName;
    public String ID;



}
