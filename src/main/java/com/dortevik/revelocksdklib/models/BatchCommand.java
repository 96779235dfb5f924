/*
 * Defines an SdkEvent whose send writes a -1 marker, a time, a name, two Long arrays, three ints,
 * two encoded LabeledValue lists, a flag and a label into one PayloadBuilder. encodeLabeled turns
 * each list into a nested builder. The order of the values follows the order of the calls, so
 * reordering any call changes the payload layout.
 */
package com.dortevik.revelocksdklib.models;

import java.util.List;

import strings.NativeReporter;

import com.dortevik.revelocksdklib.models.internal.LabeledValue;

public class BatchCommand extends SdkEvent {

    public BatchCommand() {
        super(
            NativeReporter.get(16003),
            NativeReporter.get(15993),
            NativeReporter.get(15994),
            NativeReporter.get(15995),
            NativeReporter.get(15996),
            NativeReporter.get(15997),
            NativeReporter.get(15998),
            NativeReporter.get(15999),
            NativeReporter.get(16000),
            NativeReporter.get(16001),
            NativeReporter.get(16002),
            NativeReporter.get(15991),
            NativeReporter.get(15992)
        );
    }

    /**
     * Layout: marker, time, name, times, width, height, count, durations, first, second, flag,
     * label.
     */
    public void send(Long time, String name, Long[] times, int width, int height, int count, Long[] durations,
                     List<LabeledValue> first, List<LabeledValue> second, boolean flag, String label) {
        PayloadBuilder builder = new PayloadBuilder();
        Integer marker = -1;
        builder.values.add(marker);
        builder.addSize(marker, 4);
        builder.values.add(time);
        builder.addSize(time, 8);
        builder = builder.appendString(name);
        builder.values.add(times);
        // The whole Long array is stored as one value, and width 8 matches its Long elements.
        builder.addSize((Object) times, 8);
        // Each int is boxed to Integer so that values holds objects; ints use width 4.
        Integer boxedWidth = width;
        builder.values.add(boxedWidth);
        builder.addSize(boxedWidth, 4);
        Integer boxedHeight = height;
        builder.values.add(boxedHeight);
        builder.addSize(boxedHeight, 4);
        Integer boxedCount = count;
        builder.values.add(boxedCount);
        builder.addSize(boxedCount, 4);
        builder.values.add(durations);
        builder.addSize((Object) durations, 8);
        // Both lists are encoded the same way and appended in order: first, then second.
        builder = builder.appendBuilder(encodeLabeled(first)).appendBuilder(encodeLabeled(second));
        // The boolean is boxed and given width 1.
        Boolean boxedFlag = flag;
        builder.values.add(boxedFlag);
        builder.addSize(boxedFlag, 1);
        addValues(builder.appendString(label));
    }

    /**
     * For each entry, in list order, it builds a sub-builder holding the timestamp at width 8 and
     * then the label, and appends that sub-builder to the result. An empty list gives an empty
     * builder. A null list throws NullPointerException in the for-each loop.
     */
    public final PayloadBuilder encodeLabeled(List<LabeledValue> entries) {
        PayloadBuilder buffer = new PayloadBuilder();
        for (LabeledValue entry : entries) {
            PayloadBuilder builder = new PayloadBuilder();
            Long timestamp = entry.getTimestamp();
            builder.values.add(timestamp);
            builder.addSize(timestamp, 8);
            builder.appendString(entry.getLabel());
            buffer.appendBuilder(builder);
        }
        return buffer;
    }
}
