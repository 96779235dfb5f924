/*
 * Wraps one DigestHolder in a final field set by the constructor.
 */
package com.bribetra.dot.capture2;

public final class ResultHolder {
    public final DigestHolder wrapped;

    public ResultHolder(DigestHolder wrapped) {
        this.wrapped = wrapped;
    }
}
