package sk.tb.ib.tatraandroid.common

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import sk.tb.ib.tatraandroid.utils.TatraDialogHelper

/**
 * A dialog button: its label and what it does in the activity that shows the dialog.
 */
typealias DialogButton = Pair<Int, (FragmentActivity) -> Unit>

fun dialogButton(@StringRes text: Int, action: (FragmentActivity) -> Unit): DialogButton = text to action

fun dialogAction(@StringRes text: Int, action: (FragmentActivity) -> Unit): DialogButton = text to action

infix fun Int.toAction(action: () -> Unit): DialogButton = this to { _: FragmentActivity -> action() }

/**
 * Shows a message with up to two buttons; a button runs its action, then the dialog closes.
 */
fun FragmentActivity.showDialog(
    title: CharSequence?,
    message: CharSequence?,
    cancelable: Boolean = true,
    positiveButton: DialogButton? = null,
    negativeButton: DialogButton? = null
) {
    if (isFinishing) return
    val builder = AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(cancelable)
    positiveButton?.let { (text, action) -> builder.setPositiveButton(text) { _, _ -> action(this) } }
    negativeButton?.let { (text, action) -> builder.setNegativeButton(text) { _, _ -> action(this) } }
    builder.show()
}

fun FragmentActivity.showDialog(
    @StringRes title: Int,
    @StringRes message: Int,
    cancelable: Boolean = true,
    positiveButton: DialogButton? = null,
    negativeButton: DialogButton? = null
) = showDialog(getString(title), getString(message), cancelable, positiveButton, negativeButton)

/**
 * Shows the dialog fragment over this fragment.
 */
fun Fragment.showDialog(dialog: DialogFragment) {
    if (!childFragmentManager.isStateSaved) dialog.show(childFragmentManager, dialog.javaClass.name)
}

/**
 * Shows a message whose buttons go, with the request code, to this activity's dialog listeners
 * (IPositiveButtonDialogListener, INegativeButtonDialogListener).
 */
fun FragmentActivity.showDialog(
    requestCode: Int,
    title: String?,
    message: CharSequence?,
    positiveButton: String?,
    negativeButton: String? = null,
    cancelable: Boolean = true
) = TatraDialogHelper.showDialog(this, supportFragmentManager, null, requestCode, title, message, positiveButton, negativeButton, null, cancelable)

@JvmName("showDialogFor")
fun showDialog(
    activity: FragmentActivity,
    requestCode: Int,
    title: String?,
    message: CharSequence?,
    positiveButton: String?,
    negativeButton: String? = null,
    cancelable: Boolean = true
) = activity.showDialog(requestCode, title, message, positiveButton, negativeButton, cancelable)

/**
 * As the activity's form; the buttons go to this fragment's dialog listeners.
 */
fun Fragment.showDialog(
    requestCode: Int,
    title: String?,
    message: CharSequence?,
    positiveButton: String?,
    negativeButton: String? = null,
    cancelable: Boolean = true
) = TatraDialogHelper.showDialog(requireContext(), parentFragmentManager, this, requestCode, title, message, positiveButton, negativeButton, null, cancelable)
