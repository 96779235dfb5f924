package sk.tb.ib.tatraandroid.cards.settings

import java.math.BigDecimal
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
import sk.tb.mobapp.card.types.detail.CardDetail
import sk.tb.mobapp.card.types.settings.CardLimits
import sk.tb.mobapp.types.CardRegion
import stub.bankserver.BankServer

/**
 * A card's settings changed as CardSettingsActivity makes its model. The screen itself does not
 * bind here: its binding names the included contactless setting by a hidden string (36378), so the
 * include stays unbound and the binding's invalidateAll fails on it.
 */
@RunWith(RobolectricTestRunner::class)
class CardSettingsViewModelTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }
    private val singletons = TatraApp.singletons.also { it.pairOn(bank) }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    private fun CardSettingsViewModel.loadedCard(): CardDetail {
        idleUntil { getDetail().value is NetworkData.Value }
        return (getDetail().value as NetworkData.Value).value.detail
    }

    /** The change's init and commit turn contactless payments off, set the limits and block a region; the reloaded card has them. */
    @Test
    fun theSavedSettingsAreTheCards() {
        val viewModel = CardSettingsViewModel(singletons.api.getCardService(), 101)
        assertEquals(true, viewModel.loadedCard().isContactless)

        viewModel.initUpdate(false, listOf(CardRegion.ASIA), CardLimits().apply {
            dailyCashLimit = BigDecimal(200)
            dailyInternetLimit = BigDecimal(800)
        })
        idleUntil { viewModel.getInitData().value is NetworkData.Value }
        viewModel.commitUpdate((viewModel.getInitData().value as NetworkData.Value).value.operationId)
        idleUntil { viewModel.getCommitData().value is NetworkData.Value }
        viewModel.loadDetail()
        val card = viewModel.loadedCard()

        assertEquals(false, card.isContactless)
        assertEquals(listOf(BigDecimal(200), BigDecimal(800)), listOf(card.dailyCashLimit.currentValue, card.dailyInternetLimit.currentValue))
        assertEquals(CardRegion.values().toList() - CardRegion.ASIA, card.regionWhitelist.map { it.region })
    }
}
