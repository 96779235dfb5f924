package sk.tb.ib.tatraandroid.fragment.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.text.InputFilter
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/**
 * Asks for a card's new name (its nickname) of at most maxLength characters, the card's number as
 * the hint; OK hands the name to the fragment that showed the dialog, as its Listener.
 */
class CardChangeNameDialogFragment : DialogFragment() {

    interface Listener {
        fun onCardNameEntered(name: String)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val input = EditText(requireContext()).apply {
            setText(args.getString(ARG_NAME))
            hint = args.getString(ARG_NUMBER)
            filters = arrayOf(InputFilter.LengthFilter(args.getInt(ARG_MAX_LENGTH)))
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString(ARG_TITLE))
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ -> (parentFragment as? Listener)?.onCardNameEntered(input.text.toString()) }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_NAME = "name"
        private const val ARG_NUMBER = "number"
        private const val ARG_MAX_LENGTH = "maxLength"

        @JvmStatic
        fun show(fragment: Fragment, title: String, name: String?, maskedNumber: String?, maxLength: Int) {
            CardChangeNameDialogFragment().apply {
                arguments = bundleOf(ARG_TITLE to title, ARG_NAME to name, ARG_NUMBER to maskedNumber, ARG_MAX_LENGTH to maxLength)
            }.show(fragment.childFragmentManager, ARG_NAME)
        }
    }
}
