package sk.tb.ib.tatraandroid.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import sk.tb.mobapp.account.types.AccountBalance
import sk.tb.mobapp.types.common.movements.TBAccountId

class AccountsHelperTest {

    private fun account(id: String, default: Boolean = false, childId: String? = null) = AccountBalance().apply {
        accountId = TBAccountId(id)
        setIsDefault(default)
        this.childId = childId
    }

    @Test
    fun ownListsLeaveChildAccountsOutAndPutTheDefaultFirst() {
        val accounts = listOf(account("A"), account("C", childId = "kid"), account("B", default = true))
        assertEquals(listOf("B", "A"), AccountsHelper.prepare(accounts, false).map { it.accountId.value })
        assertEquals(3, AccountsHelper.filterAccounts(accounts, true).size)
        assertEquals("B", AccountsHelper.getDefaultAccountId(accounts))
        assertEquals("A", AccountsHelper.getDefaultAccountId(listOf(account("A"), account("D"))))
    }
}
