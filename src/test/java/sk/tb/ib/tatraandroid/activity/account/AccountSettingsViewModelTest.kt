package sk.tb.ib.tatraandroid.activity.account

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.mobapp.types.common.movements.TBAccountId
import stub.bankserver.BankServer

/**
 * The account settings screen stops here on its binding's hidden include name
 * (FragmentAccountSettingsBinding, 58852), so its job is tested below it: the rename that its
 * view model makes.
 */
@RunWith(RobolectricTestRunner::class)
class AccountSettingsViewModelTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /** The rename is committed at the bank: the client's accounts come back with the new name. */
    @Test
    fun theRenameGivesTheAccountItsNewName() {
        TatraApp.singletons.pairOn(bank)
        val service = TatraApp.singletons.api.getAccountService()
        val viewModel = AccountSettingsViewModel(service, TBAccountId("ACC-1"))
        viewModel.rename("Household")
        idleUntil { viewModel.renamed.value is NetworkData.Value }

        assertEquals("Household", service.accountBalances.accounts.single { it.accountId.value == "ACC-1" }.accountName)
    }
}
