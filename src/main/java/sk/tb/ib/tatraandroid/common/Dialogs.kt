package sk.tb.ib.tatraandroid.common

import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.snackbar.Snackbar
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.api.ApiErrorTranslator
import sk.tb.ib.tatraandroid.utils.TatraDialogHelper

/**
 * A dialog button: its label and what it does in the activity that shows the dialog.
 */
typealias DialogButton = Pair<Int, (FragmentActivity) -> Unit>

fun dialogButton(@StringRes text: Int, action: (FragmentActivity) -> Unit): DialogButton = text to action

fun dialogAction(@StringRes text: Int, action: (FragmentActivity) -> Unit): DialogButton = text to action

fun dialogButtonRes(@StringRes text: Int, action: (FragmentActivity) -> Unit): DialogButton = text to action

infix fun Int.toAction(action: () -> Unit): DialogButton = this to { _: FragmentActivity -> action() }

/**
 * Shows a message with up to two buttons; a button runs its action, then the dialog closes.
 * Some screens name the positive button button or positiveAction.
 */
fun FragmentActivity.showDialog(
    title: CharSequence?,
    message: CharSequence?,
    cancelable: Boolean = true,
    positiveButton: DialogButton? = null,
    negativeButton: DialogButton? = null,
    button: DialogButton? = null,
    positiveAction: DialogButton? = null
) {
    if (isFinishing) return
    val builder = AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(cancelable)
    (positiveButton ?: button ?: positiveAction)?.let { (text, action) -> builder.setPositiveButton(text) { _, _ -> action(this) } }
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

/**
 * The OK button that only closes the dialog.
 */
private val okButton: DialogButton = R.string.ok to { _: FragmentActivity -> }

/**
 * A message with one button (OK unless given).
 */
fun FragmentActivity.showMessageDialog(
    title: CharSequence?,
    message: CharSequence?,
    cancelable: Boolean = true,
    positiveButton: DialogButton? = null
) = showDialog(title, message, cancelable, positiveButton ?: okButton)

fun FragmentActivity.showMessageDialog(
    @StringRes title: Int,
    @StringRes message: Int,
    cancelable: Boolean = true,
    positiveButton: DialogButton? = null
) = showMessageDialog(getString(title), getString(message), cancelable, positiveButton)

/**
 * A message whose one button goes, with the request code, to the dialog listeners.
 */
fun FragmentActivity.showMessageDialog(requestCode: Int, title: String?, message: CharSequence?, positiveButton: String?) =
    showDialog(requestCode, title, message, positiveButton)

fun showMessageDialog(
    activity: FragmentActivity,
    title: CharSequence?,
    message: CharSequence?,
    positiveButton: DialogButton? = null
) = activity.showMessageDialog(title, message, true, positiveButton)

fun showMessageDialog(activity: FragmentActivity, message: CharSequence?) = activity.showMessageDialog(null, message)

/**
 * An information with one button (OK unless given as ok or positiveButton). addReport asks for no
 * more than that: this dialog offers no report.
 */
fun FragmentActivity.showInfoDialog(
    title: CharSequence?,
    message: CharSequence?,
    addReport: Boolean = false,
    ok: DialogButton? = null,
    positiveButton: DialogButton? = null,
    btnPositive: DialogButton? = null
) = showMessageDialog(title, message, true, ok ?: positiveButton ?: btnPositive)

fun FragmentActivity.showInfoDialog(message: CharSequence?) = showMessageDialog(null, message)

/**
 * An information whose button is given by its text.
 */
fun FragmentActivity.showInfoDialog(title: CharSequence?, message: CharSequence?, positiveButton: Pair<String, () -> Unit>) {
    if (isFinishing) return
    AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveButton.first) { _, _ -> positiveButton.second() }
        .show()
}

/**
 * An information whose one button goes, with the request code, to the dialog listeners.
 */
fun FragmentActivity.showInfoDialog(
    requestCode: Int,
    title: String?,
    message: CharSequence?,
    positiveButton: String?,
    cancelable: Boolean = true
) = showDialog(requestCode, title, message, positiveButton, null, cancelable)

/**
 * An information with OK; successCallback runs when it is confirmed.
 */
