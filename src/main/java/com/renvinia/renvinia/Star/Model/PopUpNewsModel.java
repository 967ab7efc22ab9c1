/*
 * Three public String fields, each also exposed by a getter that returns it unchanged, null
 * included.
 */
package com.renvinia.renvinia.Star.Model;

public class PopUpNewsModel {
    public String newstitle;
    public String news;
    public String ID;

    public String getID() {
        return ID;
    }

    public String getNews() {
        return news;
    }

    public String getNewstitle() {
        return newstitle;
    }
}
