package com.bribetra.dot.serialization;

/**
 * The step of a message's hashCode that mixes in a field's number: (multiplier * hash + number)
 * scaled by scale, to which the caller adds the field value's hash.
 */
final class HashCodes {
    private HashCodes() {
    }

    static int multiplyAddScale(int hash, int multiplier, int number, int scale) {
        return scale * (multiplier * hash + number);
    }
}