fun showInfoDialog(context: FragmentActivity, title: String?, message: String?, successCallback: () -> Unit) =
    context.showMessageDialog(title, message, true, R.string.ok to { _: FragmentActivity -> successCallback() })

/**
 * A question with two buttons (positiveCallback and negativeCallback are the same buttons under
 * the names that some screens use).
 */
fun FragmentActivity.showConfirmDialog(
    @StringRes title: Int,
    @StringRes message: Int,
    positiveButton: DialogButton? = null,
    negativeButton: DialogButton? = null,
    positiveCallback: DialogButton? = null,
    negativeCallback: DialogButton? = null
) = showDialog(title, message, true, positiveButton ?: positiveCallback, negativeButton ?: negativeCallback)

/**
 * A question whose buttons go, with the request code, to the dialog listeners.
 */
fun FragmentActivity.showConfirmDialog(
    requestCode: Int,
    title: String?,
    message: CharSequence?,
    positiveButton: String?,
    negativeButton: String? = null,
    cancelable: Boolean = true
) = showDialog(requestCode, title, message, positiveButton, negativeButton, cancelable)

fun Fragment.showConfirmDialog(
    requestCode: Int,
    title: String?,
    message: CharSequence?,
    positiveButton: String?,
    negativeButton: String? = null,
    cancelable: Boolean = true
) = showDialog(requestCode, title, message, positiveButton, negativeButton, cancelable)

fun showConfirmDialog(
    fragment: Fragment,
    requestCode: Int,
    message: CharSequence?,
    positiveButton: String?,
    negativeButton: String?,
    title: String?,
    cancelable: Boolean
) = fragment.showConfirmDialog(requestCode, title, message, positiveButton, negativeButton, cancelable)

/**
 * Shows the bottom sheet (or other dialog fragment) over this activity.
 */
fun FragmentActivity.showBottomSheet(sheet: DialogFragment) {
    if (!supportFragmentManager.isStateSaved) sheet.show(supportFragmentManager, sheet.javaClass.name)
}

fun Fragment.showBottomSheet(sheet: DialogFragment) = showDialog(sheet)

@JvmName("showBottomSheetIn")
fun showBottomSheet(activity: FragmentActivity, sheet: DialogFragment) = activity.showBottomSheet(sheet)

/**
 * A dialog button given by its text.
 */
typealias TextDialogButton = Pair<String?, (FragmentActivity) -> Unit>

fun dialogButtons(text: String?, action: (FragmentActivity) -> Unit): List<TextDialogButton> = listOf(text to action)

fun dialogButton(text: String?, action: (FragmentActivity) -> Unit): TextDialogButton = text to action

/**
 * A choice of two buttons (btnPositive, btnCancel); with closeOnAction false the dialog stays open
 * after a button's action.
 */
fun FragmentActivity.showChoiceDialog(
    title: CharSequence?,
    message: CharSequence?,
    btnPositive: TextDialogButton,
    btnCancel: TextDialogButton,
    closeOnAction: Boolean = true
) {
    if (isFinishing) return
    val dialog = AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(btnPositive.first, null)
        .setNegativeButton(btnCancel.first, null)
        .create()
    dialog.setOnShowListener {
        listOf(AlertDialog.BUTTON_POSITIVE to btnPositive, AlertDialog.BUTTON_NEGATIVE to btnCancel).forEach { (which, button) ->
            dialog.getButton(which).setOnClickListener {
                button.second(this)
                if (closeOnAction) dialog.dismiss()
            }
        }
    }
    dialog.show()
}

/**
 * Removes the screen's fragments from view (before a full-screen error).
 */
fun FragmentActivity.detachAllFragments() {
    if (supportFragmentManager.isStateSaved) return
    val transaction = supportFragmentManager.beginTransaction()
    supportFragmentManager.fragments.forEach { transaction.detach(it) }
    transaction.commit()
}

/**
 * The snackbar's action: runs the retry with the clicked view.
 */
fun snackRetryListener(retry: (View) -> Unit, snackbar: Snackbar): View.OnClickListener =
    View.OnClickListener { view ->
        retry(view)
        snackbar.dismiss()
    }

/**
 * An alert with the buttons given by their texts: positiveButton, or the list in the order
 * positive, negative, neutral. A button runs its action, then the dialog closes.
 */
