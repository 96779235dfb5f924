/*
 * Defines an SdkEvent whose send writes a -1 marker, a time, two strings, a width and height, two
 * more strings, and then a caller-built PayloadBuilder.
 */
package com.dortevik.revelocksdklib.models;

import strings.NativeReporter;

public class ResultCommand extends SdkEvent {

    public ResultCommand() {
        super(
            NativeReporter.get(12481),
            NativeReporter.get(12474),
            NativeReporter.get(12475),
            NativeReporter.get(12476),
            NativeReporter.get(12477),
            NativeReporter.get(12478),
            NativeReporter.get(12479),
            NativeReporter.get(12480),
            NativeReporter.get(12472),
            NativeReporter.get(12473)
        );
    }

    /**
     * Layout: marker, time, name, value, width, height, label, detail, payload. Unlike in
     * ComplexCommand, the width and height are Integer here, so they may be null and are written
     * at their positions anyway.
     */
    public void send(Long time, String name, String value, Integer width, Integer height, String label, String detail,
                     PayloadBuilder payload) {
        PayloadBuilder builder = new PayloadBuilder();
        Integer marker = -1;
        builder.values.add(marker);
        builder.addSize(marker, 4);
        builder.values.add(time);
        builder.addSize(time, 8);
        builder = builder.appendString(name).appendString(value);
        builder.values.add(width);
        builder.addSize(width, 4);
        builder.values.add(height);
        builder.addSize(height, 4);
        // The caller's builder is appended last, after detail.
        addValues(builder.appendString(label).appendString(detail).appendBuilder(payload));
    }
}
