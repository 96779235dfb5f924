/*
 * Holds a node's id, its controls and a map of context values parsed from JSON. setContext fills
 * the map from one JSON object, and getContext and hasContext read it back by key; the map is also
 * public. getControls sorts the control list in place by numeric id on every call and returns that
 * same list.
 */
package com.ixnotec.richengine.store.nodestore;

import android.util.JsonReader;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import strings.NativeReporter;

public class Node implements Serializable{

    public static final String ID = null;
    public static final String NODE_NAME = null;
    public static final String NODE_PADDING = null;
    public static final String NODE_TOP_PADDING = null;
    public static final String NODE_LEFT_PADDING = null;
    public static final String NODE_RIGHT_PADDING = null;
    public static final String NODE_BOTTOM_PADDING = null;
    public static final String NODE_MARGIN_LEFT = null;
    public static final String NODE_MARGIN_RIGHT = null;
    public static final String NODE_BORDER_RADIUS = null;
    public static final String NODE_BORDER_COLOR = null;
    public static final String NODE_BACKGROUND = null;
    public static final String CONTEXT = null;

    private String id;
    private ArrayList<Control> controls = new ArrayList<>();

    /**
     * Values are Integer or String, as written by setContext; a repeated key keeps the last value
     * read.
     */
    public Map<String,Object> properties = new HashMap<>();

    public void addControl(Control control) {
        controls.add(control);
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    private void setProperty(String newKey, Object newValue) {
        properties.put(newKey,newValue);
    }

    public ArrayList<Control> getControls() {
        // Collections.sort is stable, so controls with equal ids keep their insertion order.
        Collections.sort(controls, new SortControl());
        return controls ;
    }

    public void setContext(JsonReader reader) throws IOException {
        reader.beginObject();

        while (reader.hasNext()){
            String key = reader.nextName();

            // Two keys carry string values; every other key is read as an integer.
            if (!key.equals(NativeReporter.getString(1476)) && !key.equals(NativeReporter.getString(1477))) {
                // nextInt throws if the value is not an integer, for example 1.5 or true, and the
                // rest of the object is left unread.
                setProperty(key,reader.nextInt());
                continue;
            }
            setProperty(key,reader.nextString());
        }

        reader.endObject();
    }

    public Object getContext(String contextProperty) {
        return properties.get(contextProperty);
    }

    public boolean hasContext(String contextProperty) {
        return properties.containsKey(contextProperty);
    }

    private static class SortControl implements Comparator<Control> {

        @Override
        public int compare(Control o1, Control o2) {
            // Ids compare as integers, so "9" sorts before "10". A non-numeric id throws
            // NumberFormatException, and a null id compares equal to anything.
            return o1.getId() != null && o2.getId() != null ? Integer.parseInt(o1.getId()) - Integer.parseInt(o2.getId()) : 0;
        }
    }

    static {
        NativeReporter.initFields(Node.class, 306);
    }
}
