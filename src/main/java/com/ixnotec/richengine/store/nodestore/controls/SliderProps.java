/*
 * Holds the props of a slider: minimum, maximum, step, the selected tick as a string, optional
 * tick values read from JSON and whether to show the value. The constructor sets one property on
 * the inherited context before anything else runs. There is no output text or validation, and
 * reset leaves every field unchanged.
 */
package com.ixnotec.richengine.store.nodestore.controls;

import android.util.JsonReader;

import com.ixnotec.richengine.store.nodestore.controls.utils.ValidationResult;

import java.io.IOException;
import java.util.ArrayList;

import strings.NativeReporter;

public class SliderProps extends PropsBase
{
    /**
     * Defaults apply until the setters run: range 0 to 100 in steps of 10.
     */
    private int minValue = 0, maxValue = 100, step = 10;
    /**
     * Set once from minValue's starting value, so it is "0"; a later setMinValue does not change
     * it.
     */
    private String selectedTick = String.valueOf(minValue);
    private ArrayList<Object> tickValues;
    private boolean showSliderValue;

    public SliderProps()
    {
        super();
        // Runs after super(), so the inherited context is already built when this property is set.
        context.setProperty(NativeReporter.getString(29916), NativeReporter.getString(29917));
    }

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
     * Empty, so the selected tick and range survive a reset.
     */
    @Override
    public void reset()
    {
    }

    public boolean shouldShowSliderValue()
    {
        return showSliderValue;
    }

    public static class Context extends BaseContext
    {
        public static final String BACKGROUND_COLOR = null;
        public static final String BACKGROUND_COLOR_FROM = null;
        public static final String BACKGROUND_COLOR_TO = null;
        public final static String PROGRESS_COLOR = null;

        static {
            NativeReporter.initConstants(Context.class, 540);
        }
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public String getSelectedTick() {
        return selectedTick;
    }

    public void setSelectedTick(String selectedTick) {
        this.selectedTick = selectedTick;
    }

    public ArrayList<Object> getTickValues() {
        return tickValues;
    }

    /**
     * Reads the array with nextString, which also accepts numbers and returns them as text, so a
     * tick of 5 is stored as "5".
     */
    public void setTickValues(JsonReader reader) {
        try {
            reader.beginArray();
            tickValues = new ArrayList<>();
            while (reader.hasNext()) {
                // The list is typed as Object but only ever gets strings here.
                tickValues.add(reader.nextString());
            }
            reader.endArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void setSliderValueVisibility(boolean showSliderValue)
    {
        this.showSliderValue = showSliderValue;
    }
}
