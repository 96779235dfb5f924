package sk.tb.ib.tatraandroid.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import sk.tb.ib.tatraandroid.activity.SoDetailActivity
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.mobapp.standingorder.types.StandingOrder

/**
 * The standing order that the hosting screen was started with (its extra under
 * SoDetailActivity.orderKey): its name, recipient, amount and day of payment.
 */
class SoDetailFragment : ProjectBaseFragment() {

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val intent = requireActivity().intent
        val order = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(SoDetailActivity.orderKey, StandingOrder::class.java)
        } else {
            intent.getSerializableExtra(SoDetailActivity.orderKey) as? StandingOrder
        }
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            listOfNotNull(
                order?.name,
                order?.recipientIban,
                order?.amount?.let { FormattingUtils.formatAmount(it) },
                order?.dayOfPayment?.toString(),
            ).forEach { line -> addView(TextView(context).apply { text = line }) }
        }
    }
}
