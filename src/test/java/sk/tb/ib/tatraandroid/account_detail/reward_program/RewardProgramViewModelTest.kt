package sk.tb.ib.tatraandroid.account_detail.reward_program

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
import sk.tb.mobapp.types.common.movements.TBAccountId
import stub.bankserver.BankServer

/**
 * An account's reward program, as RewardProgramActivity makes its model (the screen reads its
 * account by another hidden key than its start writes).
 */
@RunWith(RobolectricTestRunner::class)
class RewardProgramViewModelTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }
    private val singletons = TatraApp.singletons.also { it.pairOn(bank) }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /**
     * The program pays back its share of the month's card payments by category: the groceries
     * paid by card earn the reward, and only their category is active.
     */
    @Test
    fun theRewardIsTheShareOfTheCardPayments() {
        val viewModel = RewardProgramViewModel(singletons.api.getAccountService(), TBAccountId("ACC-1"))
        idleUntil { viewModel.rewardDetail.value is NetworkData.Value }

        val detail = (viewModel.rewardDetail.value as NetworkData.Value).value
        assertEquals(0, BigDecimal("1.08").compareTo(detail.accountRewardInfo.rewardAmount))
        assertEquals(listOf("Groceries"), detail.activeItem.allItems.map { it.title.value })
        assertEquals(listOf("Groceries", "Housing"), detail.allItems.single().allItems.map { it.title.value })
    }
}
