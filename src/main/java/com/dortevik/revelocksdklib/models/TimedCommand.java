package com.dortevik.revelocksdklib.models;

import java.util.List;

/**
 * Base for rows that end in a timestamp slot. Subclasses must append that slot as their final
 * value.
 */
public class TimedCommand extends SdkEvent {

    public TimedCommand(String value0, String... values) {
        super(value0, values);
    }

    // Replaces the last element of every recorded row with the given timestamp.
    public synchronized void setTimestamp(long timestamp) {
        for (List array : (List<List>) (List) getValues()) {
            array.set(array.size() - 1, timestamp);
        }
    }
}
