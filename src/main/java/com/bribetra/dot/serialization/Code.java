package com.bribetra.dot.serialization;

/**
 * Kind of a Payload (its field 1, sent as the enum's number): DEFAULT, the unset kind, is left out
 * of the encoding.
 */
public enum Code {
    DEFAULT(0),
    RECORD_KIND(1);

    private final int number;

    Code(int number) {
        this.number = number;
    }

    public final int getNumber() {
        return number;
    }
}
