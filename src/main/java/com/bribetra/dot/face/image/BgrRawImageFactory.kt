/*
 * Turns camera frames, ARGB_8888 bitmaps, encoded image bytes or RawImage values into BgrRawImage
 * objects, and keeps no state. Each path ends in a BgrRawImage built from an ImageSize and a byte
 * array. Camera frames go through NV21 and ConvertorYUV, then the RawImage overload. Encoded bytes
 * are decoded by BitmapFactory and then handled by the Bitmap overload, which repacks each pixel
 * int into three bytes through createRawImageBytes.
 */
package com.bribetra.dot.face.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.camera.core.ImageProxy
import com.bribetra.commons.img.RawImage
import com.bribetra.dot.image.BgrRawImage
import com.bribetra.dot.image.ImageSize
import com.bribetra.dot.capture2.ImageProxyConverter
import com.bribetra.iface.ConvertorYUV
import java.nio.IntBuffer
import kotlin.jvm.JvmStatic
import strings.E

/**
 * Factory for creating of [BgrRawImage].
 */
object BgrRawImageFactory {

    /**
     * Create [BgrRawImage] from [ImageProxy].
     */
    @JvmStatic
    fun create(imageProxy: ImageProxy?): BgrRawImage {

        // The signature accepts null, but null is rejected here with an IllegalArgumentException
        // before any conversion work starts.
        if (imageProxy == null){
            // message bytes are computed from an encoded base value
            val offset = E.a(25685).toInt()
            val s = byteArrayOf(
                    (offset + 64).toByte(),
                    (offset + 146).toByte(),
                    (offset + 142).toByte(),
                    (offset + 143).toByte(),
                    (offset + 77).toByte(),
                    (offset + 75).toByte(),
                    (offset + 73).toByte(),
                    (offset + 98).toByte(),
                    (offset + 134).toByte(),
                    (offset + 122).toByte(),
                    (offset + 128).toByte(),
                    (offset + 126).toByte(),
                    (offset + 64).toByte(),
                    (offset + 57).toByte(),
                    (offset + 134).toByte(),
                    (offset + 142).toByte(),
                    (offset + 140).toByte(),
                    (offset + 141).toByte(),
                    (offset + 57).toByte(),
                    (offset + 135).toByte(),
                    (offset + 136).toByte(),
                    (offset + 141).toByte(),
                    (offset + 57).toByte(),
                    (offset + 123).toByte(),
                    (offset + 126).toByte(),
                    (offset + 57).toByte(),
                    (offset + 135).toByte(),
                    (offset + 142).toByte(),
                    (offset + 133).toByte(),
                    (offset + 133).toByte()
            ).decodeToString()
            throw IllegalArgumentException(s)
        }


        // The NV21 result carries the bytes, the frame size and the rotation, and all of them are
        // passed to the BGR conversion below.
        val imageNv21 = ImageProxyConverter().toNv21(imageProxy)

        // convert to BGR
        val rawBgrImage= ConvertorYUV.getInstance().toBgrNV21(
                imageNv21.bytes,
                imageNv21.size.width,
                imageNv21.size.height,
                imageNv21.rotation.degrees,
                false
        )

        // The converter's width, height and pixel data are wrapped by the RawImage overload.
        return create(rawBgrImage)
    }

    /**
     * Create [BgrRawImage] from bitmap.
     *
     * @param bitmap [Bitmap] in the ARGB_8888 format.
     */
    @JvmStatic
    fun create(bitmap: Bitmap): BgrRawImage {
        // Any bitmap config other than ARGB_8888 throws IllegalArgumentException, because the
        // repacking below assumes exactly one int per pixel.
        require(bitmap.config == Bitmap.Config.ARGB_8888) { E.a(25684) }
        // The buffer holds one int per pixel, so a 640×480 bitmap needs 307200 ints.
        val intBuffer = IntBuffer.allocate(bitmap.width * bitmap.height)
        bitmap.copyPixelsToBuffer(intBuffer)

        // The size is taken from the bitmap, which matches the number of pixels copied into the
        // buffer.
        return BgrRawImage(
                ImageSize(bitmap.width, bitmap.height),
                createRawImageBytes(intBuffer.array())
        )
    }

    /**
     * Create [BgrRawImage] from byte array.
     */
    fun create(byteArray: ByteArray): BgrRawImage =
            create(BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size))

    /**
     * Create [BgrRawImage] from [RawImage].
     */
    fun create(rawImage:RawImage)=
            BgrRawImage(ImageSize(rawImage.width, rawImage.height), rawImage.pixelData)

    /**
     * Packs each int into three bytes and drops its highest 8 bits.
     */
    private fun createRawImageBytes(argb:IntArray):ByteArray{
        // The array has three bytes per pixel, so a 2×2 bitmap gives 12 bytes.
        val data = ByteArray(argb.size * 3)

        // Pixel i fills bytes 3i, 3i+1 and 3i+2, in the order the pixels were copied into the
        // buffer.
        argb.forEachIndexed { i, v ->
            data[i * 3] = (v shr 16).toByte()
            // For v = 0x11223344 the three writes store 0x22, 0x33 and 0x44, and 0x11 is
            // discarded.
            data[i * 3 + 1] = (v shr 8).toByte()
            data[i * 3 + 2] = v.toByte()
        }

        return data
    }
}
