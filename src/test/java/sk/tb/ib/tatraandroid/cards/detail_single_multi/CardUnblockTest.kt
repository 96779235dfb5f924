package sk.tb.ib.tatraandroid.cards.detail_single_multi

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
import sk.tb.mobapp.card.types.detail.CardDetailRequest
import sk.tb.mobapp.types.InitResult
import stub.bankserver.BankServer

/** A blocked card unblocked from its detail, as the detail screen runs it through CardsViewModel. */
@RunWith(RobolectricTestRunner::class)
class CardUnblockTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }
    private val singletons = TatraApp.singletons.also { it.pairOn(bank) }
    private val cards = singletons.api.getCardService()

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /** The unblock's init and commit make the card active at the bank again. */
    @Test
    fun aBlockedCardIsUnblocked() {
        val viewModel = CardsViewModel(cards, singletons.appDataStore, singletons.eventBus, TatraApp.instance)
        val block = viewModel.blockCard(101)
        idleUntil { block.isCompleted }

        viewModel.unblockCardInit(101)
        idleUntil { viewModel.getUnblockInitData(101).value is NetworkData.Value<*> }
        val unblock = (viewModel.getUnblockInitData(101).value as NetworkData.Value<*>).value as InitResult
        val commit = viewModel.unblockCardCommit(unblock.operationId, 101)
        idleUntil { commit.isCompleted }

        assertEquals("ACTIVE", cards.getDetail(CardDetailRequest().apply { id = 101 }).detail.state)
    }
}
