/*
 * Forwards every commit network result, unchanged, to the activity's processCommitResult.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import sk.tb.ib.tatraandroid.common.NetworkData

internal class CommitResultSubscriber(private val receiver: PaymentConfirmActivity) : (NetworkData<*>) -> Unit {
  override operator fun invoke(data: NetworkData<*>) = receiver.processCommitResult(data)
}
