/*
 * Pairs a ResultEntry with an accepted flag that is stored as a mode byte; equality, hashing and
 * text all use both.
 */
package com.ixnotec.dragon.toolkit.audio;

import java.io.Serializable;

import strings.NativeReporter;

public class TaggedResult implements Serializable {
    // 1 when accepted, 2 otherwise
    private final byte mode;
    private final ResultEntry result;

    /**
     * The result is stored as given, without a null check.
     */
    public TaggedResult(ResultEntry result, boolean accepted) {
        this.result = result;
        if (accepted) {
            this.mode = (byte) 1;
        } else {
            this.mode = (byte) 2;
        }
    }

    public ResultEntry getResult() {
        return this.result;
    }

    public boolean isAccepted() {
        // Only mode 1 reads as accepted; the constructor produces nothing but 1 or 2.
        return this.mode == 1;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Uses instanceof rather than an exact class check, so a subclass instance can compare
        // equal.
        if (!(obj instanceof TaggedResult)) {
            return false;
        }
        TaggedResult other = (TaggedResult) obj;
        return this.mode == other.mode && this.result.equals(other.result);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The result hash times 31 plus the mode. For example, a result hash of 10 gives 311 when
        // accepted and 312 otherwise.
        return this.result.hashCode() * 31 + this.mode;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder(NativeReporter.decode(14299));
        builder.append(this.result).append(NativeReporter.decode(14300)).append((int) this.mode).append(NativeReporter.decode(14301));
        return builder.toString();
    }
}
