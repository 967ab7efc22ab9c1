/*
 * Holds a quiz ID, name, chapter ID and exam-date string; only the date has a getter.
 */
package com.renvinia.renvinia.Peparation.Model;

public class PeparationQuizModel {
    public String Id;
    public String QuizName;
    public String ChapterID;
    public String chapter_exam_date;

    public String getChapter_exam_date() {
        return chapter_exam_date;
    }
}
