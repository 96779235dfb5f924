/*
 * Immutable holder of an area, target column and row counts, target height and width, and a ratio.
 */
package com.ralderel.sdk.core.internal.call.ui

class VideoContentDimensions(
    val maxArea: Float,
    val targetCols: Int,
    val targetRows: Int,
    val targetHeight: Float,
    val targetWidth: Float,
    val ratio: Float
)
