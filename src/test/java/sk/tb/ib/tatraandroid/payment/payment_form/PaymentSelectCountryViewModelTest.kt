package sk.tb.ib.tatraandroid.payment.payment_form

import java.util.Locale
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
import sk.tb.mobapp.payment2.types.Payment2Country
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
class PaymentSelectCountryViewModelTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }
    private val singletons = TatraApp.singletons

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /**
     * The foreign payment's country picker loads the countries from the bank and keeps those whose
     * name or code holds the query, capitals aside; a blank query keeps all.
     */
    @Test
    fun theCountriesAreLoadedAndNarrowedByNameOrCode() {
        singletons.pairOn(bank)
        val viewModel = PaymentSelectCountryViewModel(singletons.appDataStore)
        viewModel.filteredCountryList.observeForever { }
        val shown = { query: String ->
            viewModel.setSearchQuery(query)
            idleUntil { viewModel.filteredCountryList.value is NetworkData.Value<*> }
            @Suppress("UNCHECKED_CAST")
            ((viewModel.filteredCountryList.value as NetworkData.Value<*>).value as List<Payment2Country>)
        }

        assertEquals(Locale.getISOCountries().size, shown("").size)
        assertEquals(listOf("Slovakia"), shown("SLOVAK").map { it.countryName })
        assertEquals(listOf("CZ"), shown("cz").map { it.countryCode })
    }
}
