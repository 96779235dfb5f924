/*
 * Gets saving-increase data from the parent service. Each call builds a child standing-order
 * request that pairs the given parent account with this source's fixed child account. It then
 * wraps the matched orders and the order to create.
 */
package sk.tb.ib.tatraandroid.tam.saving_increase

import sk.tb.mobapp.parent.ParentService
import sk.tb.mobapp.parent.types.ChildStandingOrderRequest
import sk.tb.mobapp.types.common.movements.TBAccountId

data class ParentSectionSavingsDataSource(
    private val parentService: ParentService,
    private val childAccount: TBAccountId
) : IncreaseSavingDataSource {

    override fun loadIncreaseSavingResponse(account: TBAccountId?) =
        ChildStandingOrderRequest().apply {
            // A null account is passed on as a null parentAccount.
            parentAccount = account
            childAccount = this@ParentSectionSavingsDataSource.childAccount
        }.let {
            parentService.getStandingOrders(it)
        }.run {
            IncreaseSavingResponse(matchedStandingOrders, orderForCreate)
        }
}
