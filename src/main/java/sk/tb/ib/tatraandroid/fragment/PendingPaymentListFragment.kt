package sk.tb.ib.tatraandroid.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.api.ApiErrorTranslator
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.launchInto
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.mobapp.payment2.types.Payment2PendingPayment
import sk.tb.mobapp.types.common.movements.TBAccountId

/**
 * The payments of an account that wait for their posting date, as the server lists them: each
 * row shows the recipient, the amount and the date.
 */
class PendingPaymentListFragment : ProjectBaseFragment() {

    private val payments = MutableLiveData<NetworkData<List<Payment2PendingPayment>>>(NetworkData.Null)

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layout = view as LinearLayout
        if (payments.value is NetworkData.Null) {
            val accountId = arguments?.getString(ACCOUNT_ID)?.let(::TBAccountId)
            val service = singletons.api.getPaymentService2()
            launchInto(payments) { service.getListOfPendingPayments(accountId).pendingPaymentList.orEmpty() }
        }
        payments.observe(viewLifecycleOwner) { data ->
            layout.removeAllViews()
            when (data) {
                is NetworkData.Loading -> layout.addView(text(getString(R.string.common_loading)))
                is NetworkData.Failure -> layout.addView(text(
                    ApiErrorTranslator.translate(data.error, requireContext(), getString(R.string.general_failed_operation))))
                is NetworkData.Value -> data.value.forEach { payment -> layout.addView(text(describe(payment))) }
                else -> Unit
            }
        }
    }

    private fun describe(payment: Payment2PendingPayment): String = listOfNotNull(
        payment.recipientAccountName ?: payment.recipientAccount,
        FormattingUtils.formatAmount(payment.amount?.value, payment.amount?.currency),
        FormattingUtils.formatDate(payment.postingDate),
    ).joinToString("\n")

    private fun text(value: CharSequence?) = TextView(requireContext()).apply { text = value }

    companion object {
        private const val ACCOUNT_ID = "accountId"

        fun newInstance(accountId: String?) = PendingPaymentListFragment().apply {
            arguments = bundleOf(ACCOUNT_ID to accountId)
        }
    }
}
