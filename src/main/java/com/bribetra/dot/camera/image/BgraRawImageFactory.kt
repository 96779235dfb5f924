/*
 * Converts a camera frame in YUV_420_888 format into a raw image with 4 bytes per pixel. It passes
 * the three plane buffers, their strides and the frame's rotation to a native conversion routine.
 * The routine writes the pixels into a direct buffer, which is then copied into a heap byte array.
 * The output width and height come back through a two-element array.
 */
package com.bribetra.dot.camera.image

import android.graphics.ImageFormat
import androidx.camera.core.ImageProxy
import com.bribetra.dot.camera.nativeapi.LibDotYuv
import com.bribetra.dot.image.BgraRawImage
import com.bribetra.dot.image.ImageSize
import java.nio.ByteBuffer
import kotlin.jvm.JvmStatic
import strings.NativeReporter

object BgraRawImageFactory {

    @JvmStatic
    fun create(image: ImageProxy): BgraRawImage {
        // Only YUV_420_888 frames are accepted; any other format throws before native code touches
        // the planes.
        if (image.format != ImageFormat.YUV_420_888) {
            throw IllegalArgumentException(NativeReporter.string(12260))
        }

        val sensorWidth = image.width
        val sensorHeight = image.height

        // Four bytes per pixel, so a 640x480 frame needs 640 * 480 * 4 = 1,228,800 bytes.
        val targetBuffer = ByteBuffer.allocateDirect(sensorWidth * sensorHeight * 4)
        // Out-parameter filled by the native call: index 0 is used as the width and index 1 as the
        // height of the result.
        val resultSize = IntArray(2)
        val argbConversionResult = LibDotYuv.instance.convertAndroid420ToARGB(
            image.planes[0].buffer,
            image.planes[0].rowStride,
            image.planes[1].buffer,
            image.planes[1].rowStride,
            image.planes[2].buffer,
            image.planes[2].rowStride,
            image.planes[1].pixelStride,
            targetBuffer,
            sensorWidth,
            sensorHeight,
            image.imageInfo.rotationDegrees,
            resultSize
        )

        // Zero means success; any other code is appended to the exception message.
        if (argbConversionResult != 0) {
            throw RuntimeException(NativeReporter.string(12259) + argbConversionResult)
        }

        val bitmapData = ByteArray(sensorWidth * sensorHeight * 4)

        System.arraycopy(targetBuffer.array(), 0, bitmapData, 0, bitmapData.size)

        return BgraRawImage(ImageSize(resultSize[0], resultSize[1]), bitmapData)
    }
}
