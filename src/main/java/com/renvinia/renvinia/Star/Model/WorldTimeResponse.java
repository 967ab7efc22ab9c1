/*
 * Read-only holder of ten private fields, each with a getter and no setters; the getters give
 * camelCase names to the snake_case fields, so utc_offset is read through getUtcOffset.
 */
package com.renvinia.renvinia.Star.Model;

public class WorldTimeResponse {

    private String datetime;
    private String utc_offset;
    private String timezone;
    /**
     * An int, so it reads 0 when never set rather than null.
     */
    private int unixtime;

    private String raw_offset;
    private String dst_from;

    private String dst_to;
    private String day_of_year;
    /**
     * Reads false when never set, the same as a real false value.
     */
    private boolean dst;
    private String day_of_week;


    public String getDatetime() {
        return datetime;
    }

    public String getUtcOffset() {
        return utc_offset;
    }

    public String getTimezone() {
        return timezone;
    }

    public int getUnixtime() {
        return unixtime;
    }

    public String getRawOffset() {
        return raw_offset;
    }

    public String getDstFrom() {
        return dst_from;
    }

    public String getDstTo() {
        return dst_to;
    }

    public String getDayOfYear() {
        return day_of_year;
    }

    public boolean isDst() {
        return dst;
    }

    public String getDayOfWeek() {
        return day_of_week;
    }



}
