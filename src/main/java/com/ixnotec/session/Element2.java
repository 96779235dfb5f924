/*
 * Base for session elements: a name plus the one-byte type code that ElementMessage switches on to
 * pick the payload encoding.
 */
package com.ixnotec.session;

public class Element2 {

    public final String getName() {
        return name;
    }

    public final byte getType() {
        return type;
    }

    public Element2(String s, byte byte0) {
        name = s;
        type = byte0;
    }

    private String name;
    private byte type;
}
