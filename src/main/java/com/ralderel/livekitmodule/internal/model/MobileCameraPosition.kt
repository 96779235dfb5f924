/*
 * A sealed set of camera facings, each holding an integer facing value, that can be flipped and
 * mapped to the LiveKit camera position.
 */
package com.ralderel.livekitmodule.internal.model

import io.livekit.android.room.track.CameraPosition

internal sealed class MobileCameraPosition(private val facingValue: Int) {
    object Back : MobileCameraPosition(-1)
    object Front : MobileCameraPosition(1)
    object Undefined : MobileCameraPosition(0)

    // An undefined position switches to the front camera
    fun flip(): MobileCameraPosition {
        return when (this) {
            Back -> Front
            Front -> Back
            Undefined -> Front
        }
    }

    /**
     * Only Back's value of -1 maps to BACK, so both Front and Undefined map to FRONT.
     */
    fun toCameraPosition(): CameraPosition {
        return if (facingValue == -1) {
            CameraPosition.BACK
        } else {
            CameraPosition.FRONT
        }
    }
}
