/*
 * Carries the matched standing orders and an optional order to create.
 */
package sk.tb.ib.tatraandroid.tam.saving_increase

import sk.tb.mobapp.standingorder.types.StandingOrder

data class IncreaseSavingResponse(
    val standingOrders: List<StandingOrder>,
    val orderForCreate: StandingOrder?
) {
    /**
     * Orders without an accountFrom are skipped, and repeated accounts are kept in list order.
     */
    fun collectAccountsFrom() = standingOrders.mapNotNull {
        it.accountFrom
    }
}
