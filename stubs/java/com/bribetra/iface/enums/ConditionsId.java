// Stands in for com.bribetra.iface.enums.ConditionsId (the face SDK's native face engine, not served): the
// values that the SDK's code names.
package com.bribetra.iface.enums;

public enum ConditionsId {
    IFACE_CONDITIONS_ID_GLASS_STATUS,
    IFACE_CONDITIONS_ID_MASK,
    IFACE_CONDITIONS_ID_PASSIVE_LIVENESS_NEARBY
}
