package sk.tb.ib.tatraandroid.common

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import sk.tb.ib.tatraandroid.utils.DynamicUIHelper
import sk.tb.ib.tatraandroid.utils.MarginConfiguration

fun createMargins(left: Int, top: Int, right: Int, bottom: Int): MarginConfiguration = MarginConfiguration(left, top, right, bottom)

fun createDivider(context: Context): View = DynamicUIHelper.createDivider(context, MarginConfiguration(0, 0, 0, 0))

/**
 * A row as wide as its parent, as high as its content.
 */
fun rowLayoutParams(): LinearLayout.LayoutParams =
    LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)

/**
 * An empty row of the height in dp.
 */
fun Context.spacer(dp: Int): View = DynamicUIHelper.createSpacer(this, dp)

fun Context.divider(): View = createDivider(this)
