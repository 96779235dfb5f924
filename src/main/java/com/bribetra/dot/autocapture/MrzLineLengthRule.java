package com.bribetra.dot.autocapture;

/**
 * Rule for validating MRZ line lengths.
 * @exclude
 */
public interface MrzLineLengthRule {
}
