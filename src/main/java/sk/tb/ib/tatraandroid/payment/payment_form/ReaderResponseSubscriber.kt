/*
 * Forwards each reader network result to processReaderResponse; onNetworkData is public, so
 * callers can also invoke it directly.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.reader.model.ReaderResponse

internal class ReaderResponseSubscriber(private val receiver: PaymentConfirmActivity) : (NetworkData<*>) -> Unit {
  override operator fun invoke(data: NetworkData<*>) {
    onNetworkData(data)
  }

  fun onNetworkData(data: NetworkData<*>) {
    // The cast is unchecked, so a wrong payload type fails only when read.
    receiver.processReaderResponse(data as NetworkData<ReaderResponse>)
  }
}
