@file:JvmName("ContextKt")

package sk.tb.mobapp.common.extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.TypedValue
import com.bumptech.glide.Glide

/**
 * Opens the address in the app that handles it (a browser for web addresses).
 */
fun Context.openUri(uri: Uri) {
    startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

fun Context.openUri(uri: String) = openUri(Uri.parse(uri))

/**
 * The image at the path or address, loaded on the calling (background) thread; null when it can't
 * be loaded.
 */
fun Context.loadBitmapOrNull(path: String?): Bitmap? = try {
    path?.let { Glide.with(this).asBitmap().load(it).submit().get() }
} catch (e: Exception) {
    null
}

@JvmName("loadBitmapOrNullFrom")
fun loadBitmapOrNull(context: Context, path: String?): Bitmap? = context.loadBitmapOrNull(path)

/**
 * dp as pixels on the context's display.
 */
fun dpToPx(context: Context, dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

fun dpToPx(context: Context, dp: Int): Float = dpToPx(context, dp.toFloat())

/**
 * The activity that the context belongs to, looked up through its wrappers.
 */
internal fun Context.findActivity(): Activity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}
