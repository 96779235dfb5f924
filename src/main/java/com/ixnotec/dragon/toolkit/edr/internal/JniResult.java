/*
 * Carries a native return code as an EdrResult, keeping both the enum constant and the integer
 * value it held when this object was built.
 */
package com.ixnotec.dragon.toolkit.edr.internal;

import com.ixnotec.dragon.toolkit.edr.EdrResult;
import com.ixnotec.dragon.toolkit.edr.internal.jni.EdrReturnCode;

/**
 * Wrapper for the internal {@link EdrReturnCode}.
 */
public final class JniResult extends EdrResult {
    private final EdrReturnCode result;
    private final int resultCode;

    public JniResult(EdrReturnCode rc) {
        this.result = rc;
        this.resultCode = rc.getValue();
    }
}
