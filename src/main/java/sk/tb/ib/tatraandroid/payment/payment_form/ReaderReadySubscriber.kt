package sk.tb.ib.tatraandroid.payment.payment_form

import sk.tb.ib.tatraandroid.livedata.ErrorableData

internal class ReaderReadySubscriber(private val receiver: PaymentConfirmActivity) : (ErrorableData) -> Unit {
  override fun invoke(data: ErrorableData) {
    onErrorableData(data)
  }

  /**
   * invoke delegates here, so both entry points reach onReaderReady identically.
   */
  fun onErrorableData(data: ErrorableData) {
    receiver.onReaderReady(data)
  }

}
