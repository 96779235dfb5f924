/*
 * Holds a caller-supplied MessageDigest in one final field so it can be passed around.
 */
package com.bribetra.dot.capture2;

import java.security.MessageDigest;

public final class DigestHolder {
    public final MessageDigest digest;

    public DigestHolder(MessageDigest digest) {
        this.digest = digest;
    }
}
