package sk.tb.ib.tatraandroid.cards.my_benefit

import androidx.paging.PagingSource
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.ib.tatraandroid.utils.LocationWrapper
import sk.tb.mobapp.mybenefit.types.MyBenefitHowItWorksTranslationsResponse
import sk.tb.mobapp.types.cards.CardType
import stub.bankserver.BankServer

/** The card benefits' dashboard, how it works, offer filter, category lists, search and savings, as their screens make their models and pages. */
@RunWith(RobolectricTestRunner::class)
class MyBenefitDashboardSearchFilterTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }
    private val singletons = TatraApp.singletons.also { it.pairOn(bank) }
    private val service get() = singletons.api().getMyBenefitService()

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /** How the program works: the bank's texts. */
    @Test
    fun howItWorksShowsTheBanksTexts() {
        val viewModel = MyBenefitHowItWorksViewModel(service)
        idleUntil { viewModel.state.value is NetworkData.Value }

        val texts = (viewModel.state.value as NetworkData.Value).value as MyBenefitHowItWorksTranslationsResponse
        assertEquals(listOf("Activate an offer", "Pay with your card"), texts.translations.map { it.header.value })
    }

    /** The filter offers the bank's offer categories. */
    @Test
    fun theFilterOffersTheCategories() {
        val viewModel = MyBenefitOfferFilterViewModel(service, singletons.appDataStore(), CardType.DEBIT)
        idleUntil { viewModel.categoryLiveData.value is NetworkData.Value }

        val categories = (viewModel.categoryLiveData.value as NetworkData.Value).value
        assertEquals(listOf("Entertainment", "Sport"), categories.map { it.name })
    }

    private suspend fun firstPage(categories: List<String>, text: String?) =
        (MyBenefitOfferPagingSource(service, categories, null, CardType.DEBIT, text)
            .load(PagingSource.LoadParams.Refresh(null, 5, false)) as PagingSource.LoadResult.Page).data.map { it.brandName }

    /** A category's list (MyBenefitOfferListActivity's pages) holds the category's offers. */
    @Test
    fun aCategorysListHoldsItsOffers() = runBlocking {
        assertEquals(listOf("Fit Gym"), firstPage(listOf("2"), null))
    }

    /** A searched text finds the offers that name it, within the categories picked in the filter. */
    @Test
    fun aSearchFindsTheOffersThatNameItInThePickedCategories() = runBlocking {
        assertEquals(listOf("City Cinema"), firstPage(emptyList(), "cinema"))
        assertEquals(listOf("City Cinema", "Fit Gym"), firstPage(emptyList(), "back"))
        assertEquals(listOf("Fit Gym"), firstPage(listOf("2"), "back"))
    }

    /**
     * The dashboard's offers tab lists each category with its offers and counts the active ones;
     * on this host no location is known (no Play services), so they are asked for without one.
     */
    @Test
    fun theDashboardListsTheCategoriesOffers() {
        singletons.appDataStore().locationState.value = LocationWrapper.Unavailable
        val viewModel = MyBenefitDashboardViewModel(service, singletons.sessionService, singletons.appDataStore(), singletons.eventBus(), 2, CardType.DEBIT)
        viewModel.selectedTab.value = MyBenefitDashboardTab.OFFERS
        viewModel.loadForSelectedTab()
        idleUntil { viewModel.offers.value is NetworkData.Value }

        val dashboard = (viewModel.offers.value as NetworkData.Value).value
        assertEquals(listOf("Entertainment" to listOf("City Cinema"), "Sport" to listOf("Fit Gym")),
            dashboard.offers.map { it.category.name to it.offers.map { offer -> offer.brandName } })
        assertEquals(1, dashboard.myActivatedCount)
    }

    /** The savings tab loads the cashback paid and still to pay, with their sums. */
    @Test
    fun theSavingsTabShowsPaidAndUnpaidCashback() {
        val viewModel = MyBenefitDashboardViewModel(service, singletons.sessionService, singletons.appDataStore(), singletons.eventBus(), 2, CardType.DEBIT)
        viewModel.selectedTab.value = MyBenefitDashboardTab.SAVINGS
        viewModel.loadForSelectedTab()
        idleUntil { viewModel.savings.value is NetworkData.Value }

        val savings = (viewModel.savings.value as NetworkData.Value).value
        assertEquals(listOf("City Cinema"), savings.paidOffers.map { it.brandName })
        assertEquals(listOf("Fit Gym"), savings.unpaidOffers.map { it.brandName })
        assertTrue(BigDecimal("6.20").compareTo(savings.savingsTotal.value) == 0)
        assertTrue(BigDecimal("5.00").compareTo(savings.toBePaid.value) == 0)
    }
}
