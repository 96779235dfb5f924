/*
 * Defines an SdkEvent whose send writes a -1 marker, a time, a Float, two strings, an Integer,
 * another Float and a label into one PayloadBuilder.
 */
package com.dortevik.revelocksdklib.models;

import strings.NativeReporter;

public class ExtendedCommand extends SdkEvent {

    public ExtendedCommand() {
        super(
            NativeReporter.get(53735),
            NativeReporter.get(53729),
            NativeReporter.get(53730),
            NativeReporter.get(53731),
            NativeReporter.get(53732),
            NativeReporter.get(53733),
            NativeReporter.get(53734),
            NativeReporter.get(53727),
            NativeReporter.get(53728)
        );
    }

    /**
     * Layout: marker, time, amount, name, value, count, scale, label. Float and Integer values use
     * width 4; the time uses width 8.
     */
    public void send(Long time, Float amount, String name, String value, Integer count, Float scale, String label) {
        PayloadBuilder builder = new PayloadBuilder();
        Integer marker = -1;
        builder.values.add(marker);
        builder.addSize(marker, 4);
        builder.values.add(time);
        builder.addSize(time, 8);
        // The Float amount comes before the strings, right after the time.
        builder.values.add(amount);
        builder.addSize(amount, 4);
        builder = builder.appendString(name).appendString(value);
        builder.values.add(count);
        builder.addSize(count, 4);
        builder.values.add(scale);
        builder.addSize(scale, 4);
        addValues(builder.appendString(label));
    }
}
