package sk.tb.ib.tatraandroid.common

import android.view.View
import android.view.ViewGroup

/**
 * The views directly in this group, in order.
 */
fun ViewGroup.childViews(): List<View> = (0 until childCount).map { getChildAt(it) }
