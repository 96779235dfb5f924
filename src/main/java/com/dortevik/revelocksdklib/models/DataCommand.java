/*
 * Defines an SdkEvent whose send writes a -1 marker and a time, then appends a caller-built
 * PayloadBuilder after them.
 */
package com.dortevik.revelocksdklib.models;

import strings.NativeReporter;

public class DataCommand extends SdkEvent {

    public DataCommand() {
        super(
            NativeReporter.get(13683),
            NativeReporter.get(13682),
            NativeReporter.get(13680),
            NativeReporter.get(13681)
        );
    }

    /**
     * The payload's contents are up to the caller; only the marker and the time come first.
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
