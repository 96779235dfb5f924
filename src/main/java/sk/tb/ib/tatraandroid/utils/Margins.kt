package sk.tb.ib.tatraandroid.utils

import android.view.View
import android.view.ViewGroup

/**
 * Sets the margins given (pixels); the others stay.
 */
fun View.updateMargins(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.setMargins(left ?: params.leftMargin, top ?: params.topMargin, right ?: params.rightMargin, bottom ?: params.bottomMargin)
    layoutParams = params
}

fun View.setMargins(left: Int, top: Int, right: Int, bottom: Int) = updateMargins(left, top, right, bottom)

/**
 * Sets the padding of the sides given (pixels); the others stay.
 */
fun View.setInsets(left: Int = paddingLeft, top: Int = paddingTop, right: Int = paddingRight, bottom: Int = paddingBottom) =
    setPadding(left, top, right, bottom)

fun View.applyInsetPadding(top: Int = paddingTop, paddingBottom: Int = this.paddingBottom) =
    setPadding(paddingLeft, top, paddingRight, paddingBottom)

fun View.applyMargins(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) = updateMargins(left, top, right, bottom)
