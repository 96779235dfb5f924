/*
 * Wraps account selection as an (AccountBalance) -> Unit function. Invoking it forwards the chosen
 * balance to the view model's selectAccount.
 */
package sk.tb.ib.tatraandroid.safe2spend

import sk.tb.mobapp.account.types.AccountBalance

class Safe2SpendHeaderBalanceCallback(private val fragment: Safe2SpendFragment) : (AccountBalance) -> Unit {
    fun updateBalance(balance: AccountBalance) {
        fragment.viewModel.selectAccount(balance)
    }

    override fun invoke(balance: AccountBalance) {
        updateBalance(balance)
    }
}
