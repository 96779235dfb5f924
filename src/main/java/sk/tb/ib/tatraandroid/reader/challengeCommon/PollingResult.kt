package sk.tb.ib.tatraandroid.reader.challengeCommon

import sk.tb.mobapp.login.types.OnlineAuthorizationStatus

/**
 * How polling an online authorization ended: a final status, or the message of the failure.
 */
sealed class PollingResult {

    data class Success(val status: OnlineAuthorizationStatus) : PollingResult()

    data class Failure(val message: String) : PollingResult()
}
