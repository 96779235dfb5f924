package com.ralderel.sdk.core.debug;

/**
 * Log levels from the most to the least verbose.
 */
public enum LogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR;

    public boolean isLowerThen(LogLevel other) {
        return compareTo(other) < 0;
    }
}
