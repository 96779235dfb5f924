package sk.tb.ib.tatraandroid.ralderel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.livedata.SimpleObserver
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.mobapp.ras.types.RasAction
import sk.tb.mobapp.ras.types.RasUnreadMessages
import stub.bankserver.BankServer

/** The remote assistance's access and the visitor's token, as RalderelActivity makes its model. */
@RunWith(RobolectricTestRunner::class)
class RalderelViewModelTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }
    private val singletons = TatraApp.singletons.also { it.pairOn(bank) }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /** Nothing cached: the access comes from the bank; the visitor then gets a token of its own. */
    @Test
    fun theAssistanceIsReachedWithTheBanksAccessAndAVisitorToken() {
        val viewModel = RalderelViewModel(singletons.repositories().rasRepository())

        viewModel.loadAccessData()
        idleUntil { viewModel.accessData.value is NetworkData.Value }
        viewModel.loadVisitorDataToken()
        idleUntil { viewModel.visitorToken.value is NetworkData.Value }

        val access = (viewModel.accessData.value as NetworkData.Value).value
        assertEquals("mobile-clients", access.namedArea)
        assertTrue(access.jwt.isNotBlank())
        assertTrue((viewModel.visitorToken.value as NetworkData.Value).value.token.isNotBlank())
    }

    /**
     * The menu's count of the chat's unread messages (the data store's) holds the advisors'
     * messages until the client starts an assistance session; once the chat closes, it is loaded
     * anew and none is unread.
     */
    @Test
    fun theChatsMessagesAreReadInASession() {
        val store = singletons.appDataStore()
        val screen = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        val counts = mutableListOf<Int>()
        store.observeRasUnreadMessages(screen, object : SimpleObserver<RasUnreadMessages?>() {
            override fun onChanged(item: RasUnreadMessages?) {
                counts += item!!.unreadMessagesCount
            }
        })
        idleUntil { counts.isNotEmpty() }

        RalderelViewModel(singletons.repositories().rasRepository()).logRasAction(RasAction.START_RAS_SESSION, "conversation-1")
        idleUntil { singletons.api.getRasService().getUnreadMessagesCount().unreadMessagesCount == 0 }
        store.onRalderelClosed()
        idleUntil { counts.size == 2 }

        assertEquals(listOf(2, 0), counts)
    }
}
