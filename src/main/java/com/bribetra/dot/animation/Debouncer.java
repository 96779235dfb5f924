/*
 * Contract for filters that decide whether an incoming id is accepted, with reset clearing their
 * remembered state.
 */
package com.bribetra.dot.animation;

import strings.NativeReporter;

public interface Debouncer {
    long UNSET_TIME = 0L;

    // Runs when the interface is initialized
    boolean initialized = initialize();

    static boolean initialize() {
        NativeReporter.register(Debouncer.class, 1269);
        return true;
    }

    /**
     * ChangeDebouncer returns false for null and records each id it accepts.
     */
    boolean shouldAccept(Integer id);

    void reset();
}
