/*
 * Formats the current time, or a given epoch-millisecond value, as text. Each getter builds a new
 * SimpleDateFormat from a pattern fetched from NativeReporter and formats a fresh Date in the
 * default locale and time zone. Because every call makes its own formatter, no SimpleDateFormat
 * instance is shared between callers or threads.
 */
package com.ixnotec.util;

import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import strings.NativeReporter;

public final class TimeStampUtil {

  /**
   * yourFormat is a SimpleDateFormat pattern, and an invalid pattern makes the constructor throw
   * IllegalArgumentException.
   */
  public static String getCustomFormatTimeStamp(String yourFormat) {
    SimpleDateFormat sdf = new SimpleDateFormat(yourFormat);
    return sdf.format(new Date());
  }

  public final static String getDateAndTime() {
    SimpleDateFormat dateFormat = new SimpleDateFormat(NativeReporter.getString(66026));
    Date date = new Date();
    return dateFormat.format(date);
  }

  public static String getDateAndTimeIn12HourFormat() {
    SimpleDateFormat dateFormat = new SimpleDateFormat(NativeReporter.getString(66027));
    Date date = new Date();
    return dateFormat.format(date);
  }

  public static String getDateAndTimeInWeekdayFormat() {
    SimpleDateFormat dateFormat = new SimpleDateFormat(NativeReporter.getString(66028));
    Date date = new Date();
    return dateFormat.format(date);
  }

  public static String getTime() {
    SimpleDateFormat format = new SimpleDateFormat(NativeReporter.getString(66029));
    Date currentDate = new Date();
    return format.format(currentDate);
  }

  public static String getTimeAndDateInAmPm() {
    SimpleDateFormat format = new SimpleDateFormat(NativeReporter.getString(66030));
    Date currentDate = new Date();
    return format.format(currentDate);

  }

  public static String getTimeAndDateInAmPmInUsFormat() {
    SimpleDateFormat format = new SimpleDateFormat(NativeReporter.getString(66031));
    Date currentDate = new Date();
    return format.format(currentDate);
  }

  public static String getTimeIn12HourFormat() {
    SimpleDateFormat format = new SimpleDateFormat(NativeReporter.getString(66032));
    Date currentDate = new Date();
    return format.format(currentDate);
  }


  public static String getTimeInAmPm() {
    SimpleDateFormat format = new SimpleDateFormat(NativeReporter.getString(66033));
    Date currentDate = new Date();
    return format.format(currentDate);
  }

  /**
   * timeInMillis is parsed as a decimal long, so non-numeric text throws NumberFormatException.
   * timeStampFormat uses Android DateFormat syntax and is applied to a Calendar in the default
   * locale; for example, "0" gives the epoch instant shown in the device's time zone.
   */
  public static String getUserLocaleTimeFormat(String timeInMillis, String timeStampFormat) {
    Calendar cal = Calendar.getInstance(Locale.getDefault());
    cal.setTimeInMillis(Long.parseLong(timeInMillis));
    String date = DateFormat.format(timeStampFormat, cal).toString();
    return date;
  }
}
