package com.bribetra.dot.serialization;

/**
 * The kind of a record's item (ItemMessage's type): only its number goes on the wire, and b,
 * number 0, is the default that is not written. The code names no other constant, so a name
 * that valueOf does not know throws IllegalArgumentException.
 */
public enum ItemType {
    b(0);

    private final int value;

    ItemType(int value) {
        this.value = value;
    }

    public final int getNumber() {
        return value;
    }
}
