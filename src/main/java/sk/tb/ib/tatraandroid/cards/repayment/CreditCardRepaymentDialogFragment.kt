package sk.tb.ib.tatraandroid.cards.repayment

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.math.BigDecimal
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.payment.payment_form.PaymentData
import sk.tb.ib.tatraandroid.payment.payment_form.PaymentStarter
import sk.tb.ib.tatraandroid.utils.FormattingUtils

/**
 * The repayment of a credit card: the amounts the card asks for (minimum, supplementary, total)
 * and "other sum". A chosen amount opens the payment form with it; "other sum" opens it empty.
 */
class CreditCardRepaymentDialogFragment : DialogFragment() {

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_MESSAGE = "message"
        private const val ARG_LABELS = "labels"
        private const val ARG_AMOUNTS = "amounts"

        fun show(
            activity: Activity,
            target: Fragment,
            requestCode: Int,
            title: String,
            nickName: String?,
            maskedCardNumber: String?,
            repaymentAmount: BigDecimal?,
            currencyCode: String,
            repaymentInfo: String?,
            labels: Array<String>,
            amounts: Array<BigDecimal?>
        ) {
            val message = listOfNotNull(
                nickName,
                FormattingUtils.formatCardNumber(maskedCardNumber),
                repaymentAmount?.let { FormattingUtils.formatAmount(it, currencyCode) },
                repaymentInfo
            ).joinToString("\n")
            CreditCardRepaymentDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putString(ARG_MESSAGE, message)
                    putStringArray(ARG_LABELS, labels)
                    putSerializable(ARG_AMOUNTS, amounts)
                }
                @Suppress("DEPRECATION")
                setTargetFragment(target, requestCode)
            }.show((activity as FragmentActivity).supportFragmentManager, ARG_TITLE)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val labels = args.getStringArray(ARG_LABELS) ?: emptyArray()
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val amounts = args.getSerializable(ARG_AMOUNTS) as? Array<BigDecimal?> ?: emptyArray()
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString(ARG_TITLE) + "\n" + args.getString(ARG_MESSAGE))
            .setItems(labels) { _, which ->
                val activity = activity as? BaseActivity ?: return@setItems
                PaymentStarter.start(activity, PaymentData(amount = amounts.getOrNull(which)))
            }
            .setNegativeButton(R.string.label_cancel, null)
            .create()
    }
}
