package com.ixnotec.sdk.client.core.common.util;

/** Base of the protocol's enumerations: each constant is a short code, and two constants match when their codes do. */
public abstract class ShortEnum {
    private final short value;

    protected ShortEnum(short value) {
        this.value = value;
    }

    public final short getValue() {
        return value;
    }

    public final boolean matches(ShortEnum other) {
        return other != null && other.value == value;
    }
}
