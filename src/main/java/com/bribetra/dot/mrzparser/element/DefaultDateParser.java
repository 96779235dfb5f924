/*
 * Turns a six-character date string into a Date by reading three two-character numbers at offsets
 * 0, 2 and 4 and passing them to Date.of in that order. For "250131" it passes 25, 1 and 31.
 */
package com.bribetra.dot.mrzparser.element;

import org.apache.commons.lang3.StringUtils;

import strings.NativeReporter;

public class DefaultDateParser implements DateParser {

    static {
        NativeReporter.register(DefaultDateParser.class, 658);
    }

    private static final int POSITION_DAY = 0;

    private static final int POSITION_LENGTH = 0;

    private static final int POSITION_MONTH = 0;

    private static final int POSITION_YEAR = 0;

    private Integer parseDatePart(String date, int position) {
        return Integer.parseInt(substringOfDatePart(date, position));
    }

    private Integer parseDatePartSafely(String date, int position) {
        try {
            return parseDatePart(date, position);
        } catch (Exception e) {
            // Any failure, such as non-digits or input too short to yield two characters, becomes
            // an IllegalArgumentException that keeps the original exception as its cause.
            throw new IllegalArgumentException(NativeReporter.getString(6716) + date, e);
        }
    }

    // Each date part is two characters long
    private String substringOfDatePart(String date, int datePartPosition) {
        // StringUtils.substring clamps out-of-range indices instead of throwing. A short input
        // therefore yields a short or empty piece, and parseInt then rejects it.
        return StringUtils.substring(date, datePartPosition, (datePartPosition + 2));
    }

    @Override
    public Date parse(String date) {
        return Date.of(parseDatePartSafely(date, 0),
                parseDatePartSafely(date, 2),
                parseDatePartSafely(date, 4));
    }
}
