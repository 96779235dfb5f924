/*
 * Turns throwables into error text for the user and shows it in dialogs, snackbars and error
 * fragments for activities, fragments and bottom sheets. Most paths send the throwable through
 * ApiErrorTranslator to get the text, then pass it to ErrorDialogFragment or to an activity
 * dialog. Some variants delegate to others: showError goes through showErrorInFragment, and the
 * fragment errorRetryDialog goes through the activity one. No state is shared between calls.
 */
package sk.tb.ib.tatraandroid.common

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.api.ApiErrorTranslator
import sk.tb.ib.tatraandroid.fragment.ProjectBaseFragment
import sk.tb.ib.tatraandroid.fragment.dialog.ErrorDialogFragment
import sk.tb.ib.tatraandroid.view.iface.IErrorable
import sk.tb.mobapp.common.extensions.baseActivityRequired
import sk.tb.mobapp.common.extensions.string

/**
 * The close button calls finish on its callback's argument, so dismissing the error also leaves
 * the screen; a null throwable is passed to the translator as it is.
 */
fun showErrorAndClose(baseActivity: BaseActivity, th: Throwable?) {
    baseActivity.showInfoDialog(
        title = baseActivity.getString(R.string.txt_error),
        message = ApiErrorTranslator.translateError(
            th,
            baseActivity,
            baseActivity.getString(R.string.txt_connection_error)
        ), btnPositive = dialogButtonRes(R.string.btn_close) { it.finish() }
    )
}

fun showError(fragment: ProjectBaseFragment, th: Throwable?) {
    val message = ApiErrorTranslator.translateError(
        th, fragment.requireActivity(), fragment.getString(
            R.string.txt_connection_error
        )
    )
    // Because th is non-null, showErrorInFragment translates again, using the text already
    // translated here as its message argument.
    fragment.showErrorInFragment(th, message)
}

fun showErrorWithFields(fragment: ProjectBaseFragment, th: Throwable, fields: List<String?>) {
    val message = ApiErrorTranslator.translateErrorForFields(
        th, fragment.requireActivity(), fragment.getString(
            R.string.txt_connection_error
        ), fields
    )
    // translateErrorForFields can return null, and the connection-error text is shown in that
    // case.
    fragment.showErrorInFragment(th, message ?: fragment.getString(R.string.txt_connection_error))
}

/**
 * The error as the user reads it, as errorMessage(throwable, context) gives it.
 */
@JvmName("errorMessageOf")
fun Throwable?.errorMessage(context: Context): String = errorMessage(this, context)

fun Throwable?.toErrorMessage(context: Context): String = errorMessage(this, context)

fun errorMessage(throwable: Throwable?, context: Context) : String {
    // A null throwable skips the translator and yields the connection-error text.
    throwable ?: return context.string(R.string.txt_connection_error)
    return ApiErrorTranslator.translateError(
        throwable, context, context.string(
            R.string.txt_connection_error
        )
    )
}

fun BaseActivity.errorRetryDialog(
        e: Throwable? = null,
        onClose: () -> Unit = {},
        onRetry: () -> Unit) {
    // Close sits on the positive button and Retry on the cancel button, so onClose and onRetry map
    // to those two actions.
    showChoiceDialog(
        title = string(R.string.txt_error),
        message = errorMessage(e, this),
        btnPositive = dialogButton(string(R.string.btn_close)) { onClose() },
        btnCancel = dialogButton(string(R.string.btn_retry)) { onRetry() },
        closeOnAction = true
    )
}

fun ProjectBaseFragment.errorRetryDialog(
    e: Throwable? = null,
    onClose: () -> Unit = {},
    onRetry: () -> Unit) {
    baseActivityRequired.errorRetryDialog(e, onClose, onRetry)
}

fun ViewGroup.showRetrySnackbar(f: (View) -> Unit) {
    val txtError = string(R.string.txt_retry_error)
    val txtRetry = string(R.string.btn_retry)
    Snackbar.make(this, txtError, Snackbar.LENGTH_LONG).apply {
        // The retry action gets both f and the snackbar itself through snackRetryListener.
        setAction(txtRetry, snackRetryListener(f, this))
    }.show()
}

