@file:JvmName("FragmentKt")

package sk.tb.mobapp.common.extensions

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import sk.tb.ib.tatraandroid.utils.TatraDialogHelper

fun Fragment.string(@StringRes id: Int, vararg args: Any?): String = getString(id, *args)

fun Fragment.color(id: Int): Int = requireContext().color(id)

/**
 * The fragment that fills the activity's content.
 */
val FragmentActivity.currentFragment: Fragment?
    get() = supportFragmentManager.findFragmentById(android.R.id.content)

/**
 * Puts the fragment in the activity's content, on the back stack if asked; gives it back, or null
 * when the activity's state is already saved.
 */
fun FragmentActivity.replaceFragment(fragment: Fragment, addToBackStack: Boolean): Fragment? {
    if (supportFragmentManager.isStateSaved) return null
    val transaction = supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment)
    if (addToBackStack) transaction.addToBackStack(fragment.javaClass.name)
    transaction.commit()
    return fragment
}

fun FragmentActivity.replaceFragment(fragmentClass: Class<out Fragment>, args: Bundle?, addToBackStack: Boolean): Fragment? =
    replaceFragment(supportFragmentManager.fragmentFactory.instantiate(classLoader, fragmentClass.name).apply { arguments = args }, addToBackStack)

/**
 * Goes one fragment back, or closes the activity when none is left.
 */
fun FragmentActivity?.goToBack() {
    this ?: return
    if (supportFragmentManager.backStackEntryCount > 0) supportFragmentManager.popBackStack() else finish()
}

/**
 * A dialog of up to two buttons; they go, with the type as request code, to this fragment's
 * dialog listeners.
 */
fun Fragment.dialog(
    type: Int = 0,
    title: String?,
    message: String?,
    firstButtonText: String?,
    secondButtonText: String? = null,
    cancelable: Boolean = true
) = TatraDialogHelper.showDialog(requireContext(), parentFragmentManager, this, type, title, message, firstButtonText, secondButtonText, null, cancelable)
