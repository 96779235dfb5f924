package sk.tb.ib.tatraandroid.view.dashboard.accounts

import androidx.annotation.StringRes
import java.math.BigDecimal
import sk.tb.ib.tatraandroid.R
import sk.tb.mobapp.account.types.AccountBalanceBase
import sk.tb.mobapp.settings.types.AccountBalanceType

/**
 * The balance of an account that the user's balance type selects, with its currency and the
 * title of that balance. With no type chosen the disposable balance is shown.
 */
data class AmountCurrency(
    val amount: BigDecimal?,
    val currency: String?,
    @StringRes val titleRes: Int,
) {

    val currencyCode: String?
        get() = currency

    companion object {

        @JvmStatic
        fun from(account: AccountBalanceBase, type: AccountBalanceType?): AmountCurrency =
            when (type) {
                AccountBalanceType.CURRENT_BALANCE ->
                    AmountCurrency(account.currBalance, account.currency, R.string.balance_actual)
                AccountBalanceType.ACCOUNT_BALANCE ->
                    AmountCurrency(account.acctBalance, account.currency, R.string.balance_account)
                AccountBalanceType.CLEARED_DISPOSABLE_BALANCE ->
                    AmountCurrency(account.clearedDispBalance, account.currency, R.string.balance_cleared_available)
                AccountBalanceType.DISPOSABLE_BALANCE, null ->
                    AmountCurrency(account.dispBalance, account.currency, R.string.balance_available)
            }
    }
}