fun FragmentActivity.showAlertDialog(
    title: CharSequence?,
    message: CharSequence?,
    cancelable: Boolean = true,
    positiveButton: TextDialogButton? = null,
    dialogButtonList: List<TextDialogButton>? = null
) {
    if (isFinishing) return
    val buttons = listOfNotNull(positiveButton) + dialogButtonList.orEmpty()
    val builder = AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(cancelable)
    buttons.getOrNull(0)?.let { (text, action) -> builder.setPositiveButton(text) { _, _ -> action(this) } }
    buttons.getOrNull(1)?.let { (text, action) -> builder.setNegativeButton(text) { _, _ -> action(this) } }
    buttons.getOrNull(2)?.let { (text, action) -> builder.setNeutralButton(text) { _, _ -> action(this) } }
    builder.show()
}

fun showAlertDialog(
    activity: FragmentActivity,
    title: CharSequence?,
    message: CharSequence?,
    cancelable: Boolean,
    positiveButton: DialogButton?,
    negativeButton: DialogButton?,
    neutralButton: DialogButton?
) = activity.showAlertDialog(
    title,
    message,
    cancelable,
    dialogButtonList = listOfNotNull(positiveButton, negativeButton, neutralButton).map { (text, action) -> activity.getString(text) to action }
)

/**
 * A question: actionTwo goes on, actionOneWithDismiss only closes the dialog (after its action).
 */
fun FragmentActivity.showConfirmationDialog(
    @StringRes title: Int,
    @StringRes message: Int,
    actionOneWithDismiss: DialogButton?,
    actionTwo: DialogButton?
) = showDialog(title, message, true, actionTwo, actionOneWithDismiss)

fun showConfirmationDialog(
    activity: FragmentActivity,
    requestCode: Int,
    title: String?,
    message: CharSequence?,
    positiveButton: String?,
    negativeButton: String?,
    cancelable: Boolean
) = activity.showDialog(requestCode, title, message, positiveButton, negativeButton, cancelable)

fun Fragment.showConfirmationDialog(
    requestCode: Int,
    title: String?,
    message: CharSequence?,
    positiveButton: String?,
    negativeButton: String? = null
) = showDialog(requestCode, title, message, positiveButton, negativeButton)

/**
 * A question before something that cannot be undone (a delete); the buttons go, with the request
 * code, to the dialog listeners.
 */
fun FragmentActivity.showDntConfirmationDialog(
    requestCode: Int,
    title: String?,
    body: CharSequence?,
    positiveButton: String?,
    negativeButton: String?
) = showDialog(requestCode, title, body, positiveButton, negativeButton)

/**
 * A dialog of two buttons, the first on the negative side, the second on the positive.
 */
fun FragmentActivity.showTwoButtonDialog(
    title: CharSequence?,
    message: CharSequence?,
    cancelable: Boolean,
    firstButton: DialogButton,
    secondButton: DialogButton
) = showDialog(title, message, cancelable, secondButton, firstButton)

fun FragmentActivity.showSimpleDialog(
    title: CharSequence?,
    message: CharSequence?,
    cancelable: Boolean = true,
    positiveButton: DialogButton? = null
) = showMessageDialog(title, message, cancelable, positiveButton)

/**
 * A question whose buttons go, with the request code, to the dialog listeners.
 */
fun FragmentActivity.showQuestionDialog(
    requestCode: Int,
    title: String?,
    message: CharSequence?,
    positiveButton: String?,
    negativeButton: String?,
    cancelable: Boolean = true
) = showDialog(requestCode, title, message, positiveButton, negativeButton, cancelable)

/**
 * The error, with Close and Retry; Retry runs the retry.
 */
fun FragmentActivity.showErrorWithRetry(e: Throwable?, retry: () -> Unit) = showChoiceDialog(
    title = getString(R.string.txt_error),
    message = ApiErrorTranslator.translateError(e, this, getString(R.string.txt_connection_error)),
    btnPositive = dialogButton(getString(R.string.btn_close)) {},
    btnCancel = dialogButton(getString(R.string.btn_retry)) { retry() }
)

fun FragmentActivity.showErrorRetry(e: Throwable?, retry: () -> Unit) = showErrorWithRetry(e, retry)

/**
 * A message with one button that runs its action.
 */
