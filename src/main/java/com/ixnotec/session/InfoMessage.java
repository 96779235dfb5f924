/*
 * Wraps a received type-29189 message and reads its fields through the InfoValue accessors. A
 * fixed fallback takes the place of any field that is missing or cannot be read.
 */
package com.ixnotec.session;

import com.ixnotec.sdk.client.core.common.util.runtime.LoggerFactory;
import com.ixnotec.sdk.client.core.net.session.api.InfoValue;
import strings.NativeReporter;

public class InfoMessage extends Message2 implements InfoValue {

    @Override
    public final String getName() {
        String s = getText(NativeReporter.a(22665));
        if(s != null)
            return s;
        else
            return NativeReporter.a(22666);
    }

    @Override
    public final int getIntValue() {
        int i;
        try {
            String s = NativeReporter.a(22667);
            i = getInteger(s);
        }
        catch(Exception exception) {
            i = 0;
        }
        return i;
    }

    @Override
    public final String getStringValue() {
        String s;
        String s1 = NativeReporter.a(22668);
        try {
            String s2 = NativeReporter.a(22669);
            String s3 = getText(s2);
            s = s3;
        }
        catch(Exception exception) {
            s = s1;
        }
        if(s != null)
            return s;
        else
            return s1;
    }

    /**
     * abyte0 is the body after the two type bytes, which MessageParser has already removed.
     */
    public InfoMessage(byte abyte0[]) {
        super((short)29189, abyte0);
    }

    private static final LoggerFactory.Logger2 log;

    static  {
        log = LoggerFactory.getLogger(InfoMessage.class);
    }
}
