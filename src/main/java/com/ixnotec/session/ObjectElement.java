/*
 * An element with type code 5 that wraps a TLV container. getBytes serializes the container on
 * every call, and ElementMessage writes the result as the element payload.
 */
package com.ixnotec.session;

import com.ixnotec.asn1.types.TlvContainer;
import com.ixnotec.sdk.client.core.net.session.api.Element;

public final class ObjectElement extends Element2 implements Element {

    protected final byte[] getBytes() {
        return value.toBytes();
    }

    public ObjectElement(String s, TlvContainer tlvcontainer) {
        super(s, (byte)5);
        value = tlvcontainer;
    }

    private TlvContainer value;
}
