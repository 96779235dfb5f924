/*
 * Forwards each reader-ready value, error or not, to the activity's handleReaderReady;
 * onErrorableData is public, so callers can also invoke it directly.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import sk.tb.ib.tatraandroid.livedata.ErrorableData
import sk.tb.ib.tatraandroid.reader.model.ReaderReady

internal class ReaderReadySubscriber(private val receiver: PaymentConfirmActivity) : (ErrorableData<ReaderReady>) -> Unit {
  override fun invoke(data: ErrorableData<ReaderReady>) {
    onErrorableData(data)
  }

  fun onErrorableData(data: ErrorableData<ReaderReady>) {
    receiver.handleReaderReady(data)
  }

}
