package sk.tb.ib.tatraandroid.movements.account_movements.account_movement_detail

import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.mobapp.account.types.AccountBalanceBase
import sk.tb.mobapp.account.types.AccountMovementFilter
import sk.tb.mobapp.types.forms.actions.Navigate
import sk.tb.mobapp.types.forms.actions.ShowAlert
import sk.tb.mobapp.types.forms.screens.InfoScreen
import sk.tb.mobapp.types.common.movements.AccountMovement
import sk.tb.mobapp.types.common.movements.TBAccountId
import stub.bankserver.BankServer

/**
 * The movement detail's loading, as its pane starts it on each resume (the screen itself reads its
 * extras by other hidden keys than its start writes).
 */
@RunWith(RobolectricTestRunner::class)
class AccountMovementDetailViewModelTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }
    private val singletons = TatraApp.singletons

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    private fun viewModel() = AccountMovementDetailViewModel(
        singletons.repositories().accountRepository(),
        singletons.repositories().co2ProfileRepository(),
        singletons.api().getGenericFormService(),
        singletons.api().getCardService()
    )

    /** Loads the movement as the pane does, for its actions. */
    private fun AccountMovementDetailViewModel.load(movementId: Long) {
        loadMovement(AccountMovementDetailFragment(), TBAccountId("ACC-1"), movementId, null, true)
        idleUntil { movement() != null }
    }

    /** The movement's details action opens the bank's screen of its fields over it. */
    @Test
    fun theDetailsActionOpensTheMovementsScreen() {
        singletons.pairOn(bank)
        val viewModel = viewModel()
        viewModel.load(3)

        viewModel.submitMovementForm(3, TBAccountId("ACC-1"), AccountMovementFilter())
        idleUntil { viewModel.submitResult().value is NetworkData.Value }

        val screen = ((viewModel.submitResult().value as NetworkData.Value).value.action as Navigate).screen as InfoScreen
        assertEquals("Rent", screen.title)
        assertEquals(listOf("Rent", "-480.00 EUR", "Posted 2026-12-05"), screen.text.take(3).map { it.value.value })
    }

    /**
     * A claimable card payment's claim answers the bank's message with the claim's number, which
     * the pane shows; the payment cannot be claimed twice.
     */
    @Test
    fun aCardPaymentIsClaimedOnce() {
        singletons.pairOn(bank)
        val viewModel = viewModel()
        viewModel.load(2)

        viewModel.claimMovement()
        idleUntil { viewModel.submitResult().value is NetworkData.Value }
        val alert = (viewModel.submitResult().value as NetworkData.Value).value.action as ShowAlert
        viewModel.claimMovement()
        idleUntil { viewModel.submitResult().value is NetworkData.Failure }

        assertEquals("The payment Grocery store of 54.20 EUR on 2026-12-02 is claimed under number 1", alert.message)
    }

    /**
     * A movement's detail loads its account and the movement with its id from the bank; an id
     * the account does not hold ends in the error that the screen shows for that id.
     */
    @Test
    fun aMovementsDetailLoadsWithItsAccountAndAnUnknownOneFails() {
        singletons.pairOn(bank)
        val events = mutableListOf<String>()
        val viewModel = AccountMovementDetailViewModel(
            singletons.repositories().accountRepository(),
            singletons.repositories().co2ProfileRepository(),
            singletons.api().getGenericFormService(),
            singletons.api().getCardService()
        )
        viewModel.setListener(object : AccountMovementDetailViewModel.IAccountMovementDetailVM {
            override fun onMovementLoaded(accountBalance: AccountBalanceBase, movement: AccountMovement) {
                events += "${accountBalance.accountName}: ${movement.listTitle}"
            }

            override fun onError(throwable: Throwable, entityId: String) {
                events += "error $entityId"
            }
        })
        val pane = AccountMovementDetailFragment()

        viewModel.loadMovement(pane, TBAccountId("ACC-1"), 3, null, true)
        idleUntil { events.size == 1 }
        viewModel.loadMovement(pane, TBAccountId("ACC-1"), 5, null, false)
        idleUntil { events.size == 2 }

        assertEquals(listOf("Current account: Rent", "error 5"), events)
        assertEquals(0, BigDecimal("-480").compareTo(viewModel.movement()!!.amount))
    }
}
