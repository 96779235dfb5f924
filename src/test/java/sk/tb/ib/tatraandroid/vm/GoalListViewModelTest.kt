package sk.tb.ib.tatraandroid.vm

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
import stub.bankserver.BankServer

/**
 * The goal list (GoalListActivity, from the home menu) stops here on its binding's hidden include
 * name (FragmentGoalListBinding, 33495), so its job is tested below it: the goals its view model loads.
 */
@RunWith(RobolectricTestRunner::class)
class GoalListViewModelTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /** Each goal holds its share of the savings account; the one that reached its amount is finished. */
    @Test
    fun theListSplitsTheGoalsByWhatTheySaved() {
        TatraApp.singletons.pairOn(bank)
        val viewModel = GoalListViewModel(TatraApp.singletons.api.getGoalsService())
        viewModel.load()
        idleUntil { viewModel.goals.value is NetworkData.Value }

        val goals = (viewModel.goals.value as NetworkData.Value).value
        assertEquals(listOf("Holiday by the sea" to "1500.00"), goals.activeGoals.map { it.name to it.currentAmount.toPlainString() })
        assertEquals(listOf("Emergency fund" to "3500.00"), goals.finishedGoals.map { it.name to it.currentAmount.toPlainString() })
    }
}
