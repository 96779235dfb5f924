/*
 * Holds a string that ElementMessage writes for type code 3, and is built with no name and type
 * zero.
 */
package com.ixnotec.session;

import com.ixnotec.sdk.client.core.net.session.api.Element;

public final class StringElement extends Element2 implements Element {

    protected final String getValue() {
        return value;
    }

    protected StringElement() {
        super(null, (byte)0);
    }

    private String value;
}
