package sk.tb.ib.tatraandroid.payment.payment_form

import kotlin.jvm.functions.Function1

/**
 * Date callback for DateSection; the picked DateWrapper is written into model.amount.
 */
class PaymentDateSelected(private val model: PaymentUiModel) : Function1<DateWrapper, Unit> {

    override fun invoke(dateTime: DateWrapper) {
        model.amount.set(dateTime)
    }

}
