package sk.tb.ib.tatraandroid.cards.detail_single_multi

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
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

/** The card detail's actions, as its screen runs them through the view model, against the bank. */
@RunWith(RobolectricTestRunner::class)
class CardsViewModelTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }
    private val singletons = TatraApp.singletons
    private val cards = singletons.api.getCardService()
    private lateinit var viewModel: CardsViewModel

    @Before
    fun login() {
        singletons.pairOn(bank)
        viewModel = CardsViewModel(cards, singletons.appDataStore, singletons.eventBus, TatraApp.instance)
    }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    private fun card(id: Long) = cards.getDetail(CardDetailRequest().apply { this.id = id }).detail

    /** Blocking a card from its detail (init and commit at once) leaves it blocked at the bank. */
    @Test
    fun anActiveCardIsBlocked() {
        val block = viewModel.blockCard(101)
        idleUntil { block.isCompleted }

        assertTrue(block.isCompleted)
        assertEquals("BLOCKED", card(101).state)
    }

    /**
     * A new card is activated (the init's operation committed), then renamed the same way: the
     * bank holds it active under its new name.
     */
    @Test
    fun anInactiveCardIsActivatedAndRenamed() {
        viewModel.activateCardInit(102)
        idleUntil { viewModel.getActivateInitData(102).value is NetworkData.Value<*> }
        val activation = (viewModel.getActivateInitData(102).value as NetworkData.Value<*>).value as InitResult
        val activate = viewModel.activateCardCommit(activation.operationId, 102)
        idleUntil { activate.isCompleted }
        viewModel.changeNameInit("Travel", 102)
        idleUntil { viewModel.getRenameInitData(102).value is NetworkData.Value<*> }
        val rename = (viewModel.getRenameInitData(102).value as NetworkData.Value<*>).value as InitResult
        val commit = viewModel.changeNameCommit(rename.operationId, 102)
        idleUntil { commit.isCompleted }

        assertEquals("ACTIVE", card(102).state)
        assertEquals("Travel", card(102).nickName)
    }
}
