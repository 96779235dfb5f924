package sk.tb.ib.tatraandroid.cards.settings

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.api.service.rest.commitproviders.ChildCardPermissionsProvider
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.mobapp.card.types.detail.CardDetailRequest
import sk.tb.mobapp.types.CommitRequest
import stub.bankserver.BankServer

/**
 * A child's card's permissions, as CardPermissionsActivity changes them (the screen itself reads
 * its extras by other hidden keys than the card detail writes).
 */
@RunWith(RobolectricTestRunner::class)
class CardPermissionsViewModelTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }
    private val singletons = TatraApp.singletons.also { it.pairOn(bank) }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /**
     * The change starts an operation that the PIN screen commits through the screen's commit
     * provider; the card's detail then reads the new permissions.
     */
    @Test
    fun theChangedPermissionsHoldOnceThePinCommitsThem() {
        val viewModel = CardPermissionsViewModel(104, singletons.api)
        viewModel.changePermissions(oneTimeTokenAvailable = true, showFullPanAvailable = false)
        idleUntil { viewModel.initResult().value is NetworkData.Value }

        val init = (viewModel.initResult().value as NetworkData.Value).value
        ChildCardPermissionsProvider.create().commit(CommitRequest(init.operationId), singletons.api)

        val permissions = singletons.api.getCardService().getDetail(CardDetailRequest().apply { id = 104 }).detail.childPermissions
        assertEquals(listOf(true, false), listOf(permissions.isOneTimeTokenAvailable, permissions.isShowFullPanAvailable))
    }
}
