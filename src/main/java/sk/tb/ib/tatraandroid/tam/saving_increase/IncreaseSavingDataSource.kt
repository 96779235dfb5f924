/*
 * Defines how standing orders for a saving increase are loaded, optionally for one account.
 */
package sk.tb.ib.tatraandroid.tam.saving_increase

import sk.tb.mobapp.types.common.movements.TBAccountId

interface IncreaseSavingDataSource {

    fun loadIncreaseSavingResponse(account: TBAccountId?): IncreaseSavingResponse
}
