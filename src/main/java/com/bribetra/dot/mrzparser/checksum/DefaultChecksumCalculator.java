/*
 * Computes a single check digit from an MRZ string. Each character is mapped to a number: '<' and
 * any Unicode space count 0, digits count their face value, and 'A' to 'Z' count 10 to 35. The
 * numbers are weighted by a repeating 7, 3, 1 cycle, summed, and reduced modulo 10.
 */
package com.bribetra.dot.mrzparser.checksum;

import strings.NativeReporter;

public class DefaultChecksumCalculator implements ChecksumCalculator {

    private static final int[] WEIGHTS = {7, 3, 1};

    /**
     * Any other character, including lowercase letters, throws IllegalArgumentException, which
     * aborts the whole calculation.
     */
    private int getCharacterValue(char ch) {
        if (isFiller(ch) || isSpace(ch)) {
            return 0;
        }
        if (isDigit(ch)) {
            return ch - '0';
        }
        if (isAlphabet(ch)) {
            return (ch - 'A') + 10;
        }
        throw new IllegalArgumentException(NativeReporter.getString(36041) + ch);
    }

    private boolean isAlphabet(char ch) {
        return ch >= 'A' && ch <= 'Z';
    }

    private boolean isDigit(char ch) {
        return ch >= '0' && ch <= '9';
    }

    private boolean isFiller(char ch) {
        return ch == '<';
    }

    private boolean isSpace(char ch) {
        return Character.isSpaceChar(ch);
    }

    @Override
    public int calculate(String input) {
        int result = 0;
        for (int position = 0; position < input.length(); position++) {
            int charValue = getCharacterValue(input.charAt(position));
            // The weight index restarts every three characters. For "AB1" the sum is 10*7 + 11*3 +
            // 1*1 = 104, which gives the result 4; an empty string gives 0.
            result += charValue * WEIGHTS[position % WEIGHTS.length];
        }
        return result % 10;
    }
}
