package com.ixnotec.translator.ssml;

/** Thrown by SsmlBuilder's formatted text when the format string is malformed. */
public class SsmlFormatException extends RuntimeException {
    public SsmlFormatException(String message) {
        super(message);
    }
}
