/*
 * Holds a byte array that ElementMessage reads through getBytes, and is built with no name and
 * type zero.
 */
package com.ixnotec.session;

import com.ixnotec.sdk.client.core.net.session.api.Element;

public final class BytesElement extends Element2 implements Element {

    protected final byte[] getBytes() {
        return bytes;
    }

    protected BytesElement() {
        super(null, (byte)0);
    }

    private byte bytes[];
}
