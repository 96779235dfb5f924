package sk.tb.ib.tatraandroid.common

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.api.ApiErrorTranslator

/**
 * Shows the error as the user reads it (translated from the server's answer) under the error
 * title, with an OK button.
 */
fun FragmentActivity.showErrorDialog(throwable: Throwable?) =
    showErrorDialog(ApiErrorTranslator.translate(throwable, this, getString(R.string.general_error)))

fun FragmentActivity.showErrorDialog(message: String?) =
    showDialog(getString(R.string.error), message, true, dialogButton(R.string.ok) {})

fun Fragment.showErrorDialog(throwable: Throwable?) = requireActivity().showErrorDialog(throwable)

/**
 * The error's translation, or the message when the error has none.
 */
fun Fragment.showErrorDialog(throwable: Throwable?, message: String?) =
    requireActivity().showErrorDialog(ApiErrorTranslator.translate(throwable, requireContext(), message))

@JvmName("showErrorDialogIn")
fun showErrorDialog(activity: FragmentActivity, throwable: Throwable?) = activity.showErrorDialog(throwable)

@JvmName("showErrorMessageIn")
fun showErrorDialog(activity: FragmentActivity, message: String?) = activity.showErrorDialog(message)

/**
 * Hides the progress dialog of the app's screen.
 */
fun Activity.hideProgress() {
    (this as? BaseActivity)?.hideProgress()
}

fun Activity.hideProgressDialog() = hideProgress()

@JvmName("hideProgressDialogOf")
fun hideProgressDialog(activity: Activity) = activity.hideProgress()

fun Activity.dismissProgress() = hideProgress()
