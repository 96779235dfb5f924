/*
 * Wraps a message string in a Throwable, with public string constants filled at class load that
 * can serve as messages. Because it extends Throwable rather than Exception, a catch of Exception
 * does not catch it.
 */
package com.ixnotec.chat.link;

import strings.NativeReporter;

public final class LinkMovementException extends Throwable {
    public static final String ELEMENT_IS_NULL = null;
    public static final String HREF_IS_NULL = null;
    public static final String HREF_IS_HASH = null;
    public static final String NOT_A_VALID_URL = null;

    public static final String EMPTY_ATTRIBUTES = null;

    // The constants above are filled in at class load time.
    static {
        NativeReporter.a(LinkMovementException.class, 404);
    }

    public LinkMovementException(String message) {
        super(message);
    }
}
