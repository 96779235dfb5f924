/*
 * Wraps one text value under tag 193, built either from a String or from bytes decoded with a
 * named charset, and turns it back into bytes through the superclass's encodeTagged.
 */
package com.ixnotec.asn1.types;

import com.ixnotec.sdk.client.core.common.util.runtime.LoggerFactory;
import strings.E;

public class TextValue extends Value2 {

    // ****************************** STATICS ******************************

    private static final LoggerFactory.Logger2 log = LoggerFactory.getLogger(TextValue.class);

    // ****************************** MEMBERS ******************************

    private String text;

    // ****************************** CTOR ******************************

    public TextValue(String string) {
        super((short) 193);
        this.text = string;
    }

    public TextValue(byte[] octets) {
        super((short) 193);
        try {
            // The charset name comes from E.a(4678); if decoding throws, the error is logged and
            // text keeps its default null.
            this.text = new String(octets, E.a(4678));
        } catch (Exception e) {
            log.error(E.a(4679) + e.getMessage());
        }
    }

    // ****************************** RUNTIME ******************************

    public final String getText() {
        return text;
    }

    // ****************************** IMPL ******************************

    public final byte[] encode() {
        try {
            // A null text makes getBytes throw NullPointerException, which this catch also takes,
            // so encode then returns null instead of bytes.
            return super.encodeTagged(text.getBytes(E.a(4680)));
        } catch (Exception e) {
            log.error(E.a(4681) + e.getMessage());
            return null;
        }
    }

}
