/*
 * Holds a timestamp state that callers read through getState and replace through setTimestamp.
 */
package com.bribetra.dot.config;

public interface TimestampHolder {

    NullableLongValue getState();

    void setTimestamp(long value);
}
