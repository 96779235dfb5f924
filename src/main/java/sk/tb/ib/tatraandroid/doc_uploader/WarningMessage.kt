package sk.tb.ib.tatraandroid.doc_uploader

import androidx.annotation.StringRes

/**
 * A warning to show: its message and the value put into it, if any.
 */
data class WarningMessage(@StringRes val messageId: Int, val arg: Any? = null)
