/*
 * Contract for per-frame checks: an identifier, its dependency identifiers and a pass or fail
 * verdict.
 */
package com.bribetra.dot.document.autocapture.evaluate

interface DocumentAutoCaptureDetectionValidator {

    val identifier: String

    val dependencyIdentifiers: Set<String>

    fun validate(parameters: DocumentAutoCaptureFrameParameters): Boolean
}
