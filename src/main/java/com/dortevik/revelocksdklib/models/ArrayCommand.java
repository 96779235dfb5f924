/*
 * Defines an SdkEvent whose constructor hands SdkEvent fourteen strings from NativeReporter.get.
 * Its send flattens a -1 marker, a timestamp, three string arrays, seven strings and two Longs
 * into one PayloadBuilder, then passes it to addValues.
 */
package com.dortevik.revelocksdklib.models;

import strings.NativeReporter;

public class ArrayCommand extends SdkEvent {

    public ArrayCommand() {
        super(
            NativeReporter.get(53869),
            NativeReporter.get(53858),
            NativeReporter.get(53859),
            NativeReporter.get(53860),
            NativeReporter.get(53861),
            NativeReporter.get(53862),
            NativeReporter.get(53863),
            NativeReporter.get(53864),
            NativeReporter.get(53865),
            NativeReporter.get(53866),
            NativeReporter.get(53867),
            NativeReporter.get(53868),
            NativeReporter.get(53856),
            NativeReporter.get(53857)
        );
    }

    /**
     * The payload order is set by the calls below, not by this parameter list: marker, time,
     * names, extras, kind, text, name, amount, detail, source, tags, size, label.
     */
    public void send(Long time, String[] names, String name, Long amount, String text, String kind, String source, String label,
                     String[] tags, String detail, Long size, String[] extras) {
        PayloadBuilder builder = new PayloadBuilder();
        Integer marker = -1;
        builder.values.add(marker);
        builder.addSize(marker, 4);
        builder.values.add(time);
        builder.addSize(time, 8);
        // The reassignment keeps the builder returned by the chain, so later values land on the
        // same builder that the appends return.
        builder = builder.appendStringArray(names)
                .appendStringArray(extras)
                .appendString(kind)
                .appendString(text)
                .appendString(name);
        // Long values use width 8, the same as the time field.
        builder.values.add(amount);
        builder.addSize(amount, 8);
        builder = builder.appendString(detail)
                .appendString(source)
                .appendStringArray(tags);
        builder.values.add(size);
        builder.addSize(size, 8);
        addValues(builder.appendString(label));
    }
}
