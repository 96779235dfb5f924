/*
 * Wraps a received type-29185 message and reports success from a single integer field.
 */
package com.ixnotec.session;

import com.ixnotec.sdk.client.core.common.util.runtime.LoggerFactory;
import com.ixnotec.sdk.client.core.net.session.api.StatusInfo;
import strings.NativeReporter;

public class StatusMessage extends Message2 implements StatusInfo {
    
    /**
     * Only a field that is present and holds 0 reports failure. A missing field, or any exception
     * while reading it, counts as success.
     */
    public final boolean isSuccess() {
        boolean flag1;
        try {
            String s = NativeReporter.a(23280);
            if(containsKey(s)) {
                if(getInteger(s) == 0)
                    return false;
                else
                    return true;
            }
            else {
                log.isWarnEnabled();
                flag1 = true;
            }
        }
        catch(Exception exception) {
            flag1 = true;
            return flag1;
        }
        return flag1;
    }

    public StatusMessage(byte abyte0[]) {
        super((short)29185, abyte0);
        payload = abyte0;
    }
    
    private final byte payload[];

    private static final LoggerFactory.Logger2 log;

    static  {
        log = LoggerFactory.getLogger(StatusMessage.class);
    }
}
