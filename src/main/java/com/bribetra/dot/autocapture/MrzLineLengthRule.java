package com.bribetra.dot.autocapture;

import java.util.List;

/**
 * Rule for validating MRZ line lengths.
 * @exclude
 */
public interface MrzLineLengthRule {
    boolean hasExpectedLineCount(List zone);
}
