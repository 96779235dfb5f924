/*
 * Defines an SdkEvent whose send writes a -1 marker, a time and a caller-given count, and then
 * appends each SessionRecord's own encoding from toFullRecord, in list order.
 */
package com.dortevik.revelocksdklib.models;

import java.util.List;

import strings.NativeReporter;

import com.dortevik.revelocksdklib.models.internal.SessionRecord;

public class Charsets2 extends SdkEvent {

    public Charsets2() {
        super(
            NativeReporter.get(53723),
            NativeReporter.get(53721),
            NativeReporter.get(53722),
            NativeReporter.get(53719),
            NativeReporter.get(53720)
        );
    }

    public void send(Long time, Integer count, List<SessionRecord> records) {
        PayloadBuilder builder = new PayloadBuilder();
        Integer marker = -1;
        builder.values.add(marker);
        builder.addSize(marker, 4);
        builder.values.add(time);
        builder.addSize(time, 8);
        // The count comes from the caller and is not checked against records.size().
        builder.values.add(count);
        builder.addSize(count, 4);
        addValues(builder.appendBuilder(encodeItems(records)));
    }

    /**
     * It appends the builder from each record's toFullRecord to one buffer. An empty list adds
     * nothing, and a null list throws NullPointerException.
     */
    public final PayloadBuilder encodeItems(List<SessionRecord> records) {
        PayloadBuilder buffer = new PayloadBuilder();
        for (SessionRecord element : records) {
            buffer.appendBuilder(element.toFullRecord());
        }
        return buffer;
    }
}
