@file:JvmName("IntExtensionsKt")

package sk.tb.ib.tatraandroid.common

import android.content.Context
import android.util.TypedValue

/**
 * This many dp as pixels on the context's display.
 */
fun Int.dpToPx(context: Context): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), context.resources.displayMetrics).toInt()

fun Int.toPx(context: Context): Int = dpToPx(context)

fun Int.dp(context: Context): Int = dpToPx(context)

fun Int.intd(context: Context): Int = dpToPx(context)
