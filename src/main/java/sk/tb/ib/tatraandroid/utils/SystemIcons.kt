package sk.tb.ib.tatraandroid.utils

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap as drawableToBitmap
import sk.tb.mobapp.types.forms.controls.SystemIcon

/**
 * The app's drawable of the icon's name as a bitmap; null when the app has none of that name.
 */
fun SystemIcon.toBitmap(context: Context): Bitmap? {
    val iconName = name ?: return null
    val id = context.resources.getIdentifier(iconName, "drawable", context.packageName)
    if (id == 0) return null
    return ContextCompat.getDrawable(context, id)?.drawableToBitmap()
}

fun loadBitmap(icon: SystemIcon, context: Context): Bitmap? = icon.toBitmap(context)

fun renderSystemIcon(icon: SystemIcon, context: Context): ImageBitmap? = icon.toBitmap(context)?.asImageBitmap()
