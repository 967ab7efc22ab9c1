package com.renvinia.renvinia.Star.Model;

public class UnibyCostDeptModel {

    public String SubjectName;
    public String ID;

}
