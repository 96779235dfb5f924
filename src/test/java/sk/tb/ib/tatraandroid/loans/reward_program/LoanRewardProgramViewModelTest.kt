package sk.tb.ib.tatraandroid.loans.reward_program

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.mobapp.loan.types.LoanBenefitDetail
import sk.tb.mobapp.loan.types.LoanId
import stub.bankserver.BankServer

/** A loan's reward program, as LoanRewardProgramActivity makes its model, on the bank's data. */
@RunWith(RobolectricTestRunner::class)
class LoanRewardProgramViewModelTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }
    private val singletons = TatraApp.singletons.also { it.pairOn(bank) }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /** The detail loads as the model is made: the loan's program now and the one before it. */
    @Test
    fun theLoansProgramAndItsHistoryLoad() {
        val viewModel = LoanRewardProgramViewModel(singletons.api.getLoanService(), singletons.api.getCampaignService(), LoanId(7))
        idleUntil { viewModel.benefitDetailLiveData.value is NetworkData.Value }

        val loaded = viewModel.benefitDetailLiveData.value
        assertTrue("$loaded", loaded is NetworkData.Value)
        val detail = (loaded as NetworkData.Value<LoanBenefitDetail>).value
        assertEquals("Loyal client", detail.actualProgram.programType)
        assertEquals("3.19 %", detail.actualProgram.interestRate)
        assertEquals(listOf("Standard"), detail.historyPrograms.map { it.programType })
    }
}
