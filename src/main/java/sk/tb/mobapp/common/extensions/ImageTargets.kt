@file:JvmName("ImageTargetsKt")

package sk.tb.mobapp.common.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Loads the image at the address as a bitmap and hands it to onLoaded on the main thread; a load
 * that fails calls nothing.
 */
fun loadImgViaSimpleTarget(context: Context, source: Any?, onLoaded: (Bitmap) -> Unit) {
    Glide.with(context).asBitmap().load(source).into(object : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) = onLoaded(resource)

        override fun onLoadCleared(placeholder: Drawable?) = Unit
    })
}
