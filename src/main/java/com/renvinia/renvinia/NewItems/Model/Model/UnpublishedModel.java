/*
 * Plain data holder made of three public String fields, one of them an Id, with no methods.
 */
package com.renvinia.renvinia.NewItems.Model.Model;

public class UnpublishedModel {

    public String unPubUniName;
    public String Id;
    public String  unPubUnit;
}
