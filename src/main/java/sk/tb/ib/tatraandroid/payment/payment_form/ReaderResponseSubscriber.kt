package sk.tb.ib.tatraandroid.payment.payment_form

import sk.tb.ib.tatraandroid.common.NetworkData

internal class ReaderResponseSubscriber(private val receiver: PaymentConfirmActivity) : (NetworkData<*>) -> Unit {
  override operator fun invoke(data: NetworkData<*>) {
    onNetworkData(data)
  }

  /**
   * invoke delegates here, so both entry points reach onReaderResponse identically.
   */
  fun onNetworkData(data: NetworkData<*>) {
    receiver.onReaderResponse(data)
  }
}
