package sk.tb.ib.tatraandroid.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import sk.tb.ib.tatraandroid.R

/**
 * A text view whose text is copied to the clipboard on a long press.
 */
class CopyTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        setOnLongClickListener {
            copyToClipboard()
            true
        }
    }

    private fun copyToClipboard() {
        val clipboard = context.getSystemService(ClipboardManager::class.java) ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
        Toast.makeText(context, R.string.label_copied_to_clipboard, Toast.LENGTH_SHORT).show()
    }
}
