/*
 * Three public String fields; StarComponents gets a list of these from api.getStars and passes it
 * whole to StarAdapter.
 */
package com.renvinia.renvinia.Star.Model;

public class StarModel {
    public  String ItemsStar;
    public  String Image_link;
    public  String IdStar;
}
