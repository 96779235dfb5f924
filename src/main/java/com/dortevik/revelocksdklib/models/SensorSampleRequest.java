/*
 * Defines a TimedCommand whose send writes a -1 marker, a time, three Float axes and a label, then
 * a trailing -1 that setTimestamp replaces.
 */
package com.dortevik.revelocksdklib.models;

import strings.NativeReporter;

public class SensorSampleRequest extends TimedCommand {

    public SensorSampleRequest() {

        super(
            NativeReporter.get(53654),
            NativeReporter.get(53649),
            NativeReporter.get(53650),
            NativeReporter.get(53651),
            NativeReporter.get(53652),
            NativeReporter.get(53653),
            NativeReporter.get(53647),
            NativeReporter.get(53648)
        );
    }

    /**
     * Layout: marker, time, x, y, z, label, placeholder. It matches MotionSampleRequest; only the
     * strings passed to the constructor differ.
     */
    public void send(Long time, Float x, Float y, Float z, String label) {
        PayloadBuilder builder = new PayloadBuilder();
        Integer marker = -1;
        builder.values.add(marker);
        builder.addSize(marker, 4);
        builder.values.add(time);
        builder.addSize(time, 8);
        // Each Float axis uses width 4, after the time at width 8.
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
