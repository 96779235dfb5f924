package sk.tb.ib.tatraandroid.cards.cvv

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.session.DeviceIdentifier
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.mobapp.card.types.show.CardShowCvvResponse
import sk.tb.mobapp.types.GenericInitResult
import stub.bankserver.BankServer

/** The card's details (number, expiry, CVV), shown behind their authorization, as ShowCardDetailsActivity makes its model. */
@RunWith(RobolectricTestRunner::class)
class ShowCardDetailsViewModelTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }
    private val singletons = TatraApp.singletons.also { it.pairOn(bank) }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    private fun viewModel(cardId: Long) = ShowCardDetailsViewModel(
        api = singletons.api(),
        identifier = DeviceIdentifier(TatraApp.instance),
        security = singletons.securityModule(),
        cardId = cardId
    )

    /** The init starts as the model is made; its operation, confirmed, answers the active card's details. */
    @Test
    fun anActiveCardsDetailsAreShownOnceConfirmed() {
        val viewModel = viewModel(101)
        val details = mutableListOf<NetworkData<CardShowCvvResponse>>()
        viewModel.getCommitData().observeForever { details.add(it) }
        idleUntil { viewModel.getInitData().value is NetworkData.Value }

        viewModel.confirmCvv((viewModel.getInitData().value as NetworkData.Value<GenericInitResult>).value)
        idleUntil { details.lastOrNull() is NetworkData.Value }

        val shown = (details.last() as NetworkData.Value).value
        assertTrue(shown.cardNumber.endsWith("1234"))
        assertEquals("09/28", shown.expirationDate)
        assertEquals(3, shown.cvvNum.length)
    }

    /** A card that is not active shows no details: its init fails and nothing can be confirmed. */
    @Test
    fun anInactiveCardsDetailsAreRefused() {
        val viewModel = viewModel(102)
        idleUntil { viewModel.getInitData().value is NetworkData.Failure }

        assertTrue(viewModel.getInitData().value is NetworkData.Failure)
    }
}
