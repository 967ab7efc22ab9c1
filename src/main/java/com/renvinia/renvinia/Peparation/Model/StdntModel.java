/*
 * Holds college, batch, student name, student ID and PDF link strings; only the link has a getter.
 */
package com.renvinia.renvinia.Peparation.Model;

public class StdntModel {
    public String CoLleGeNaME, BaTCh, StDNTName, StDntID, pdFLINK;

    public String getPdFLINK() {
        return pdFLINK;
    }
}
