package sk.tb.ib.tatraandroid.home.liteskin

import sk.tb.ib.tatraandroid.view.dashboard.accounts.AmountCurrency
import sk.tb.mobapp.account.types.AccountBalance
import sk.tb.mobapp.settings.types.AccountBalanceType

class DashboardLiteChartSelectionHandler(
    private val fragment: DashboardLiteFragment,
) : (
    AccountBalance,
    AccountBalanceType,
) -> Unit? {
    override fun invoke(
        balance: AccountBalance,
        balanceType: AccountBalanceType,
    ): Unit? {
        // Does nothing and returns null while no account is selected; otherwise shows the
        // selected balance and marks the chart visible.
        return fragment.viewModel.getAccountBalance().value?.let { initialBalance ->
            val ac = AmountCurrency.from(balance, balanceType)
            fragment.binding.amountText.setAmountCurrency(ac.amount, ac.currency)
            fragment.setChartVisible(true)
        }
    }
}
