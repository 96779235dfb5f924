/*
 * Opens the detail screen of one account movement when invoked, taking the account, movement and
 * date from the ShowAccountMovementDetail action given at construction.
 */
package sk.tb.ib.tatraandroid.genericforms

import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.movements.account_movements.AccountMovementDetailActivity
import sk.tb.mobapp.account.types.AccountBalanceResult
import sk.tb.mobapp.types.forms.actions.ShowAccountMovementDetail

internal class AccountMovementDetailAction(
	private val activity: BaseActivity,
	private val detail: ShowAccountMovementDetail
) : (AccountBalanceResult) -> Unit {

	/**
	 * The balance result argument is not used; only the stored action decides what opens.
	 */
	override fun invoke(result: AccountBalanceResult) {
		openAccountMovementDetail()
	}

	private fun openAccountMovementDetail() {
		AccountMovementDetailActivity.startWithDates(
			activity,
			detail.accountId,
			detail.movementId,
			detail.date,
			null)
	}
}
