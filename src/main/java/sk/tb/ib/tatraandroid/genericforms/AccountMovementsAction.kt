/*
 * Opens the movement list for the account named in a ShowAccountMovements action, passing its EDI
 * flag and the balance found in the helper's data store.
 */
package sk.tb.ib.tatraandroid.genericforms

import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.movements.account_movements.AccountMovementListActivity
import sk.tb.mobapp.account.types.AccountBalanceResult
import sk.tb.mobapp.types.forms.actions.ShowAccountMovements

internal class AccountMovementsAction(
	private val helper: GenericFormHelper,
	private val movements: ShowAccountMovements,
	private val activity: BaseActivity?
) : (AccountBalanceResult) -> Unit {

	override fun invoke(result: AccountBalanceResult) {
		openAccountMovements()
	}

	private fun openAccountMovements() {
		// When the data store finds no balance for the account ID, no screen is started.
		helper.dataStore.findAccountBalance(movements.accountId)?.also {
			AccountMovementListActivity.start(activity!!, it, movements.isEdiAccount)
		}
	}
}
