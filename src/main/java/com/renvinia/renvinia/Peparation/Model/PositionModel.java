/*
 * Wraps one package-private int, selectedId, which starts at 0 and has no accessors here.
 */
package com.renvinia.renvinia.Peparation.Model;

public class PositionModel {
    int selectedId;
}
