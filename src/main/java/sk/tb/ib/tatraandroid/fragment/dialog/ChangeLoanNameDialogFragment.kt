package sk.tb.ib.tatraandroid.fragment.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/**
 * Asks for a loan's new name, the contract's number as the hint; OK hands the loan's id and the
 * name to the fragment that showed the dialog, as its ChangeLoanNameListener.
 */
class ChangeLoanNameDialogFragment : DialogFragment() {

    interface ChangeLoanNameListener {
        fun onLoanNameChanged(loanId: Int, newName: String)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val input = EditText(requireContext()).apply {
            setText(args.getString(ARG_NAME))
            hint = args.getString(ARG_CONTRACT_NO)
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString(ARG_TITLE))
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                (parentFragment as? ChangeLoanNameListener)?.onLoanNameChanged(args.getInt(ARG_LOAN_ID), input.text.toString())
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        private const val ARG_LOAN_ID = "loanId"
        private const val ARG_NAME = "name"
        private const val ARG_TITLE = "title"
        private const val ARG_CONTRACT_NO = "contractNo"

        @JvmStatic
        fun show(fragment: Fragment, loanId: Int, name: String?, title: String?, contractNo: String?) {
            ChangeLoanNameDialogFragment().apply {
                arguments = bundleOf(ARG_LOAN_ID to loanId, ARG_NAME to name, ARG_TITLE to title, ARG_CONTRACT_NO to contractNo)
            }.show(fragment.childFragmentManager, ARG_NAME)
        }
    }
}
