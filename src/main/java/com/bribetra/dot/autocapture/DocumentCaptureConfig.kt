/*
 * Groups everything a document capture run is set up with into one immutable value: the image and
 * preview settings, the quality and MRZ validation rules, an optional tag (null by default) and
 * the lifecycle-bound coroutine scope.
 */
package com.bribetra.dot.autocapture

import android.content.Context

import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleCoroutineScope

import com.bribetra.dot.document.autocapture.MrzValidation
import com.bribetra.dot.document.autocapture.QualityAttributeThresholds
import com.bribetra.dot.document.autocapture.ValidationMode
import com.bribetra.dot.image.ImageSize

internal data class DocumentCaptureConfig(
    val context: Context,
    val imageSize: ImageSize,
    val scaleType: PreviewView.ScaleType,
    val validationMode: ValidationMode,
    val thresholds: QualityAttributeThresholds,
    val mrzValidation: MrzValidation,
    val tag: String? = null,
    val scope : LifecycleCoroutineScope
)
