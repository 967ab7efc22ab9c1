/*
 * Holds an ID, an item name and an image link string, null until assigned.
 */
package com.renvinia.renvinia.Peparation.Model;

public class PeparationItemsModel {
    public String ID;
    public String ItemsName;
    public String Imglink;
}
