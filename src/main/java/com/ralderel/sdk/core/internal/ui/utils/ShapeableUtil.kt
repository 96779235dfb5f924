/*
 * Applies optional styling to a ShapeableImageView: background colour, stroke colour and stroke
 * width. A null argument leaves that property unchanged.
 */
package com.ralderel.sdk.core.internal.ui.utils

import android.content.res.ColorStateList
import com.google.android.material.imageview.ShapeableImageView

object ShapeableUtil {

    fun costumizeButton(
        view: ShapeableImageView,
        backgroundColor: Int?,
        strokeColor: Int?,
        strokeWidth: Float?
    ) {
        backgroundColor?.let {
            view.setBackgroundColor(it)
        }

        strokeColor?.let {
            // Wraps the colour in a single-state ColorStateList, so it applies in every view
            // state.
            view.strokeColor = ColorStateList.valueOf(it)
        }

        strokeWidth?.let {
            view.strokeWidth = it
        }
    }
}
