package sk.tb.ib.tatraandroid.utils

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * A view's padding as its layout gave it, before any window insets were added.
 */
data class InitialPadding(val left: Int, val top: Int, val right: Int, val bottom: Int)

fun View.initialPadding(): InitialPadding = InitialPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)

/**
 * Sets the padding of the sides given; the other sides keep theirs.
 */
fun applyPadding(
    view: View,
    left: Int = view.paddingLeft,
    top: Int = view.paddingTop,
    right: Int = view.paddingRight,
    bottom: Int = view.paddingBottom
) = view.setPadding(left, top, right, bottom)

/**
 * Pads the view by the system bars' insets that reach it, on top of its own padding and the extra
 * given; block then gets the insets.
 */
fun applyInsets(
    view: View,
    left: Int = 0,
    top: Int = 0,
    right: Int = 0,
    bottom: Int = 0,
    block: (WindowInsetsCompat) -> Unit = {}
) {
    val initial = view.initialPadding()
    ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(
            initial.left + left + bars.left,
            initial.top + top + bars.top,
            initial.right + right + bars.right,
            initial.bottom + bottom + bars.bottom
        )
        block(insets)
        insets
    }
    ViewCompat.requestApplyInsets(view)
}

fun View.applyInsets(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) =
    applyInsets(this, left, top, right, bottom)
