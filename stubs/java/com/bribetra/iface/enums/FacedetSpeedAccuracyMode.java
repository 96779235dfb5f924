// Stands in for com.bribetra.iface.enums.FacedetSpeedAccuracyMode (the face SDK's native face engine, not served): the
// values that the SDK's code names.
package com.bribetra.iface.enums;

public enum FacedetSpeedAccuracyMode {
    FAST,
    BALANCED
}
