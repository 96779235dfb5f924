package sk.tb.ib.tatraandroid.utils

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.avast.android.dialogs.core.INegativeButtonDialogListener
import com.avast.android.dialogs.core.INeutralButtonDialogListener
import com.avast.android.dialogs.core.IPositiveButtonDialogListener
import sk.tb.ib.tatraandroid.R

/**
 * The app's message dialogs. A button press goes, with the dialog's request code, to the target
 * fragment or else to the activity, where it implements the dialog listener of that button.
 */
object TatraDialogHelper {

    /**
     * A dialog of a title, a message and up to three buttons, kept across recreation in its
     * arguments.
     */
    class MessageDialogFragment : DialogFragment() {

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val args = requireArguments()
            val requestCode = args.getInt(REQUEST_CODE)
            isCancelable = args.getBoolean(CANCELABLE)
            val builder = AlertDialog.Builder(requireContext())
                .setTitle(args.getCharSequence(TITLE))
                .setMessage(args.getCharSequence(MESSAGE))
            args.getCharSequence(POSITIVE)?.let { text ->
                builder.setPositiveButton(text) { _, _ -> listeners<IPositiveButtonDialogListener>().forEach { it.onPositiveButtonClicked(requestCode) } }
            }
            args.getCharSequence(NEGATIVE)?.let { text ->
                builder.setNegativeButton(text) { _, _ -> listeners<INegativeButtonDialogListener>().forEach { it.onNegativeButtonClicked(requestCode) } }
            }
            args.getCharSequence(NEUTRAL)?.let { text ->
                builder.setNeutralButton(text) { _, _ -> listeners<INeutralButtonDialogListener>().forEach { it.onNeutralButtonClicked(requestCode) } }
            }
            return builder.create()
        }

        @Suppress("DEPRECATION")
        private inline fun <reified T> listeners(): List<T> = listOfNotNull(targetFragment as? T ?: activity as? T)
    }

    private const val TITLE = "title"
    private const val MESSAGE = "message"
    private const val POSITIVE = "positive"
    private const val NEGATIVE = "negative"
    private const val NEUTRAL = "neutral"
    private const val REQUEST_CODE = "request_code"
    private const val CANCELABLE = "cancelable"

    @Suppress("DEPRECATION")
    private fun open(
        fragmentManager: FragmentManager,
        target: Fragment?,
        requestCode: Int,
        title: CharSequence?,
        message: CharSequence?,
        positive: CharSequence?,
        negative: CharSequence?,
        neutral: CharSequence? = null,
        cancelable: Boolean = true,
        tag: String? = null
    ) {
        if (fragmentManager.isStateSaved) return
        MessageDialogFragment().apply {
            arguments = Bundle().apply {
                putCharSequence(TITLE, title)
                putCharSequence(MESSAGE, message)
                putCharSequence(POSITIVE, positive)
                putCharSequence(NEGATIVE, negative)
                putCharSequence(NEUTRAL, neutral)
                putInt(REQUEST_CODE, requestCode)
                putBoolean(CANCELABLE, cancelable)
            }
            target?.let { setTargetFragment(it, requestCode) }
        }.show(fragmentManager, tag ?: MessageDialogFragment::class.java.name)
    }

    private fun Any.context(): Context = if (this is Fragment) requireContext() else this as Context

    /**
     * A dialog with the buttons given (null for none).
     */
    @JvmStatic
    fun showDialog(
        activity: Context,
        fragmentManager: FragmentManager,
        fragment: Fragment?,
        requestCode: Int,
        title: String?,
        message: CharSequence?,
        positiveButton: String?,
        negativeButton: String?
    ) = open(fragmentManager, fragment, requestCode, title, message, positiveButton, negativeButton)

    @JvmStatic
    fun showDialog(
        activity: Context,
        fragmentManager: FragmentManager,
        fragment: Fragment?,
        requestCode: Int,
        title: String?,
        message: CharSequence?,
        positiveButton: String?,
        negativeButton: String?,
        neutralButton: String?,
        cancelable: Boolean
    ) = open(fragmentManager, fragment, requestCode, title, message, positiveButton, negativeButton, neutralButton, cancelable)

    /**
     * As showDialog, shown under the tag.
     */
    @JvmStatic
    fun showDialog(
        activity: Context,
        fragmentManager: FragmentManager,
        fragment: Fragment?,
        requestCode: Int,
        title: String?,
        message: CharSequence?,
        positiveButton: String?,
        negativeButton: String?,
        tag: String?
    ) = open(fragmentManager, fragment, requestCode, title, message, positiveButton, negativeButton, tag = tag)

    @JvmStatic
    fun show(
        activity: Context,
        fragmentManager: FragmentManager,
        fragment: Fragment?,
        requestCode: Int,
        title: String?,
        message: CharSequence?,
        positiveButton: String?,
        negativeButton: String?
    ) = open(fragmentManager, fragment, requestCode, title, message, positiveButton, negativeButton)

    @JvmStatic
    @JvmOverloads
    fun showConfirmDialog(
        activity: Context,
        fragmentManager: FragmentManager,
        listener: Fragment?,
        requestCode: Int,
        title: String?,
        message: CharSequence?,
        positiveButtonLabel: String?,
        negativeButtonLabel: String?,
        tag: String? = null
    ) = open(fragmentManager, listener, requestCode, title, message, positiveButtonLabel, negativeButtonLabel, tag = tag)

    @JvmStatic
    fun showQuestionDialog(
        activity: Context,
        fragmentManager: FragmentManager,
        fragment: Fragment?,
        requestCode: Int,
        title: String?,
        message: CharSequence?,
        positiveButton: String?,
        negativeButton: String?
    ) = open(fragmentManager, fragment, requestCode, title, message, positiveButton, negativeButton)

    /**
     * An information with an OK button.
     */
    @JvmStatic
    fun showInfoDialog(context: Any, fragmentManager: FragmentManager, message: CharSequence?) =
        open(fragmentManager, null, 0, null, message, context.context().getString(R.string.ok), null)

    @JvmStatic
    fun showInfoDialog(
        activity: Context,
        fragmentManager: FragmentManager,
        fragment: Fragment?,
        requestCode: Int,
        title: String?,
        message: CharSequence?,
        positiveButton: String?,
        negativeButton: String?,
        neutralButton: String?,
        cancelable: Boolean
    ) = open(fragmentManager, fragment, requestCode, title, message, positiveButton, negativeButton, neutralButton, cancelable)

    /**
     * An error message under the error title, with an OK button.
     */
    @JvmStatic
    fun showErrorDialog(context: Any, fragmentManager: FragmentManager, message: CharSequence?) {
        val ctx = context.context()
        open(fragmentManager, null, 0, ctx.getString(R.string.error), message, ctx.getString(R.string.ok), null)
    }

    @JvmStatic
    fun showError(context: Any, fragmentManager: FragmentManager, message: CharSequence?) = showErrorDialog(context, fragmentManager, message)

    @JvmStatic
    fun showFragmentDialog(context: Any, fragmentManager: FragmentManager, message: CharSequence?) = showErrorDialog(context, fragmentManager, message)

    @JvmStatic
    fun showBlockDialog(context: Any, fragmentManager: FragmentManager, message: CharSequence?) = showErrorDialog(context, fragmentManager, message)

    @JvmStatic
    fun showMessage(context: Any, fragmentManager: FragmentManager, message: CharSequence?) = showInfoDialog(context, fragmentManager, message)

    @JvmStatic
    fun showMessageDialog(context: Any, fragmentManager: FragmentManager, message: CharSequence?) = showInfoDialog(context, fragmentManager, message)
}
