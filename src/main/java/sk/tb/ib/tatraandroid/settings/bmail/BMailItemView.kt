/*
 * Renders one notification item as a list row. The adapter calls setData, which unpacks the
 * account or card criterion into a common delivery type, destination and enabled flag, then passes
 * them to bindFields. The binding is created in onFinishInflate, so setData only works once the
 * view has been inflated from XML.
 */
package sk.tb.ib.tatraandroid.settings.bmail

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import eu.inmite.android.fw.adapter.ViewAdapter
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.databinding.ItemBmailBinding
import sk.tb.mobapp.common.extensions.visibleIf
import strings.E

class BMailItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), ViewAdapter.ISettableView<BMailItem> {

    private lateinit var binding: ItemBmailBinding

    override fun setData(data: Any?) {
        // The cast throws for null or non-BMailItem data. The when needs no else because BMailItem
        // is sealed.
        when (val item = data as BMailItem) {
            is BMailAccountItem -> with(item.criterion) {
                bindFields(binding, deliveryType.toAccountDeliveryType(), destination, isEnabled)
            }
            is BMailCreditCardItem -> with(item.criterion) {
                bindFields(binding, deliveryType.toCcDeliveryType(), destination, isEnabled)
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ItemBmailBinding.bind(this)
    }

    private fun bindFields(
        binding: ItemBmailBinding,
        deliveryType: BMailDeliveryType,
        destination: String?,
        enabled: Boolean,
    ) {
        // Email-based types show the destination in the first row and SMS shows it in the second.
        // For PUSH, both rows are hidden and both texts get the same fixed string.
        binding.firstRow.visibleIf(deliveryType.isEmailBased)
        binding.secondRow.visibleIf(deliveryType == BMailDeliveryType.SMS)
        binding.valueView.setText(deliveryType.labelRes)
        binding.dateView.setText(if (enabled) R.string.status_active else R.string.status_inactive)
        binding.titleView.text = if (deliveryType.isEmailBased) destination else E.a(17181)
        binding.subtitleView.text = if (deliveryType == BMailDeliveryType.SMS) destination else E.a(17181)
    }
}
