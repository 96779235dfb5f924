package com.ixnotec.chat.BR.BRPojo;

/** The name of a known event, as the rules file gives it. */
public final class Events {
    private final String value;

    private Events(String value) {
        this.value = value;
    }

    public static Events fromValue(String value) {
        return new Events(value);
    }

    public String value() {
        return value;
    }
}
