package sk.tb.ib.tatraandroid.account_detail

import org.junit.Assert.assertEquals
import org.junit.Test
import sk.tb.ib.tatraandroid.view.ContextMenu.ActionStatus
import sk.tb.mobapp.account.types.AccountBalance
import sk.tb.mobapp.account.types.AccountBalanceSaving

class AccountDetailActionsTest {

    /**
     * The account's menu: a current account shows its statements and ATM withdrawal, greyed out
     * where the bank does not allow them; a saving account hides them, but keeps the statements
     * list that its flag allows; no account shows none.
     */
    @Test
    fun aSavingAccountHidesTheCurrentAccountsActions() {
        val current = AccountBalance().apply { isMonthlyStatementAvailable = true }
        val saving = AccountBalanceSaving().apply {
            isMonthlyStatementAvailable = true
            isCanCreateATMWithdrawal = true
            isStatementsAvailable = true
        }

        assertEquals(ActionStatus.VISIBLE, current.monthlyStatementStatus())
        assertEquals(ActionStatus.DISABLED, current.atmWithdrawalStatus())
        assertEquals(ActionStatus.GONE, current.statementsStatus())
        assertEquals(ActionStatus.GONE, saving.monthlyStatementStatus())
        assertEquals(ActionStatus.GONE, saving.atmWithdrawalStatus())
        assertEquals(ActionStatus.VISIBLE, saving.statementsStatus())
        assertEquals(ActionStatus.GONE, null.atmWithdrawalStatus())
    }
}
