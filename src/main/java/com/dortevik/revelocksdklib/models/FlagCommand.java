/*
 * Defines a TimedCommand built through a static create method that writes a -1 marker, a time and
 * two boolean flags.
 */
package com.dortevik.revelocksdklib.models;

import strings.NativeReporter;

public class FlagCommand extends TimedCommand {

    public FlagCommand() {
        super(
            NativeReporter.get(53303),
            NativeReporter.get(53301),
            NativeReporter.get(53302),
            NativeReporter.get(53299),
            NativeReporter.get(53300)
        );
    }

    /**
     * It creates the event and attaches a payload of marker, time, firstFlag and secondFlag. Each
     * boolean is boxed to Boolean with width 1.
     */
    public static FlagCommand create(Long time, boolean firstFlag, boolean secondFlag) {
        FlagCommand event = new FlagCommand();

        PayloadBuilder builder = new PayloadBuilder();
        Integer marker = -1;
        builder.values.add(marker);
        builder.addSize(marker, 4);
        builder.values.add(time);
        builder.addSize(time, 8);
        Boolean first = firstFlag;
        builder.values.add(first);
        builder.addSize(first, 1);
        Boolean second = secondFlag;
        builder.values.add(second);
        builder.addSize(second, 1);
        event.addValues(builder);

        return event;
    }
}
