// Stands in for com.bribetra.iface.enums.IFaceExceptionCode (the face SDK's native face engine, not served): the
// values that the SDK's code names.
package com.bribetra.iface.enums;

public enum IFaceExceptionCode {
    VERIFICATION_VERSION,
    VERIFICATION_INCOMPATIBLE,
    VERIFICATION_CORRUPTED,
    LICENSE_NOT_VERIFIED
}
