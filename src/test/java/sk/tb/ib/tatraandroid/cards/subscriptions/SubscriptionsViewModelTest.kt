package sk.tb.ib.tatraandroid.cards.subscriptions

import eu.inmite.android.fw.async.execution.Tasks
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import sk.tb.ib.tatraandroid.api.service.ServerConfig
import sk.tb.ib.tatraandroid.api.service.serverConfigOverride
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.injection.Singletons
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SubscriptionsViewModelTest {

    private val singletons = Singletons(RuntimeEnvironment.getApplication(), EventBus.builder().build(), TBAnalyticsService())
        .also { Tasks.init(it) }
    private val bank = BankServer.start(0)

    @After
    fun stopServer() {
        serverConfigOverride = null
        bank.stop()
    }

    private fun names(data: NetworkData<Payments>?) = (data as? NetworkData.Value)?.value?.paymentInfos?.map { it.name }

    /**
     * A card's subscriptions tab loads at once and its saved-cards tab on request, each with the
     * merchants that the bank holds for that card.
     */
    @Test
    fun theTabsListTheCardsMerchants() {
        serverConfigOverride = ServerConfig("stand-in", bank.url(), true)
        singletons.pairOn(bank)

        val viewModel = SubscriptionsViewModel(singletons.api.getCardService(), 101)
        idleUntil { viewModel.subscriptions.value is NetworkData.Value }
        assertEquals(listOf("Music streaming", "Video streaming"), names(viewModel.subscriptions.value))
        assertEquals(NetworkData.Null, viewModel.savedCards.value)

        viewModel.loadSavedCards()
        idleUntil { viewModel.savedCards.value is NetworkData.Value }
        assertEquals(listOf("Online bookshop"), names(viewModel.savedCards.value))
    }
}
