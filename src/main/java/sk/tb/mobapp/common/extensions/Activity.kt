@file:JvmName("ActivityKt")

package sk.tb.mobapp.common.extensions

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import sk.tb.ib.tatraandroid.activity.base.BaseActivity

/**
 * The activity that shows this view.
 */
val View.activity: Activity
    get() = context.findActivity() ?: error("No activity for $this")

val View.baseActivity: BaseActivity
    get() = activity as BaseActivity

@JvmName("baseActivityOf")
fun View.getBaseActivity(): BaseActivity = baseActivity

val Fragment.activityRequired: Activity
    get() = requireActivity()

@JvmName("activityRequiredOf")
fun Fragment.getActivityRequired(): Activity = requireActivity()

val Fragment.baseActivityRequired: BaseActivity
    get() = requireActivity() as BaseActivity

@JvmName("baseActivityRequiredOf")
fun Fragment.getBaseActivityRequired(): BaseActivity = baseActivityRequired
