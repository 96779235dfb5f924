// Stands in for com.bribetra.iface.enums.LivenessState (the face SDK's native face engine, not served): the
// values that the SDK's code names.
package com.bribetra.iface.enums;

public enum LivenessState {
    NOT_ENOUGH,
    INPROGRESS_ENOUGH,
    FINISHED_ENOUGH
}
