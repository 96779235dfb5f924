package com.ralderel.sdk.core.internal.call.ui

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * A rounded rectangle of the given size as the outline of a video view, so that clipping rounds
 * its corners.
 */
internal class VideoViewOutlineProvider(
    private var width: Int,
    private var height: Int,
    private var cornerRadius: Float,
) : ViewOutlineProvider() {

    fun updateDimensions(width: Int, height: Int, cornerRadius: Float) {
        this.width = width
        this.height = height
        this.cornerRadius = cornerRadius
    }

    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, width, height, cornerRadius)
    }
}
