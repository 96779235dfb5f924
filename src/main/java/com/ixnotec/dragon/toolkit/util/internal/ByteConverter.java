package com.ixnotec.dragon.toolkit.util.internal;

import java.io.UnsupportedEncodingException;

import com.ixnotec.dragon.toolkit.util.Logger2;

import strings.NativeReporter;

public class ByteConverter {
    /**
     * <p>
     * Wrapper for a getBytes() call included here to avoid having to catch the <code>UnsupportedEncodingException</code> that getBytes() will throw.
     * </p>
     * 
     * @param string String to be encoded.
     * @return Encoded bytes, or <code>null</code> if encoding is unsupported.
     */
    public static byte[] toBytes(final String string) {
        // A null string throws NullPointerException. Null is returned only when the charset is
        // unsupported, so callers must check for it.
        final byte[] retval;
        try {
            retval = string.getBytes(NativeReporter.a(69121));
        } catch (final UnsupportedEncodingException e) {
            Logger2.logErrorMessage(ByteConverter.class, NativeReporter.a(69122));
            return null;
        }
        return retval;
    }
}
