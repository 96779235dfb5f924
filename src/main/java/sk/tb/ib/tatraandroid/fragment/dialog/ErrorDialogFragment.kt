package sk.tb.ib.tatraandroid.fragment.dialog

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.avast.android.dialogs.core.BaseDialogFragment
import com.avast.android.dialogs.core.INegativeButtonDialogListener
import sk.tb.ib.tatraandroid.R

/**
 * An error's message with one button (OK unless a text is given) that closes it. Closing tells
 * the target fragment's or the activity's INegativeButtonDialogListener with the request code, so
 * that a screen can end when its error is dismissed. The throwable, when given, is logged.
 */
class ErrorDialogFragment : BaseDialogFragment() {

    override fun build(builder: Builder): Builder {
        val args = requireArguments()
        builder.setMessage(args.getString(MESSAGE))
        val close = { _: android.view.View? ->
            getDialogListeners(INegativeButtonDialogListener::class.java).forEach {
                it.onNegativeButtonClicked(mRequestCode)
            }
            dismiss()
        }
        val button = args.getString(BUTTON)
        if (button != null) builder.setNegativeButton(button, close) else builder.setNegativeButton(R.string.general_ok, close)
        return builder
    }

    companion object {
        private const val TAG = "error_dialog"
        private const val MESSAGE = "message"
        private const val BUTTON = "button"

        @JvmStatic
        fun show(context: Context?, manager: FragmentManager?, message: String?, button: String?, throwable: Throwable?) =
            showWithRequestCode(context, manager, message, button, throwable, 0)

        @JvmStatic
        fun showError(context: Context?, manager: FragmentManager?, message: String?, button: String?, throwable: Throwable?) =
            show(context, manager, message, button, throwable)

        @JvmStatic
        fun showWithCode(context: Context?, manager: FragmentManager?, message: String?, button: String?, throwable: Throwable?, requestCode: Int) =
            showWithRequestCode(context, manager, message, button, throwable, requestCode)

        @JvmStatic
        fun showWithRequestCode(
            context: Context?, manager: FragmentManager?, message: String?, button: String?,
            throwable: Throwable?, requestCode: Int
        ): ErrorDialogFragment? = create(message, button, throwable, requestCode, null, manager)

        /**
         * The fragment hears the dialog's close as its target.
         */
        @JvmStatic
        fun showErrorForResult(
            fragment: Fragment, manager: FragmentManager?, message: String?, button: String?,
            throwable: Throwable?, requestCode: Int
        ): ErrorDialogFragment? = create(message, button, throwable, requestCode, fragment, manager)

        @Suppress("DEPRECATION")
        private fun create(
            message: String?, button: String?, throwable: Throwable?, requestCode: Int, target: Fragment?,
            manager: FragmentManager?
        ): ErrorDialogFragment? {
            if (manager == null || manager.isStateSaved) return null
            throwable?.let { Log.w(TAG, message, it) }
            return ErrorDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(MESSAGE, message)
                    putString(BUTTON, button)
                    putInt(ARG_REQUEST_CODE, requestCode)
                }
                target?.let { setTargetFragment(it, requestCode) }
                show(manager, TAG)
            }
        }
    }
}
