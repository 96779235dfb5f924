package com.bribetra.dot.mrzparser.element;

/**
 * Date read from a YYMMDD element: two-digit year, month and day, unchecked.
 */
public final class Date {

    private final Integer year;

    private final Integer month;

    private final Integer day;

    private Date(Integer year, Integer month, Integer day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public static Date of(Integer year, Integer month, Integer day) {
        return new Date(year, month, day);
    }

    public Integer getYear() {
        return year;
    }

    public Integer getMonth() {
        return month;
    }

    public Integer getDay() {
        return day;
    }

    @Override
    public String toString() {
        return year + "-" + month + "-" + day;
    }
}
