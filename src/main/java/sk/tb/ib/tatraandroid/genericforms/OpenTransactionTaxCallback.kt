/*
 * Opens the transaction tax screen for the account of a ShowTxnTaxMovements action once an account
 * balance result arrives.
 */
package sk.tb.ib.tatraandroid.genericforms

import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.transaction_tax.TransactionTaxActivity
import sk.tb.ib.tatraandroid.transaction_tax.TransactionTaxWelcomeActivity
import sk.tb.mobapp.account.types.AccountBalanceResult
import sk.tb.mobapp.types.forms.actions.ShowTxnTaxMovements

internal class OpenTransactionTaxCallback(
    private val helper: GenericFormHelper,
    private val movements: ShowTxnTaxMovements,
    private val activity: BaseActivity
) : Function1<AccountBalanceResult, Unit> {

    override fun invoke(result: AccountBalanceResult) {
        openTransactionTax(result)
    }

    /**
     * The balance comes from helper.dataStore by movements.accountId, and nothing opens if it is
     * not found. After the welcome screen preference is set, later opens go straight to the tax
     * screen.
     */
    fun openTransactionTax(result: AccountBalanceResult) {

        val base = helper.dataStore.findAccountBalance(movements.accountId)

        if (base != null) {
            when {
                // The welcome screen is skipped once it has already been shown
                activity.singletons.preferences().isTransactionTaxWelcomeShown() -> {
                    TransactionTaxActivity.start(activity, base)
                }

                else -> {
                    TransactionTaxWelcomeActivity.start(activity, base)
                }
            }
        }
    }
}
