package sk.tb.ib.tatraandroid.scanner

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import com.google.zxing.BinaryBitmap
import com.google.zxing.LuminanceSource
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.controls.Flash

/**
 * The camera preview of the scanner: each preview frame is read with zxing until a code is found,
 * which goes to the callback once, on the main thread.
 */
class TatraBarcodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : CameraView(context, attrs) {

    private var callback: ((content: String, format: String) -> Unit)? = null

    init {
        addFrameProcessor { frame ->
            val onCode = callback ?: return@addFrameProcessor
            val data = frame.getData<Any>() as? ByteArray ?: return@addFrameProcessor
            val size = frame.size
            val source = PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false)
            decode(source)?.let { result ->
                callback = null
                Handler(Looper.getMainLooper()).post { onCode(result.text, result.barcodeFormat.name) }
            }
        }
    }

    fun decodeSingle(onCode: (content: String, format: String) -> Unit) {
        callback = onCode
    }

    fun setTorch(on: Boolean) {
        flash = if (on) Flash.TORCH else Flash.OFF
    }

    val isTorchOn get() = flash == Flash.TORCH

    companion object {
        /**
         * A code in a picture, as in a preview frame; null when it holds none.
         */
        fun decode(bitmap: Bitmap): Result? {
            val pixels = IntArray(bitmap.width * bitmap.height)
            bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            return decode(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))
        }

        private fun decode(source: LuminanceSource): Result? = try {
            MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source)))
        } catch (e: ReaderException) {
            null
        }
    }
}
