package sk.tb.ib.tatraandroid.common

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowCompat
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

/**
 * A list that scrolls sideways inside a row of a vertical list: the outer list keeps the vertical
 * scrolling.
 */
fun RecyclerListViewVB.setupInnerList() {
    layoutManager.orientation = RecyclerView.HORIZONTAL
    isNestedScrollingEnabled = false
}

/**
 * Lets a Compose screen draw edge to edge; its content keeps clear of the system bars by their
 * insets' padding.
 */
fun setupWindow(activity: Activity) = WindowCompat.setDecorFitsSystemWindows(activity.window, false)
