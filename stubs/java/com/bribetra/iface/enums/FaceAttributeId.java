// Stands in for com.bribetra.iface.enums.FaceAttributeId (the face SDK's native face engine, not served): the
// values that the SDK's code names.
package com.bribetra.iface.enums;

public enum FaceAttributeId {
    BACKGROUND_UNIFORMITY,
    BRIGHTNESS,
    CONTRAST,
    EXPRESSION_NEUTRAL,
    EYE_DISTANCE,
    EYE_STATUS_L,
    EYE_STATUS_R,
    FACE_CONFIDENCE,
    GLASS_STATUS,
    MASK,
    MOUTH_STATUS,
    PASSIVE_LIVENESS_NEARBY,
    PITCH_ANGLE,
    ROLL_ANGLE,
    SHADOW,
    SHARPNESS,
    SPECULARITY,
    UNIQUE_INTENSITY_LEVELS,
    YAW_ANGLE
}
