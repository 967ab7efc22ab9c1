/*
 * Public strings for test number, subject, syllabus, items and exam time; only examtime has a
 * getter.
 */
package com.renvinia.renvinia.Peparation.Model;

public class ModelTestScndModel {
    public String ID;
    public String Model_Test_Num, Subject, Syllabus, Model_Items,examtime;

    public String getExamtime() {
        return examtime;
    }
}
