package sk.tb.ib.tatraandroid.fragment.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.databinding.DialogLoanNameBinding

/**
 * Asks for a loan's new name (its nickname), the loan's contract number above the field; OK hands
 * the loan id and the name to the fragment that showed the dialog, as its ChangeLoanNameListener.
 */
class ChangeLoanNameDialogFragment : DialogFragment() {

    interface ChangeLoanNameListener {
        fun onLoanNameChanged(loanId: Int, newName: String)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val binding = DialogLoanNameBinding.bind(layoutInflater.inflate(R.layout.dialog_loan_name, null))
        binding.titleText.text = args.getString(ARG_CONTRACT_NO)
        binding.nameInput.inputText = args.getString(ARG_NAME)
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString(ARG_TITLE))
            .setView(binding.root)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                (parentFragment as? ChangeLoanNameListener)?.onLoanNameChanged(args.getInt(ARG_LOAN_ID), binding.nameInput.inputTextValue)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        private const val ARG_LOAN_ID = "loanId"
        private const val ARG_NAME = "name"
        private const val ARG_TITLE = "title"
        private const val ARG_CONTRACT_NO = "contractNo"

        fun show(fragment: Fragment, loanId: Int, name: String?, title: String?, contractNo: String?) {
            ChangeLoanNameDialogFragment().apply {
                arguments = bundleOf(ARG_LOAN_ID to loanId, ARG_NAME to name, ARG_TITLE to title, ARG_CONTRACT_NO to contractNo)
            }.show(fragment.childFragmentManager, ARG_NAME)
        }
    }
}
