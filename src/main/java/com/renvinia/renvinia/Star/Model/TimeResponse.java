/*
 * Read-only holder of twelve private fields, each with a getter, and with no setters or
 * constructor, so from Java code only reflection can fill them. Eleven are Strings and read null
 * when unset.
 */
package com.renvinia.renvinia.Star.Model;

public class TimeResponse {


    private String timeZone;
    private String date;
    private String time;

    private String seconds;

    private String day;
    private String month;
    private String year;
    private String hour;
    private String minute;
    private String dateTime;
    /**
     * Being a long, this reads 0 when never set, so a missing value cannot be told apart from a
     * real 0.
     */
    private long unixTimeMilliseconds;
    private String utcOffset;

    public String getTimeZone() {
        return timeZone;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getSeconds() {
        return seconds;
    }

    public String getDay() {
        return day;
    }

    public String getMonth() {
        return month;
    }

    public String getYear() {
        return year;
    }

    public String getHour() {
        return hour;
    }

    public String getMinute() {
        return minute;
    }

    public String getDateTime() {
        return dateTime;
    }

    public long getUnixTimeMilliseconds() {
        return unixTimeMilliseconds;
    }

    public String getUtcOffset() {
        return utcOffset;
    }

}
