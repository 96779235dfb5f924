@file:JvmName("ViewTreeKt")

package sk.tb.mobapp.common.extensions

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

fun View.getViewsRecursive(): List<View> = viewsRecursive

/**
 * The fragment shown in the activity's content when it is of the type.
 */
inline fun <reified T : Fragment> FragmentActivity.getCurrentFragment(): T? = currentFragment as? T

fun Fragment.getContextRequired() = requireContext()
