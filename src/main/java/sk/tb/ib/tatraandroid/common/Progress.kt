package sk.tb.ib.tatraandroid.common

import android.app.Activity
import android.app.ProgressDialog
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * The progress dialog that each activity shows, at most one.
 */
@Suppress("DEPRECATION")
private val progressDialogs = WeakHashMap<Activity, WeakReference<ProgressDialog>>()

/**
 * Shows the progress dialog with the message, or changes the message of the one shown.
 */
@Suppress("DEPRECATION")
fun Activity.showLoadingDialog(message: CharSequence?) {
    if (isFinishing) return
    val dialog = progressDialogs[this]?.get()
        ?: ProgressDialog(this).apply { setCancelable(false) }.also { progressDialogs[this] = WeakReference(it) }
    dialog.setMessage(message)
    if (!dialog.isShowing) dialog.show()
}

fun Activity.showLoadingDialog(@StringRes message: Int) = showLoadingDialog(getString(message))

fun Fragment.showLoadingDialog(@StringRes message: Int) = requireActivity().showLoadingDialog(message)

fun showProgressDialog(activity: Activity, message: CharSequence?) = activity.showLoadingDialog(message)

/**
 * Closes the progress dialog.
 */
fun Activity.dismissDialog() {
    progressDialogs.remove(this)?.get()?.dismiss()
}

fun Activity.dismissProgressDialog() = dismissDialog()

/**
 * Sets the screen's brightness (0 to 1; a negative value gives it back to the system).
 */
fun Activity.setScreenBrightness(brightness: Float) {
    window.attributes = window.attributes.apply { screenBrightness = brightness }
}

fun Activity.closeProgress() = dismissDialog()

/**
 * The progress dialog with the message (BaseActivity has its own).
 */
fun Activity.showProgress(@StringRes message: Int) = showLoadingDialog(message)
