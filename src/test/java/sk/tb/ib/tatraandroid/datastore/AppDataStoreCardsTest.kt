package sk.tb.ib.tatraandroid.datastore

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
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
import sk.tb.mobapp.card.types.list.CardListResponse
import sk.tb.mobapp.card.types.settings.CardRenameRequest
import sk.tb.mobapp.types.CommitRequest
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppDataStoreCardsTest {

    private val singletons = Singletons(RuntimeEnvironment.getApplication(), EventBus.builder().build(), TBAnalyticsService())
        .also { Tasks.init(it) }
    private val api = singletons.api
    private val store = singletons.appDataStore
    private val bank = BankServer.start(0)

    @After
    fun stopServer() {
        serverConfigOverride = null
        bank.stop()
    }

    private fun nickNames(): List<String>? =
        ((store.cards().value as? NetworkData.Value<*>)?.value as? CardListResponse)?.cards?.map { it.nickName }

    /**
     * The card list (menu, lite skin) loads the client's cards when observed, and a renamed card
     * shows its new name once the cards are invalidated, as the card detail does after a rename.
     */
    @Test
    fun theCardListIsLoadedAndReloadedAfterARename() {
        serverConfigOverride = ServerConfig("stand-in", bank.url(), true)
        singletons.pairOn(bank)

        // A screen observes the cards while it is shown; the first observer starts the load.
        val screen = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        store.cards().observe(screen) { }
        idleUntil { nickNames() != null }
        assertEquals(listOf("Everyday", "Online", "Gold", "Peter's card"), nickNames())

        val cardService = api.getCardService()
        val init = cardService.initRenameCard(CardRenameRequest().apply { cardId = 102; newNickname = "Travel" })
        cardService.commitRenameCard(CommitRequest(init.operationId))
        store.invalidateCards()
        idleUntil { nickNames()?.contains("Travel") == true }
        assertEquals(listOf("Everyday", "Travel", "Gold", "Peter's card"), nickNames())
    }
}
