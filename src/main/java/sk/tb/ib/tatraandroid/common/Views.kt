package sk.tb.ib.tatraandroid.common

import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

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

fun ViewGroup.childAt(index: Int): View = getChildAt(index)

val ViewGroup.views: List<View>
    get() = childViews()

fun NestedScrollView.doOnScroll(action: () -> Unit) {
    setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ -> action() })
}

fun RecyclerView.doOnListScroll(action: () -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = action()
    })
}
