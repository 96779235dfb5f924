/*
 * Holds the props of a rating control: a scale of field labels read from JSON, parallel texts and
 * values, and a selected and a default rating, where -1 means none. The default can be a number or
 * a reference to a constant; getDefaultRating resolves the reference through the engine's constant
 * store each time it is called. Validation checks the selected rating, and reset returns it to the
 * default.
 */
package com.ixnotec.richengine.store.nodestore.controls;

import android.util.JsonReader;
import android.util.JsonToken;
import android.util.Log;

import com.ixnotec.richengine.store.nodestore.controls.utils.ValidationResult;

import java.io.IOException;
import java.util.ArrayList;

import strings.NativeReporter;

public class RatingProps extends PropsBase
{
    /**
     * Both ratings are indexes into texts and values, and -1 means nothing is set.
     */
    private int selectedRating = -1;
    private int defaultRating = -1;

    public void setTexts(ArrayList<String> texts) {
        this.texts = texts;
    }

    private ArrayList<String> texts;
    private ArrayList<String> values;
    private ArrayList<String> fields;

    @Override
    public String getOutputText()
    {
        return null;
    }

    @Override
    public ValidationResult executeValidation() {
        if (getValidator() == null)
            return null;

        return getValidator().runValidationSelect(selectedRating);
    }

    @Override
    public void reset()
    {
        selectedRating = defaultRating;
    }

    public ArrayList<String> getFields() {
        return fields;
    }

    /**
     * Returns -1 before a rating scale has been read, and the list size after that.
     */
    public int getFieldCount()
    {
        return fields == null ? -1 : fields.size();
    }

    /**
     * When constantRefName names a constant in the store, the stored string is parsed as an int
     * and becomes the default.
     */
    public int getDefaultRating()
    {
        if (constantRefName != null && getEngine() != null && getEngine().getConstantStore() != null &&
                getEngine().getConstantStore().hasConstant(constantRefName))
        {
            // Each call that finds the constant also overwrites selectedRating, so calling this
            // after the user picks a rating replaces that pick.
            defaultRating = Integer.valueOf((String) getEngine().getConstantStore().getFromStore(constantRefName));
            selectedRating = defaultRating;
        }
        return defaultRating;
    }

    public int getSelectedRating()
    {
        return selectedRating;
    }
    public void setSelectedRating(int selectedRating)
    {
        this.selectedRating = selectedRating;
    }

    public String getSelectedValue() {
        // A fixed string is returned when there are no values, nothing is selected, or the index
        // is past the list; example: values of size 3 and rating 3 gives the fixed string.
        if(values == null || selectedRating == -1 || values.size() <=  selectedRating)
            return NativeReporter.getString( 70705 );

        return values.get(selectedRating);
    }

    public String getSelectedText() {
        if(texts == null || selectedRating == -1 || texts.size() <=  selectedRating)
            return NativeReporter.getString( 70704 );

        return texts.get(selectedRating);
    }

    public ArrayList<String> getTexts() {
        return texts;
    }

    public ArrayList<String> getValues() {
        return values;
    }

    /**
     * A number sets both the default and the current rating; a string is kept as a constant name
     * and resolved later by getDefaultRating.
     */
    public void setDefaultRating(JsonReader reader)
    {
        try
        {
            if(reader.peek() == JsonToken.NUMBER)
                defaultRating = selectedRating = reader.nextInt();

            if(reader.peek() == JsonToken.STRING)
            {
                String rating = reader.nextString();
                // A leading '#' is dropped, so "#score" and "score" name the same constant.
                constantRefName = rating.charAt(0) == '#' ? rating.substring(1) : rating;
            }

        } catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    public void setValues(ArrayList<String> values) {
        this.values = values;
    }

    /**
     * Reads an array of strings into fields; on an IOException the error is logged and fields
     * keeps whatever was read.
     */
    public void setRatingScale(final JsonReader reader)
    {
        try
        {
            reader.beginArray();
            // Created after beginArray, so a failure opening the array leaves the previous fields
            // in place.
            fields = new ArrayList<String>();
            while (reader.hasNext())
                fields.add(reader.nextString());
            reader.endArray();
        }
        catch (IOException e)
        {
            Log.e( NativeReporter.getString( 70706 ),e.getMessage());
        }

    }
}
