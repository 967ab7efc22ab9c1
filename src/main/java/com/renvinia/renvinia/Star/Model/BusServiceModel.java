/*
 * Four public String fields; PdFLink can also be read through getPdFLink.
 */
package com.renvinia.renvinia.Star.Model;

public class BusServiceModel {
    public String SeRcVicenAme;
    public String SeRViceID;
    public String PdFLink;
    public String cITYId;

    public String getPdFLink() {
        return PdFLink;
    }
}
