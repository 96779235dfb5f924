/*
 * Maps a camera frame onto the preview view. It rotates the frame size, takes the viewport for the
 * scale type, and lets the rectangle resolver fit a crop into it. A scale factor is then derived
 * from that crop, and all four values are returned together as a PreviewCrop.
 */
package com.bribetra.dot.facecapture

import androidx.camera.view.PreviewView
import com.bribetra.dot.camera2.AspectRatioCropper
import com.bribetra.dot.camera2.CropParameters
import com.bribetra.dot.camera2.RectangleResolver
import com.bribetra.dot.capture.PreviewScaleCalculator
import com.bribetra.dot.core.geometry.RectangleDouble
import com.bribetra.dot.image.ImageRotation
import com.bribetra.dot.image.ImageSize
import com.bribetra.dot.image.ImageSizeExtKt
import kotlin.math.min

internal class PreviewMapper @JvmOverloads constructor(
        private val imageMapper: RectangleResolver = AspectRatioCropper(CropParameters.create()),
        private val scale: Double
) : PreviewScaleCalculator(), PreviewCropFactory {

    override fun createCrop(inputSize: ImageSize, outputSize: ImageSize, rotation: ImageRotation, scaleType: PreviewView.ScaleType): PreviewCrop {
        val bmpSize = rotateSize(inputSize, rotation)
        val viewport = computeViewport(bmpSize, outputSize, scaleType)
        val cropRect = imageMapper.adjust(bmpSize, viewport)
        // This local value shadows the constructor's scale, but computeScale still reads the
        // field.
        val scale = computeScale(bmpSize, cropRect)
        return PreviewCrop(bmpSize, viewport, cropRect, scale)
    }

    private fun computeScale(inputSize: ImageSize, cropRect: RectangleDouble): Double {
        // Crop width and height are turned into pixels by multiplying them by the rotated frame's
        // side lengths.
        val widthScale = cropRect.calculateWidth() * inputSize.width
        val heightScale = cropRect.calculateHeight() * inputSize.height
        // Example: a 1280x720 frame with crop fractions 0.5 and 1.0 gives 640 and 720. The smaller
        // is 640, and with a field scale of 1.0 the result is 640 / 720 ≈ 0.889.
        return min(widthScale, heightScale) * scale / ImageSizeExtKt.resolveShorterSide(inputSize)
    }

}
