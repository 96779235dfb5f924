/*
 * Small conversion helpers around the face SDK: raw images to Bitmaps, Bitmaps to JPEG bytes, app
 * interval types to SDK intervals, and a helper that starts an activity for this app's package.
 */
package sk.tb.ib.tatraandroid.clid

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import com.bribetra.dot.core.validation.IntervalDouble
import com.bribetra.dot.core.validation.IntervalFloat
import com.bribetra.dot.image.BgrRawImage
import com.bribetra.dot.image.BgraRawImage
import com.bribetra.dot.image.BitmapFactory
import java.io.ByteArrayOutputStream
import strings.NativeReporter

fun BgrRawImage.toBitmap(): Bitmap = BitmapFactory.create(this)

fun BgraRawImage.toBitmap(): Bitmap = BitmapFactory.create(this)

fun Bitmap.toJpegBytes(): ByteArray {
    val stream = ByteArrayOutputStream()
    // Quality 97 of 100 gives nearly lossless output but larger byte arrays.
    compress(Bitmap.CompressFormat.JPEG, 97, stream)
    return stream.toByteArray()
}

fun Bitmap.toJpegBytesScaled(): ByteArray {
    val scaledBitmap = Bitmap.createScaledBitmap(this, this.getWidth(), this.getHeight(), false)
    return scaledBitmap.toJpegBytes()
}

fun Context.openAppSettings() {
    startActivity(
        Intent(NativeReporter.a(60287)).apply {
            data = Uri.fromParts(NativeReporter.a(60288), this@openAppSettings.packageName, null)
        }
    )
}

fun sk.tb.mobapp.types.IntervalDouble.toDot() = IntervalDouble(min, max)

/**
 * Doubles are narrowed to floats, so bounds are rounded to float precision, for example 0.1
 * becomes about 0.100000001.
 */
internal fun IntervalDouble.toDotF() = IntervalFloat(min.toFloat(), max.toFloat())
