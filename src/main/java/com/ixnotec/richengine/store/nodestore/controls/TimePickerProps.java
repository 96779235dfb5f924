/*
 * Holds the props of a time picker: start and end hour and minute, a step, a format, an alignment
 * and the selected time with its index. Apart from getSnapShot the class only stores values; there
 * is no output text or validation, and reset changes nothing.
 */
package com.ixnotec.richengine.store.nodestore.controls;

import android.text.TextUtils;

import com.ixnotec.richengine.store.nodestore.controls.utils.ValidationResult;

import org.json.JSONException;
import org.json.JSONObject;

import strings.NativeReporter;

public class TimePickerProps extends PropsBase
{
    /**
     * Start, end and step are 0 until set.
     */
    private int startHour, startMinute, endHour, endMinute, step;
    private String selectedTime, format, alignment;
    /**
     * -1 means no time has been picked.
     */
    private int selectedIndex = -1;

    @Override
    public ValidationResult executeValidation() {
        return null;
    }

    @Override
    public String getOutputText()
    {
        return null;
    }


    /**
     * Empty, so the selected time and index are kept across a reset.
     */
    @Override
    public void reset()
    {
    }

    public int getStartHour()
    {
        return startHour;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public int getEndHour() {
        return endHour;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public int getStep() {
        return step;
    }

    public String getSelectedTime()
    {
        return selectedTime;
    }

    public void setStartHour(int startHour)
    {
        this.startHour = startHour;
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setSelectedTime(String selectedTime)
    {
        this.selectedTime = selectedTime;
    }

    public void setSelectedIndex(int selectedIndex)
    {
        this.selectedIndex = selectedIndex;
    }

    public int getSelectedIndex()
    {
        return selectedIndex;
    }

    public void setAlignment(String alignment)
    {
        this.alignment = alignment;
    }

    public void setFormat(String format)
    {
        this.format = format;
    }

    public String getAlignment()
    {
        return alignment;
    }

    public String getFormat()
    {
        return format;
    }

    /**
     * Builds a JSON object holding the selected time and its index; with no selected time it
     * returns an empty object.
     */
    public String getSnapShot() {

        JSONObject object = new JSONObject();

        // A null or empty selectedTime skips both puts, so the index is written only together with
        // a time.
        if (!TextUtils.isEmpty(selectedTime)) {
            try {
                object.put(NativeReporter.getString( 61475 ), selectedTime);
                object.put(NativeReporter.getString( 61476 ), selectedIndex);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return object.toString();
    }
}
