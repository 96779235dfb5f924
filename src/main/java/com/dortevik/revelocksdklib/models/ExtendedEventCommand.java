/*
 * Defines an SdkEvent whose send writes a -1 marker, two Long times, a name, a Long, two Booleans
 * around a label, and a string array, in that order.
 */
package com.dortevik.revelocksdklib.models;

import strings.NativeReporter;

public class ExtendedEventCommand extends SdkEvent {

    public ExtendedEventCommand() {
        super(
            NativeReporter.get(53778),
            NativeReporter.get(53771),
            NativeReporter.get(53772),
            NativeReporter.get(53773),
            NativeReporter.get(53774),
            NativeReporter.get(53775),
            NativeReporter.get(53776),
            NativeReporter.get(53777),
            NativeReporter.get(53769),
            NativeReporter.get(53770)
        );
    }

    /**
     * Layout: marker, time, since, name, amount, enabled, label, active, items. The time and since
     * values both use width 8.
     */
    public void send(Long time, Long since, String name, Long amount, Boolean enabled, String label, Boolean active,
                     String[] items) {
        PayloadBuilder builder = new PayloadBuilder();

        Integer marker = -1;
        builder.values.add(marker);
        builder.addSize(marker, 4);
        builder.values.add(time);
        builder.addSize(time, 8);
        builder.values.add(since);
        builder.addSize(since, 8);
        builder = builder.appendString(name);
        builder.values.add(amount);
        builder.addSize(amount, 8);
        // The Boolean values use width 1; a null Boolean is still added at that position.
        builder.values.add(enabled);
        builder.addSize(enabled, 1);
        builder = builder.appendString(label);
        builder.values.add(active);
        builder.addSize(active, 1);

        // The string array is the last value and goes through appendStringArray.
        addValues(builder.appendStringArray(items));
    }
}
