package com.bribetra.dot.samwrap;

/**
 * A native SAM call returned a non-zero error code.
 */
public final class SamException extends RuntimeException {

    public final int errorCode;

    public SamException(int errorCode) {
        super("SAM error " + errorCode);
        this.errorCode = errorCode;
    }
}
