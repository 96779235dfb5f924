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
import sk.tb.mobapp.account.types.AccountBalanceBase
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
            singletons.api().getGenericFormService()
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
