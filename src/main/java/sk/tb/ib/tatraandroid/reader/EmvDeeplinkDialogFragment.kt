package sk.tb.ib.tatraandroid.reader

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.avast.android.dialogs.core.BaseDialogFragment
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.utils.TatraDialogFragment
import sk.tb.mobapp.common.extensions.getContextRequired
import sk.tb.mobapp.common.extensions.openUri
import strings.E

/**
 * Shows a dialog with a message and, when a URI is given, a button that opens it. Both companion
 * entry points create the fragment through newInstance, which puts the message and URI strings
 * into the arguments Bundle. configureBuilder reads message and URI strings from the arguments
 * when the dialog is built. It then fills the custom layout's message view and adds the buttons,
 * each of which dismisses the dialog.
 */
class EmvDeeplinkDialogFragment : TatraDialogFragment() {

    override fun configureBuilder(builder: BaseDialogFragment.Builder): BaseDialogFragment.Builder {
        val localArguments = arguments

        builder.setTitle(R.string.qr_reader_click_dialog_title)
        // No parent view exists before the dialog does, hence the null root and the suppressed
        // lint warning.
        @SuppressLint("InflateParams")
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_emv_deeplink, null, false)
        builder.setView(view)

        val message = arguments?.getString(E.a(61342))
        val uri = arguments?.getString(E.a(61343))

        val messageView = view.findViewById<TextView>(R.id.message)
        messageView.text = message

        // Without a URI only the cancel button is shown.
        if (uri != null) {
            builder.setPositiveButton(R.string.qr_reader_click_dialog_open) {
                getContextRequired().openUri(uri)
                dismiss()
            }
        }

        builder.setNegativeButton(R.string.cancel) {
            dismiss()
        }
        return builder
    }

    companion object {
        fun showAsTarget(fragment: Fragment, uri: String, message: String) {
            val dialog = newInstance(message, uri)

            // Request code 0 links the dialog to the calling fragment, which is then shown through
            // that fragment's parent manager.
            dialog.setTargetFragment(fragment, 0)
            TatraDialogFragment.showDialog(fragment.parentFragmentManager, dialog)
        }

        fun showFromActivity(activity: BaseActivity, uri: String, message: String) {
            // Same dialog, but with no target fragment.
            TatraDialogFragment.showDialog(activity.supportFragmentManager, newInstance(message, uri))
        }

        private fun newInstance(
            message: String?,
            uri: String?
        ) = EmvDeeplinkDialogFragment().also {
            val args = Bundle()
            args.putString(E.a(3034), message)
            args.putString(E.a(3035), uri)
            it.arguments = args
        }
    }
}
