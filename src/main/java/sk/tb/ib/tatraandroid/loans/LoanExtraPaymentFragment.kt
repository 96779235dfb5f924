package sk.tb.ib.tatraandroid.loans

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.databinding.FragmentLoanExtraPaymentBinding
import sk.tb.ib.tatraandroid.fragment.ProjectBaseFragment
import sk.tb.ib.tatraandroid.payment.payment_form.Addressee
import sk.tb.ib.tatraandroid.payment.payment_form.PaymentData
import sk.tb.ib.tatraandroid.payment.payment_form.PaymentStarter
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.ib.tatraandroid.view.label_edit.getValue
import sk.tb.mobapp.loan.types.LoanDetail

/**
 * A loan's extra payment: the allowed minimum and maximum and the loan's account, an amount field,
 * and a button that opens the payment form to the loan's account with the amount, the loan's
 * symbols and its payment description.
 */
class LoanExtraPaymentFragment : ProjectBaseFragment() {

    private lateinit var binding: FragmentLoanExtraPaymentBinding

    private val loanDetail: LoanDetail
        get() = requireArguments().getSerializable(ARG_LOAN_DETAIL) as LoanDetail

    override fun getScreenTitle(): String = getString(R.string.loan_extra_payment_button_text)

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLoanExtraPaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val extraPayment = loanDetail.extraPayment
        binding.firstText.text = FormattingUtils.formatAmount(extraPayment?.minPayment)
        binding.secondText.text = FormattingUtils.formatAmount(extraPayment?.maxPayment)
        binding.thirdText.text = extraPayment?.targetAccount?.value
        binding.button.setOnClickListener {
            PaymentStarter.start(
                requireActivity() as BaseActivity,
                PaymentData(
                    addressee = extraPayment?.targetAccount?.let { Addressee.createRecipient(it.value, loanDetail.name) },
                    amount = binding.labelEdit.getValue(),
                    note = extraPayment?.paymentDescription,
                    symbols = extraPayment?.paymentSymbols,
                )
            )
        }
    }

    companion object {
        private const val ARG_LOAN_DETAIL = "loanDetail"

        fun newInstance(loanDetail: LoanDetail) = LoanExtraPaymentFragment().apply {
            arguments = bundleOf(ARG_LOAN_DETAIL to loanDetail)
        }
    }
}
