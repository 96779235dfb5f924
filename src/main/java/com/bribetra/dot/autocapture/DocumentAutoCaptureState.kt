/*
 * Holds an immutable snapshot of document auto-capture: the current detection, phase and result,
 * plus sets of locked, accepted and rejected detections.
 */
package com.bribetra.dot.autocapture

import com.bribetra.dot.document.autocapture.DocumentAutoCaptureDetection
import com.bribetra.dot.document.autocapture.DocumentAutoCaptureResult
import com.bribetra.dot.document.autocapture.Phase

import strings.NativeReporter

/**
 * Every property has a null or empty-set default, so a no-argument call gives an empty state, and
 * since all are val, changed states come from copy.
 */
data class DocumentAutoCaptureState(
        val detection: DocumentAutoCaptureDetection? = null,
        val phase: Phase? = null,
        val result: DocumentAutoCaptureResult? = null,
        val lockedDetections: Set<CaptureEvent> = emptySet(),
        val acceptedDetections: Set<CaptureEvent> = emptySet(),
        val rejectedDetections: Set<String> = emptySet()
) {

    // Always returns an empty string after the string table lookup.
    override fun toString(): String {
        Integer.parseInt(NativeReporter.getString(37588))
        return ""
    }
}
