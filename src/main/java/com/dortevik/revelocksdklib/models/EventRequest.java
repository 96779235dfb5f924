/*
 * Defines a TimedCommand whose send writes a -1 marker, a time and two strings, then one more -1
 * as the last value for setTimestamp to replace.
 */
package com.dortevik.revelocksdklib.models;

import strings.NativeReporter;

public class EventRequest extends TimedCommand {

    public EventRequest() {
        super(
            NativeReporter.get(10985),
            NativeReporter.get(10982),
            NativeReporter.get(10983),
            NativeReporter.get(10984),
            NativeReporter.get(10980),
            NativeReporter.get(10981)
        );
    }

    /**
     * Layout: marker, time, name, value, placeholder. Any value appended after the placeholder
     * would become the slot that setTimestamp overwrites.
     */
    public void send(Long time, String name, String value) {
        PayloadBuilder builder = new PayloadBuilder();
        Integer marker = -1;
        builder.values.add(marker);
        builder.addSize(marker, 4);
        builder.values.add(time);
        builder.addSize(time, 8);
        builder = builder.appendString(name).appendString(value);
        // trailing placeholder, overwritten by setTimestamp
        builder.values.add(marker);
        builder.addSize(marker, 4);
        addValues(builder);
    }
}
