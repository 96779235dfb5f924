/*
 * Holds a TLV container serialized by getBytes, which ElementMessage reads for codes 6 to 8. It is
 * built with no name and type zero.
 */
package com.ixnotec.session;

import com.ixnotec.asn1.types.TlvContainer;
import com.ixnotec.sdk.client.core.net.session.api.Element;

public final class ReferenceElement extends Element2 implements Element {

    protected final byte[] getBytes() {
        return value.toBytes();
    }

    protected ReferenceElement() {
        super(null, (byte)0);
    }

    private TlvContainer value;
}
