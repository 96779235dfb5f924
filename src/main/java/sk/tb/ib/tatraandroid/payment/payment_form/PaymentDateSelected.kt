package sk.tb.ib.tatraandroid.payment.payment_form


/**
 * Date callback for DateSection; the picked DateWrapper is written into model.date.
 */
class PaymentDateSelected(private val model: PaymentUiModel) : Function1<DateWrapper, Unit> {

    override fun invoke(dateTime: DateWrapper) {
        model.date.parcelable = dateTime
    }

}
