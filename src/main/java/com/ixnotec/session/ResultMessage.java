/*
 * Wraps a received type-29186 message and exposes a count and a text through ResultInfo.
 */
package com.ixnotec.session;

import com.ixnotec.sdk.client.core.common.util.runtime.LoggerFactory;
import com.ixnotec.sdk.client.core.net.session.api.ResultInfo;
import strings.NativeReporter;

public class ResultMessage extends Message2 implements ResultInfo {

    @Override
    public final int getCount() {
        return getInteger(NativeReporter.a(23265));
    }

    @Override
    public final String getText() {
        String s = getText(NativeReporter.a(23266));
        if(s != null)
            return s;
        else
            return NativeReporter.a(23267);
    }

    public ResultMessage(byte abyte0[]) {
        super((short)29186, abyte0);
    }

    private static final LoggerFactory.Logger2 log;

    static  {
        log = LoggerFactory.getLogger(ResultMessage.class);
    }
}
