/*
 * Defines a TimedCommand whose send writes a -1 marker, a time, three Float axes and a label, then
 * a trailing -1 for setTimestamp to replace.
 */
package com.dortevik.revelocksdklib.models;

import strings.NativeReporter;

public class MotionSampleRequest extends TimedCommand {

    public MotionSampleRequest() {
        super(
            NativeReporter.get(53298),
            NativeReporter.get(53293),
            NativeReporter.get(53294),
            NativeReporter.get(53295),
            NativeReporter.get(53296),
            NativeReporter.get(53297),
            NativeReporter.get(53291),
            NativeReporter.get(53292)
        );
    }

    /**
     * Layout: marker, time, x, y, z, label, placeholder. For example, after send, a later
     * setTimestamp(t) changes only that last -1 to t and leaves the earlier time in place.
     */
    public void send(Long time, Float x, Float y, Float z, String label) {
        PayloadBuilder builder = new PayloadBuilder();
        Integer marker = -1;
        builder.values.add(marker);
        builder.addSize(marker, 4);
        builder.values.add(time);
        builder.addSize(time, 8);
        // Each Float axis uses width 4.
        builder.values.add(x);
        builder.addSize(x, 4);
        builder.values.add(y);
        builder.addSize(y, 4);
        builder.values.add(z);
        builder.addSize(z, 4);
        builder = builder.appendString(label);
        // trailing placeholder, overwritten by setTimestamp
        builder.values.add(marker);
        builder.addSize(marker, 4);
        addValues(builder);
    }
}
