package com.dortevik.revelocksdklib.models;

/**
 * The typing profiles of two watched fields, as TextInputMonitor reports them: for each, the
 * hash of the text, the key intervals, the length and whether the text changed; then the last
 * part of the session's input.
 */
public class SimEvent extends SdkEvent {

    public SimEvent() {
        super(
            "sim",
            "id",
            "time",
            "first_hash",
            "first_intervals",
            "first_length",
            "first_changed",
            "second_hash",
            "second_intervals",
            "second_length",
            "second_changed",
            "last_part"
        );
    }

    public void send(Long time, String firstHash, Integer[] firstIntervals, int firstLength, boolean firstChanged,
                     String secondHash, Integer[] secondIntervals, int secondLength, boolean secondChanged,
                     String lastPart) {
        PayloadBuilder builder = new PayloadBuilder();
        Integer marker = -1;
        builder.values.add(marker);
        builder.addSize(marker, 4);
        builder.appendLong(time);
        builder.appendString(firstHash);
        builder.appendArray(firstIntervals);
        builder.appendInteger(firstLength);
        builder.appendBoolean(firstChanged);
        builder.appendString(secondHash);
        builder.appendArray(secondIntervals);
        builder.appendInteger(secondLength);
        builder.appendBoolean(secondChanged);
        builder.appendString(lastPart);
        addValues(builder);
    }
}
