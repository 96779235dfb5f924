package sk.tb.ib.tatraandroid.account

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import stub.bankserver.BankServer

/**
 * The account list's screen stops on its binding's hidden include names here, so its job is
 * tested below it: the accounts that its view model loads for each list type.
 */
@RunWith(RobolectricTestRunner::class)
class AccountListViewModelTest {
    private lateinit var bank: BankServer

    @Before
    fun startBank() {
        bank = BankServer.start(0)
        System.setProperty(SERVER_URL_PROPERTY, bank.url())
    }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    private fun namesOf(type: AccountListType): List<String> {
        val accounts = AccountListViewModel(TatraApp.singletons.appDataStore(), type).accounts
        var loaded: NetworkData<*>? = null
        accounts.observeForever { loaded = it }
        idleUntil { loaded is NetworkData.Value }
        return (loaded as NetworkData.Value<List<*>>).value.map { (it as sk.tb.mobapp.account.types.AccountBalanceBase).accountName }
    }

    /** All accounts are the client's own, the default first; the parental list keeps only the children's accounts. */
    @Test
    fun theListTypeChoosesTheAccounts() {
        TatraApp.singletons.pairOn(bank)

        assertEquals(listOf("Current account", "Savings"), namesOf(AccountListType.ALL))
        assertEquals(listOf("Peter's account"), namesOf(AccountListType.PARENTAL))
    }
}
