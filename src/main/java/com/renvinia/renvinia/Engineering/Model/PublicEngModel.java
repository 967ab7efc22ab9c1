/*
 * Plain data holder with four public string fields, of which only aBoutPdF also has a getter.
 */
package com.renvinia.renvinia.Engineering.Model;

public class PublicEngModel {
    public String ID;
    public String Items;
    public String Pub_Eng_ID;
    public String aBoutPdF;

    public String getaBoutPdF() {
        return aBoutPdF;
    }
}
