package sk.tb.ib.tatraandroid.vm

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
import stub.bankserver.BankServer

/**
 * The Viamo profiles screen (ViamoProfilesMobileActivity) stops here on its binding's hidden
 * include name (FragmentViamoProfilesBinding, 59181), so its job is tested below it: the profiles
 * that its view model loads.
 */
@RunWith(RobolectricTestRunner::class)
class ViamoProfilesViewModelTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /** Only the profile that pays into one of the client's accounts is listed. */
    @Test
    fun theProfilesAreThoseOfTheClientsAccounts() {
        TatraApp.singletons.pairOn(bank)
        val viewModel = ViamoProfilesViewModel(TatraApp.singletons.api.getViamoService())
        viewModel.load()
        idleUntil { viewModel.registrations.value is NetworkData.Value }

        val profiles = (viewModel.registrations.value as NetworkData.Value).value.viamoRegistrations
        assertEquals(listOf("+421 905 123 456" to "ACC-1"), profiles.map { it.phoneNumber to it.accountId.value })
    }
}
