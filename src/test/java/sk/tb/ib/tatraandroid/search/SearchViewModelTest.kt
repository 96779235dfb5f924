package sk.tb.ib.tatraandroid.search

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
import sk.tb.mobapp.search.types.SearchResponse
import sk.tb.mobapp.types.forms.actions.ShowCardDetail
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
class SearchViewModelTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }
    private val singletons = TatraApp.singletons

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /**
     * A search shows the bank's results by category: "card" finds the client's cards (each opening
     * its card) and the products whose texts name a card; an empty term finds nothing.
     */
    @Test
    fun aSearchShowsTheBanksResultsByCategory() {
        singletons.pairOn(bank)
        val viewModel = SearchViewModel(singletons.api.getSearchService())
        fun results(term: String): List<sk.tb.mobapp.search.types.SearchResponseCategory> {
            viewModel.search(term)
            idleUntil { viewModel.searchResults.value is NetworkData.Value }
            val shown = (viewModel.searchResults.value as NetworkData.Value<SearchResponse>).value.categories
            viewModel.searchResults.value = NetworkData.Null
            return shown
        }

        val found = results("card")

        assertEquals(listOf("Cards", "Products"), found.map { it.name })
        assertEquals(listOf("Everyday", "Online", "Gold", "Peter's card"), found[0].terms.map { it.term })
        assertEquals(101L, (found[0].terms[0].action as ShowCardDetail).cardId)
        assertEquals(listOf("Current account"), found[1].terms.map { it.term })
        assertEquals(emptyList<Any>(), results(""))
    }
}
