package com.renvinia.renvinia.University.Model;

/**
 * A university or college as the list endpoints answer it. Gson fills the public fields by name.
 */
public class UniversityModel {
    public String ID;
    public String Full_Name;
    public String Short_Name;
    public String Headline;
}
