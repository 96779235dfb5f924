package com.bribetra.dot.capture2;

/**
 * Identifies a face module; each DotFaceModule reports one id.
 */
public enum ModuleId {
    DETECTION_FAST,
    DETECTION_BALANCED,
    BACKGROUND_UNIFORMITY,
    EYE_GAZE_LIVENESS,
    FACE_PASSIVE_LIVENESS,
    FACE_VERIFICATION,
    MASK,
    EXPRESSION_NEUTRAL
}
