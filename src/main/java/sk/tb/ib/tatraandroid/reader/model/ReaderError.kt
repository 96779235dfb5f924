package sk.tb.ib.tatraandroid.reader.model

import android.content.Context
import androidx.annotation.StringRes

/**
 * A reader error, shown by its message.
 */
data class ReaderError(@StringRes val messageId: Int) {

    fun getMessage(context: Context): String = context.getString(messageId)
}
