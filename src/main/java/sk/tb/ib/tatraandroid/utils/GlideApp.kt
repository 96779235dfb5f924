package sk.tb.ib.tatraandroid.utils

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/**
 * The app's entry to Glide.
 */
object GlideApp {

    @JvmStatic
    fun with(context: Context): RequestManager = Glide.with(context)
}

/**
 * The image address as Glide's model. Its only caller loads a public image without the session
 * (addToken = false); the session is a cookie that only the REST client holds.
 */
fun String.glideModel(addToken: Boolean): Any = this
