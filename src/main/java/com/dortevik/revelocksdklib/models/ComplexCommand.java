/*
 * Defines an SdkEvent whose send writes a -1 marker, a time, two strings, two ints, two more
 * strings, two caller-built PayloadBuilders and an Integer array into one payload for addValues.
 */
package com.dortevik.revelocksdklib.models;

import strings.NativeReporter;

public class ComplexCommand extends SdkEvent {

    public ComplexCommand() {
        super(
            NativeReporter.get(13240),
            NativeReporter.get(13231),
            NativeReporter.get(13232),
            NativeReporter.get(13233),
            NativeReporter.get(13234),
            NativeReporter.get(13235),
            NativeReporter.get(13236),
            NativeReporter.get(13237),
            NativeReporter.get(13238),
            NativeReporter.get(13239),
            NativeReporter.get(13229),
            NativeReporter.get(13230)
        );
    }

    /**
     * Layout: marker, time, name, value, width, height, label, detail, first, second, codes. The
     * first and second builders are appended as they are, so the caller builds their contents.
     */
    public void send(Long time, String name, String value, int width, int height, String label, String detail, PayloadBuilder first,
                     PayloadBuilder second, Integer[] codes) {
        PayloadBuilder builder = new PayloadBuilder();
        Integer marker = -1;
        builder.values.add(marker);
        builder.addSize(marker, 4);
        builder.values.add(time);
        builder.addSize(time, 8);
        builder = builder.appendString(name).appendString(value);
        // The int parameters are boxed so they can be stored in values at width 4.
        Integer boxedWidth = width;
        builder.values.add(boxedWidth);
        builder.addSize(boxedWidth, 4);
        Integer boxedHeight = height;
        builder.values.add(boxedHeight);
        builder.addSize(boxedHeight, 4);
        builder = builder.appendString(label).appendString(detail).appendBuilder(first).appendBuilder(second);
        // The whole Integer array is stored as one value, with width 4 for its Integer elements.
        builder.values.add(codes);
        builder.addSize((Object) codes, 4);
        addValues(builder);
    }
}
