/*
 * Plain holder for a chapter ID, item text and PDF link string, each null until assigned.
 */
package com.renvinia.renvinia.Peparation.Model;

public class ChapterModel {
    public String ID, Items, Pdf_Url_Chapter;

    public String getPdf_Url_Chapter() {
        return Pdf_Url_Chapter;
    }
}
