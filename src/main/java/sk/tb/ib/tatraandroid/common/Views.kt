package sk.tb.ib.tatraandroid.common

import android.view.View
import android.view.ViewGroup

/**
 * The views directly in this group, in order.
 */
fun ViewGroup.childViews(): List<View> = (0 until childCount).map { getChildAt(it) }

/**
 * Sets the text through set, when there is a view.
 */
fun <V> setTextIfChanged(view: V?, text: String?, set: (V, String?) -> Unit) {
    view?.let { set(it, text) }
}
