// Stands in for com.bribetra.iface.IFaceException (the face SDK's native face engine, not served):
// an engine error with its code.
package com.bribetra.iface;

import com.bribetra.iface.enums.IFaceExceptionCode;

public class IFaceException extends RuntimeException {
    private final IFaceExceptionCode code;

    public IFaceException(IFaceExceptionCode code, String message) {
        super(message);
        this.code = code;
    }

    public IFaceExceptionCode getCode() {
        return code;
    }
}
