package com.bribetra.dot.autocapture

/**
 * The document validators by the identifiers that a detection reports (DocumentAutoCaptureDetection.validatorIdentifiers).
 */
enum class ValidatorType {
    BRIGHTNESS_TOO_HIGH,
    BRIGHTNESS_TOO_LOW,
    DOCUMENT_DOES_NOT_FIT_PLACEHOLDER,
    DOCUMENT_NOT_DETECTED,
    DOCUMENT_OUT_OF_BOUNDS,
    SIZE_TOO_SMALL,
    HOTSPOTS_SCORE_TOO_HIGH,
    MRZ_NOT_PRESENT,
    MRZ_NOT_VALID,
    SHARPNESS_TOO_LOW,
}
