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
 * A form's question with a positive and, when it has a title, a negative button. Each button
 * closes the dialog and then performs its action, if any, through the activity's form helper.
 */
class GenericConfirmDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(args.getString(TITLE))
            .setMessage(args.getString(MESSAGE))
            .setPositiveButton(args.getString(POSITIVE)) { _, _ -> perform(POSITIVE_ACTION) }
        args.getString(NEGATIVE)?.let { builder.setNegativeButton(it) { _, _ -> perform(NEGATIVE_ACTION) } }
        return builder.create()
    }

    private fun perform(key: String) {
        @Suppress("DEPRECATION")
        val action = requireArguments().getSerializable(key) as Action? ?: return
        (activity as? GenericFormHelper.GenericFormActionPerformer)?.performAction(action)
    }

    companion object {
        private const val TITLE = "title"
        private const val MESSAGE = "message"
        private const val POSITIVE = "positive"
        private const val NEGATIVE = "negative"
        private const val POSITIVE_ACTION = "positive_action"
        private const val NEGATIVE_ACTION = "negative_action"

        @Suppress("DEPRECATION")
        @JvmStatic
        fun show(
            manager: FragmentManager,
            target: Fragment?,
            title: String?,
            message: String?,
            positiveButton: String?,
            negativeButton: String?,
            positiveAction: Action?,
            negativeAction: Action?
        ) {
            if (manager.isStateSaved) return
            GenericConfirmDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(TITLE, title)
                    putString(MESSAGE, message)
                    putString(POSITIVE, positiveButton)
                    putString(NEGATIVE, negativeButton)
                    putSerializable(POSITIVE_ACTION, positiveAction)
                    putSerializable(NEGATIVE_ACTION, negativeAction)
                }
                target?.let { setTargetFragment(it, 0) }
                show(manager, GenericConfirmDialogFragment::class.java.name)
            }
        }
    }
}
