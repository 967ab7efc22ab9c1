/*
 * Six public String fields with a getter only for CircularLink; each stays null until assigned.
 */
package com.renvinia.renvinia.Star.Model;

public class EligeblityModel {
    public String ID;
    public String minimum;
    public String Point;
    public String UnitName;
    public String VersityName;
    public String CircularLink;

    public String getCircularLink() {
        return CircularLink;
    }
}
