package sk.tb.ib.tatraandroid.fragment.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import sk.tb.ib.tatraandroid.common.formatIban
import sk.tb.mobapp.account.types.AccountBalanceBase

/**
 * Lists accounts by name and IBAN to pick one from. The pick goes to the activity as
 * SpinnerDialogFragment.SpinnerDialogItemSelectListener.onSpinnerItemSelected(requestCode,
 * position, account), with the account itself.
 */
class AccountPickerDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val accounts = args.getSerializable(ACCOUNTS) as ArrayList<AccountBalanceBase>
        val requestCode = args.getInt(REQUEST_CODE)
        isCancelable = args.getBoolean(CANCELABLE)
        val labels = accounts.map { account -> "${account.accountName.orEmpty()}\n${account.iban.formatIban()}" }
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getInt(TITLE))
            .setSingleChoiceItems(labels.toTypedArray(), args.getInt(SELECTED)) { _, which ->
                dismiss()
                @Suppress("UNCHECKED_CAST")
                (activity as? SpinnerDialogFragment.SpinnerDialogItemSelectListener<Any?>)
                    ?.onSpinnerItemSelected(requestCode, which, accounts[which])
            }
            .create()
    }

    companion object {
        private const val TITLE = "title"
        private const val ACCOUNTS = "accounts"
        private const val SELECTED = "selected"
        private const val REQUEST_CODE = "request_code"
        private const val CANCELABLE = "cancelable"

        /**
         * selected is the checked position (-1 for none).
         */
        @JvmStatic
        fun show(
            activity: Activity, requestCode: Int, title: Int, selected: Int,
            accounts: ArrayList<out AccountBalanceBase>, cancelable: Boolean
        ) {
            AccountPickerDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(TITLE, title)
                    putSerializable(ACCOUNTS, accounts)
                    putInt(SELECTED, selected)
                    putInt(REQUEST_CODE, requestCode)
                    putBoolean(CANCELABLE, cancelable)
                }
            }.show((activity as FragmentActivity).supportFragmentManager, AccountPickerDialogFragment::class.java.name)
        }
    }
}