fun FragmentActivity.showDialogWithAction(@StringRes title: Int, @StringRes message: Int, action: DialogButton) =
    showDialog(title, message, true, action)

fun FragmentActivity.showDialogWithAction(
    title: CharSequence?,
    message: CharSequence?,
    cancelable: Boolean = true,
    positiveButton: TextDialogButton
) = showAlertDialog(title, message, cancelable, positiveButton)

/**
 * An error the user must acknowledge: it cannot be cancelled, and its button runs positive.
 * Logging out is left to positive (the one caller passes shouldLogout = false and logs out
 * there).
 */
fun FragmentActivity.showCriticalErrorDialog(
    @StringRes title: Int,
    @StringRes message: Int,
    shouldLogout: Boolean = false,
    positive: DialogButton
) = showDialog(title, message, false, positive)

fun FragmentActivity.showSheet(sheet: DialogFragment) = showBottomSheet(sheet)

/**
 * Closes the dialogs shown over this activity, the progress dialog too.
 */
fun FragmentActivity.dismissDialogs() {
    supportFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismissAllowingStateLoss() }
    dismissDialog()
}

/**
 * A success whose button goes, with the request code, to the dialog listeners.
 */
fun FragmentActivity.showSuccessDialog(
    requestCode: Int,
    title: String?,
    message: CharSequence?,
    positiveButton: String?,
    cancelable: Boolean = true
) = showDialog(requestCode, title, message, positiveButton, null, cancelable)

fun Fragment.showRetryErrorDialog(e: Throwable?, retry: () -> Unit) = requireActivity().showErrorWithRetry(e, retry)

fun FragmentActivity.showErrorAndRetry(e: Throwable?, retry: () -> Unit) = showErrorWithRetry(e, retry)

fun FragmentActivity.showDialogWithButton(
    title: CharSequence?,
    message: CharSequence?,
    setCancelable: Boolean = true,
    positiveButton: TextDialogButton
) = showAlertDialog(title, message, setCancelable, positiveButton)

/**
 * The server's error, with Close (onClose) and Retry (onRetry).
 */
fun FragmentActivity.showApiErrorDialog(e: Throwable?, onClose: () -> Unit, onRetry: () -> Unit) = showChoiceDialog(
    title = getString(R.string.txt_error),
    message = ApiErrorTranslator.translateError(e, this, getString(R.string.txt_connection_error)),
    btnPositive = dialogButton(getString(R.string.btn_close)) { onClose() },
    btnCancel = dialogButton(getString(R.string.btn_retry)) { onRetry() }
)

fun FragmentActivity.showActionDialog(
    title: CharSequence?,
    message: CharSequence?,
    cancelable: Boolean,
    positiveButton: DialogButton,
    negativeButton: DialogButton? = null
) = showDialog(title, message, cancelable, positiveButton, negativeButton)

/**
 * A question with OK and Cancel whose buttons go, with the request code, to this fragment's
 * dialog listeners.
 */
fun Fragment.createOkCancelDialog(requestCode: Int, title: String?, message: CharSequence?, okButton: String?, cancelButton: String?) =
    showDialog(requestCode, title, message, okButton, cancelButton)

fun FragmentActivity.actionDialog(
    title: CharSequence?,
    message: CharSequence?,
    cancellable: Boolean = true,
    positiveButton: TextDialogButton,
    negativeButton: TextDialogButton? = null
) = showAlertDialog(title, message, cancellable, dialogButtonList = listOfNotNull(positiveButton, negativeButton))

/**
 * A dialog whose buttons go, with the request code, to this activity's dialog listeners.
 */
fun FragmentActivity.dialog(
    requestCode: Int,
    title: String?,
    message: CharSequence?,
    positiveButton: String?,
    negativeButton: String? = null,
    cancelable: Boolean = true
) = showDialog(requestCode, title, message, positiveButton, negativeButton, cancelable)

/**
 * The overdraft question; its buttons go, with the request code, to the dialog listeners.
 */
fun FragmentActivity.showOverdraftDialog(
    requestCode: Int,
    title: String?,
    message: CharSequence?,
    positiveButton: String?,
    negativeButton: String?,
    cancelable: Boolean
) = showDialog(requestCode, title, message, positiveButton, negativeButton, cancelable)
