package sk.tb.ib.tatraandroid.fragment.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import sk.tb.ib.tatraandroid.genericforms.GenericFormHelper
import sk.tb.mobapp.types.forms.actions.Action

/**
 * Shown while a form polls the server: its message, which the poll may change, and a cancel
 * button that closes it and performs the poll's cancel action. The form's view model finds it by
 * its class name and closes it when the poll ends.
 */
class GenericLongPoolDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        isCancelable = false
        return AlertDialog.Builder(requireContext())
            .setMessage(args.getString(MESSAGE))
            .setNegativeButton(args.getString(CANCEL_TITLE)) { _, _ ->
                @Suppress("DEPRECATION")
                val action = requireArguments().getSerializable(CANCEL_ACTION) as Action?
                if (action != null) (activity as? GenericFormHelper.GenericFormActionPerformer)?.performAction(action)
            }
            .create()
    }

    fun updateMessage(message: String?) {
        requireArguments().putString(MESSAGE, message)
        (dialog as? AlertDialog)?.setMessage(message)
    }

    companion object {
        private const val MESSAGE = "message"
        private const val CANCEL_TITLE = "cancel_title"
        private const val CANCEL_ACTION = "cancel_action"

        @Suppress("DEPRECATION")
        @JvmStatic
        fun show(manager: FragmentManager, target: Fragment?, message: String?, cancelTitle: String?, cancelAction: Action?) {
            if (manager.isStateSaved) return
            GenericLongPoolDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(MESSAGE, message)
                    putString(CANCEL_TITLE, cancelTitle)
                    putSerializable(CANCEL_ACTION, cancelAction)
                }
                target?.let { setTargetFragment(it, 0) }
                show(manager, GenericLongPoolDialogFragment::class.java.name)
            }
        }
    }
}