fun BaseActivity.errorWithOkDialog(message: String) {
    showInfoDialog(
        title = getString(R.string.txt_error)
        , message = message
        , btnPositive = dialogButtonRes(R.string.btn_ok) { /* do nothing */ }
    )
}

fun AppCompatActivity.showValidationErrors(
    fields: Map<String, Any?>?,
    throwable: Throwable?
) {
    val validationErrors = ApiErrorTranslator.getValidationErrors(throwable)
    // isFocused stays true until the first matching non-null view takes focus, so focus goes to
    // the first field, in validationErrors order, that has a view.
    var isFocused = true
    val message: String? = if (fields != null) {
        validationErrors.forEach {
            if (fields.containsKey(it.property)) {
                @Suppress("UNCHECKED_CAST")
                val view = fields[it.property] as IErrorable?
                if (isFocused && view != null) {
                    (view as View).requestFocus()
                    isFocused = false
                }
                // Each matching view is marked as in error, not only the focused one.
                view?.setError(true)
            }
        }
        // The field-aware text is tried first with all field names; if it gives null, the general
        // translation is used.
        ApiErrorTranslator.translateErrorForFields(
            throwable,
            this,
            getString(R.string.txt_connection_error),
            fields.keys.toList()
        )
            ?: ApiErrorTranslator.translateError(
                throwable,
                this,
                getString(R.string.txt_connection_error)
            )
    } else {
        ApiErrorTranslator.translateError(
            throwable,
            this,
            getString(R.string.txt_connection_error)
        )
    }
    ErrorDialogFragment.show(
        this,
        supportFragmentManager,
        message!!,
        null,
        throwable
    )
}

fun FragmentActivity.showErrorFragment(th: Throwable?) {
    // Fragments are detached before the error dialog is shown, and all three showErrorFragment
    // variants keep this order.
    detachAllFragments()
    ErrorDialogFragment.show(
        this,
        supportFragmentManager,
        ApiErrorTranslator.translateError(
            th,
            this,
            getString(R.string.txt_connection_error)
        ),
        null,
        th
    )
}

fun FragmentActivity.showErrorFragmentWithCode(th: Throwable?, errorCode: Int) {
    detachAllFragments()
    ErrorDialogFragment.showWithCode(
        this,
        supportFragmentManager,
        ApiErrorTranslator.translateError(
            th,
            this,
            getString(R.string.txt_connection_error)
        ),
        null,
        th,
        errorCode
    )
}

fun FragmentActivity.showErrorFragmentWithTitle(th: Throwable?, title: String?, errorCode: Int) {
    detachAllFragments()
    // A non-null title replaces the connection-error text as translateError's third argument,
    // while the dialog's fourth argument stays null as in the other variants.
    ErrorDialogFragment.showWithCode(
        this,
        supportFragmentManager,
        ApiErrorTranslator.translateError(
            th,
            this,
            title ?: getString(R.string.txt_connection_error)
        ),
        null,
        th,
        errorCode
    )
}

fun BottomSheetDialogFragment.showErrorInBottomSheet(th: Throwable?, message: String) {
    // Takes the fragment manager from requireFragmentManager rather than the parentFragmentManager
    // that showErrorInFragment uses.
    ErrorDialogFragment.show(
        requireActivity(),
        requireFragmentManager(),
        th?.let {
            ApiErrorTranslator.translateError(
                it,
                requireActivity(),
                message
            )
        } ?: message,
        null,
        th
    )
}

fun ProjectBaseFragment.showErrorInFragment(th: Throwable? = null, message: String) {
    ErrorDialogFragment.show(
        requireActivity(),
        parentFragmentManager,
        th?.let {
            // When th is null, message is shown unchanged; otherwise it becomes the translator's
            // third argument.
            ApiErrorTranslator.translateError(
                it,
                requireActivity(),
                message
            )
        } ?: message,
        null,
        th
    )
}
