package sk.tb.ib.tatraandroid.common

import androidx.fragment.app.FragmentActivity
import sk.tb.ib.tatraandroid.activity.iface.IPaymentDateDialogListener
import sk.tb.ib.tatraandroid.fragment.dialog.PaymentDateDialogFragment
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.mobapp.payment.types.PaymentCalendarItem

/**
 * Offers the calendar's payment dates under the title: each item's name and its date, in the
 * items' order; the listener hears the picked one.
 */
fun FragmentActivity.showPaymentDateDialog(title: String?, items: List<PaymentCalendarItem>, listener: IPaymentDateDialogListener) =
    PaymentDateDialogFragment.show(
        this,
        listener,
        title,
        items.map { it.name }.toTypedArray(),
        items.map { FormattingUtils.formatDate(it.value) }.toTypedArray()
    )
