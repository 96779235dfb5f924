package sk.tb.ib.tatraandroid.payment.payment_form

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
class PaymentSelectBankViewModelTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }
    private val singletons = TatraApp.singletons

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /**
     * The foreign payment's bank picker lists the banks of the country picked, and a query keeps
     * those whose name, city or SWIFT code holds it, diacritics and capitals aside.
     */
    @Test
    fun theCountrysBanksAreListedAndNarrowedByCityOrSwift() {
        singletons.pairOn(bank)
        val viewModel = PaymentSelectBankViewModel(singletons.appDataStore, "SK")
        viewModel.filteredBanks.observeForever { }
        val shown = { query: String ->
            viewModel.setFilterQuery(query)
            idleUntil { viewModel.filteredBanks.value is NetworkData.Value<*> && viewModel.filterQuery.value == query }
            (viewModel.filteredBanks.value as NetworkData.Value).value.map { it.swift }
        }

        assertEquals(listOf("STUBSKBB", "STUBSKBA"), shown(""))
        assertEquals(listOf("STUBSKBB"), shown("kosice"))
        assertEquals(listOf("STUBSKBA"), shown("skba"))
    }
}
