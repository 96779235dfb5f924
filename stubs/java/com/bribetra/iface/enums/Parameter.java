// Stands in for com.bribetra.iface.enums.Parameter (the face SDK's native face engine, not served): the
// values that the SDK's code names.
package com.bribetra.iface.enums;

public enum Parameter {
    FACE_CROP_METHOD,
    FACE_DET_MAX_IMAGE_SIZE,
    FACEDET_SPEED_ACCURACY_MODE,
    FACETMPLEXT_SPEED_ACCURACY_MODE,
    FACEDET_CONFIDENCE_THRESHOLD,
    MIN_BG_RATIO,
    TRACK_DEEP_TRACK,
    TRACK_DISCOVERY_FREQUENCE_MS,
    TRACK_MAX_OBJECT_SIZE,
    TRACK_MIN_OBJECT_SIZE,
    TRACK_MIN_DOT_POSITION_COUNT,
    TRACK_TRACKING_MODE
}
