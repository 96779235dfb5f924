package sk.tb.ib.tatraandroid.utils

import android.view.View
import android.view.ViewTreeObserver

object TatraUtils {

    @JvmStatic
    fun removeOnGlobalLayoutListener(view: View, listener: ViewTreeObserver.OnGlobalLayoutListener) {
        view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }

    @JvmStatic
    fun removeGlobalLayoutListener(view: View, listener: ViewTreeObserver.OnGlobalLayoutListener) =
        removeOnGlobalLayoutListener(view, listener)
}
