/*
 * Five public String fields, read directly or, for pdF_LiNk, also through its getter.
 */
package com.renvinia.renvinia.Star.Model;

public class AboutCoachingModel {
    public String cOachingNaMe;
    public String coAchingTiTLe;
    public String iMg_Links;
    public String CoachID;
    public String pdF_LiNk;

    public String getPdF_LiNk() {
        return pdF_LiNk;
    }
}
