package sk.tb.ib.tatraandroid.beneficiary.list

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
class BeneficiaryListViewModelTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }
    private val singletons = TatraApp.singletons

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /**
     * The saved beneficiaries load from the bank, and the search keeps those whose name matches
     * the query, with or without its accents and capitals.
     */
    @Test
    fun theSavedBeneficiariesAreLoadedAndSearchedByName() {
        singletons.pairOn(bank)
        val viewModel = BeneficiaryListViewModel(singletons.appDataStore)
        val shown = { query: String ->
            viewModel.searchQuery.value = query
            idleUntil { viewModel.combinedItems.value is NetworkData.Value<*> }
            (viewModel.combinedItems.value as NetworkData.Value).value!!.map { it.payeeNickname }
        }
        viewModel.combinedItems.observeForever { }

        assertEquals(listOf("Landlord"), shown("HORVÁTH"))
        assertEquals(emptyList<String>(), shown("Novak"))
    }
}
