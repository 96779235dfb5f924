/*
 * Hands each re-init network result to processReInitResponse.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.mobapp.payment2.types.Payment2InitResponse

internal class ReInitResponseSubscriber(private val receiver: PaymentConfirmActivity) : (NetworkData<*>) -> Unit {
  override fun invoke(data: NetworkData<*>) {
    onNetworkData(data)
  }

  private fun onNetworkData(networkData: NetworkData<*>) {
    // The cast is unchecked, so a different payload type fails only when the receiver reads it.
    receiver.processReInitResponse(networkData as NetworkData<Payment2InitResponse>)
  }
}
