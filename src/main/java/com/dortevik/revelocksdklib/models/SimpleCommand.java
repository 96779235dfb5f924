/*
 * Defines an SdkEvent whose send writes a -1 marker and a time, then appends a caller-built
 * PayloadBuilder after them.
 */
package com.dortevik.revelocksdklib.models;

import strings.NativeReporter;

public class SimpleCommand extends SdkEvent {

    public SimpleCommand() {
        super(
            NativeReporter.get(14443),
            NativeReporter.get(14442),
            NativeReporter.get(14440),
            NativeReporter.get(14441)
        );
    }

    /**
     * It has the same layout as DataCommand; only the strings passed to the constructor differ.
     */
    public void send(Long time, PayloadBuilder payload) {
        PayloadBuilder builder = new PayloadBuilder();
        Integer marker = -1;
        builder.values.add(marker);
        builder.addSize(marker, 4);
        builder.values.add(time);
        builder.addSize(time, 8);
        addValues(builder.appendBuilder(payload));
    }
}
