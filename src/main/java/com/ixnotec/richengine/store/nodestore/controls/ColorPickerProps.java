/*
 * Holds a color picker's choices as color strings, the selected index (-1 meaning none), an
 * alignment with a looked-up default, and an outline color derived from the selected entry.
 * setColors appends either one string or an array from a JsonReader. setSelectedIndex refreshes
 * the outline color from that list. The nested Color wraps one color string, serializes as a
 * one-key JSON object and can be built from the engine's constant store.
 */
package com.ixnotec.richengine.store.nodestore.controls;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ixnotec.richengine.store.nodestore.controls.utils.ValidationResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import strings.NativeReporter;

public class ColorPickerProps extends PropsBase{

    /**
     * Never cleared here, so repeated setColors calls accumulate entries.
     */
    private List<String> colors;
    private int selectedIndex = -1;
    private String alignment;
    private Color selectedOutlineColor;


    public ColorPickerProps(){
        this.colors = new ArrayList<>();
        this.alignment = NativeReporter.lookup(27494);
    }

    @Override
    public void reset() {

    }

    @Override
    public String getOutputText() {
        return null;
    }

    @Override
    public ValidationResult executeValidation() {
        return null;
    }

    public List<String> getColors() {
        return colors;
    }

    public void setColors(JsonReader jsonReader) {
        try{
            // A bare string adds one color; any other token is read as an array of strings.
            if(jsonReader.peek().equals(JsonToken.STRING)){
                this.colors.add(jsonReader.nextString());
            }else{
                jsonReader.beginArray();
                while(jsonReader.hasNext()){
                    this.colors.add(jsonReader.nextString());
                }
                jsonReader.endArray();
            }
        }catch (IOException e){
            // Read errors are only printed; colors added before the failure remain.
            e.printStackTrace();
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Set the colors first. With colors [a, b], index 1 sets the outline to b, while index 5 or -1
     * leaves the previous outline color in place.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        this.setSelectedOutlineColor();
    }

    public String getAlignment() {
        return alignment;
    }

    public void setAlignment(String alignment) {
        this.alignment = alignment;
    }

    /**
     * Returns the JSON text from Color.toString, not the bare color string.
     */
    public String getSelectedOutlineColor() {
        return selectedOutlineColor != null ? selectedOutlineColor.toString() : null;
    }

    private void setSelectedOutlineColor() {
        // Other negative indexes pass both checks and make colors.get throw.
        if(this.selectedIndex != -1) {
            if(this.selectedIndex < colors.size()){
                // The Color instance is reused, so only its string changes on later selections.
                if(this.selectedOutlineColor == null){
                    this.selectedOutlineColor = new Color();
                }
                this.selectedOutlineColor.setColor(colors.get(this.selectedIndex));
            }
        }
    }



    /**
     * Declares size and border key names whose values start as null; the static block passes this
     * class to NativeReporter.initConstants.
     */
    public class Context extends BaseContext{
        public static final String WIDTH = null;
        public static final String HEIGHT = null;
        public static final String BORDER_COLOR = null;
        public static final String BORDER_RADIUS = null;
        public static final String SELECTED_OUTLINE_COLOR = null;

        static {
            NativeReporter.initConstants(Context.class, 387);
        }
    }


    public class Size{
        public static final String SMALL = null;
        public static final String LARGE = null;

        static {
            NativeReporter.initConstants(Size.class, 1326);
        }
    }

    public static class Color {
        private String color;

        public static final String COLOR = null;
        public static final String CONTEXT = null;

        static {
            NativeReporter.initConstants(Color.class, 1212);
        }

        /**
         * Turns json into a store key by replacing one looked-up substring with another. It then
         * reads that key from the engine's constant store as a String, parses it and takes one
         * field as the color. A parse failure is printed and the returned Color has a null color;
         * a non-String store value fails the cast.
         */
        public static Color getColor(String json, ColorPickerProps colorPickerProps) {
            Color _color = new Color();
            String colorfromstore = (String) (colorPickerProps.getEngine().getConstantStore().getFromStore(json.replace(NativeReporter.lookup(2645), NativeReporter.lookup(2646))));
            try{
                JSONObject jsonObject = new JSONObject(colorfromstore);
                _color.setColor(jsonObject.getString(NativeReporter.lookup(2647)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return _color;
        }

        /**
         * Copies each map entry into a JSON object; an entry whose put fails is printed and
         * skipped.
         */
        private JSONObject parseContext(Map<String, Object> context) {
            JSONObject contextJson = new JSONObject();
            for (String key : context.keySet()) {
                try {
                    contextJson.put(key, context.get(key));
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }
            return contextJson;
        }

        public String getColorAsString() {
            return this.color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        @Override
        public String toString(){
            // Since org.json's put drops a null value, a Color with no color serializes as {}.
            JSONObject colorJson = new JSONObject();
            try {
                colorJson.put(NativeReporter.lookup(2648), this.color);
            }catch (JSONException e){
                e.printStackTrace();
            }
            return colorJson.toString();
        }
    }

}
