/*
 * Defines an SdkEvent whose constructor hands SdkEvent seven strings from NativeReporter.get. Its
 * send packs a -1 marker, a timestamp and four strings, in that order, into one PayloadBuilder and
 * passes it to addValues.
 */
package com.dortevik.revelocksdklib.models;

import strings.NativeReporter;

public class AppInfo2 extends SdkEvent {

    public AppInfo2() {
        super(
            NativeReporter.get(53767),
            NativeReporter.get(53763),
            NativeReporter.get(53764),
            NativeReporter.get(53765),
            NativeReporter.get(53766),
            NativeReporter.get(53761),
            NativeReporter.get(53762)
        );
    }

    public void send(Long time, String name, String value, String label, String detail) {
        PayloadBuilder builder = new PayloadBuilder();
        // The payload opens with an Integer -1 of width 4, then the Long time at width 8.
        Integer marker = -1;
        builder.values.add(marker);
        builder.addSize(marker, 4);
        builder.values.add(time);
        builder.addSize(time, 8);
        addValues(builder.appendString(name).appendString(value).appendString(label).appendString(detail));
    }
}
