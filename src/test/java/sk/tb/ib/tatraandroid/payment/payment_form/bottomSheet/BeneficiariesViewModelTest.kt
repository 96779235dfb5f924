package sk.tb.ib.tatraandroid.payment.payment_form.bottomSheet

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

@RunWith(RobolectricTestRunner::class)
class BeneficiariesViewModelTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }
    private val singletons = TatraApp.singletons

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /**
     * The payment form's beneficiary picker offers the saved payees, found also by a part of their
     * account number; the templates tab holds only templates, of which the client has none.
     */
    @Test
    fun thePickerOffersTheSavedPayeesByTabAndSearch() {
        singletons.pairOn(bank)
        val viewModel = BeneficiariesViewModel(singletons.appDataStore)
        viewModel.filteredBeneficiaries.observeForever { }
        val shown = { query: String, tab: Tabs ->
            viewModel.selectedTab.value = tab
            viewModel.searchText.value = query
            idleUntil { viewModel.filteredBeneficiaries.value is NetworkData.Value<*> }
            (viewModel.filteredBeneficiaries.value as NetworkData.Value).value.map { it.displayNickname }
        }

        assertEquals(listOf("Landlord"), shown("0511223", Tabs.ALL))
        assertEquals(listOf("Landlord"), shown("horvath", Tabs.BENEFICIARY))
        assertEquals(emptyList<String>(), shown("", Tabs.TEMPLATE))
        assertEquals(emptyList<String>(), shown("Novak", Tabs.ALL))
    }
}
