/*
 * Passes each polling result through a private helper to the activity's processPollingResult, with
 * no filtering or change.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import sk.tb.ib.tatraandroid.reader.challengeCommon.PollingResult

internal class PollingResultSubscriber(private val receiver: PaymentConfirmActivity) : (PollingResult) -> Unit {
  override fun invoke(result: PollingResult) {
    onPollingResult(result)
  }

  private fun onPollingResult(pollingResult: PollingResult) {
    receiver.processPollingResult(pollingResult)
  }

}
