@file:JvmName("ViewActivityKt")

package sk.tb.mobapp.common.extensions

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment

/**
 * The activity that shows this view.
 */
val View.activity: Activity
    get() = context.findActivity() ?: error("No activity for $this")

val Fragment.activityRequired: Activity
    get() = requireActivity()
