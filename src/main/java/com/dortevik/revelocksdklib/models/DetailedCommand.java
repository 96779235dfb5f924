/*
 * Defines an SdkEvent with sixteen strings from NativeReporter.get passed to SdkEvent. Its send
 * packs a -1 marker, a time, and a long run of strings, numbers, a Double and an Integer array
 * into one PayloadBuilder, in a fixed order.
 */
package com.dortevik.revelocksdklib.models;

import strings.NativeReporter;

public class DetailedCommand extends SdkEvent {

    public DetailedCommand() {
        super(
            NativeReporter.get(53277),
            NativeReporter.get(53262),
            NativeReporter.get(53263),
            NativeReporter.get(53264),
            NativeReporter.get(53265),
            NativeReporter.get(53266),
            NativeReporter.get(53267),
            NativeReporter.get(53268),
            NativeReporter.get(53269),
            NativeReporter.get(53270),
            NativeReporter.get(53271),
            NativeReporter.get(53272),
            NativeReporter.get(53273),
            NativeReporter.get(53274),
            NativeReporter.get(53275),
            NativeReporter.get(53276),
            NativeReporter.get(53260),
            NativeReporter.get(53261)
        );
    }

    /**
     * Layout: marker, time, name, value, label, detail, amount, count, source, target, ratio,
     * codes, level, start, end, size, extra.
     */
    public void send(Long time, String name, String value, String label, String detail, Long amount, Integer count, String source,
                     String target, Double ratio, Integer[] codes, Integer level, Long start, Long end, Long size,
                     String extra) {
        PayloadBuilder builder = new PayloadBuilder();
        Integer marker = -1;
        builder.values.add(marker);
        builder.addSize(marker, 4);
        builder.values.add(time);
        builder.addSize(time, 8);
        builder = builder.appendString(name).appendString(value).appendString(label).appendString(detail);
        // Long values use width 8 and Integer values use width 4.
        builder.values.add(amount);
        builder.addSize(amount, 8);
        builder.values.add(count);
        builder.addSize(count, 4);
        // The Double goes through appendDouble and not through values.add and addSize like the
        // other numbers.
        builder = builder.appendString(source).appendString(target).appendDouble(ratio);
        // The Integer array is stored as one value, with element width 4.
        builder.values.add(codes);
        builder.addSize((Object) codes, 4);
        builder.values.add(level);
        builder.addSize(level, 4);
        // start, end and size each take width 8, as every Long does here.
        builder.values.add(start);
        builder.addSize(start, 8);
        builder.values.add(end);
        builder.addSize(end, 8);
        builder.values.add(size);
        builder.addSize(size, 8);
        addValues(builder.appendString(extra));
    }
}
