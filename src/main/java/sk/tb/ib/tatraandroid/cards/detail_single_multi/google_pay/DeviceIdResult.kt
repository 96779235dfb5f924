/*
 * Device ID lookup outcome: the ID string, or an unknown error.
 */
package sk.tb.ib.tatraandroid.cards.detail_single_multi.google_pay

sealed class DeviceIdResult {
    data class Success(val deviceId: String) : DeviceIdResult()
    object UnknownError : DeviceIdResult()
}
