package sk.tb.ib.tatraandroid.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build

object ClipboardUtils {

    private fun clipboard(context: Context) = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    @JvmStatic
    fun copyToClipboard(context: Context, text: CharSequence?) {
        clipboard(context).setPrimaryClip(ClipData.newPlainText(text, text))
    }

    /**
     * Empties the clipboard (a scanned document's data must not stay there).
     */
    @JvmStatic
    fun clear(context: Context) {
        val clipboard = clipboard(context)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) clipboard.clearPrimaryClip()
        else clipboard.setPrimaryClip(ClipData.newPlainText("", ""))
    }
}
