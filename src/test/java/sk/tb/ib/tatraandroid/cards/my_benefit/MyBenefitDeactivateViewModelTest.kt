package sk.tb.ib.tatraandroid.cards.my_benefit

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
import stub.bankserver.BankServer

/** The benefit program left, as MyBenefitDeactivateActivity makes its model. */
@RunWith(RobolectricTestRunner::class)
class MyBenefitDeactivateViewModelTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }
    private val singletons = TatraApp.singletons.also { it.pairOn(bank) }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /** The screen's texts load as the model is made; the confirmed deactivation ends the program, so a second one is refused. */
    @Test
    fun theProgramIsLeftOnce() {
        val viewModel = MyBenefitDeactivateViewModel(singletons.services().getMyBenefitService())
        idleUntil { viewModel.translations.value is NetworkData.Value }

        viewModel.deactivate()
        idleUntil { viewModel.deactivationState.value is NetworkData.Value }
        val left = viewModel.deactivationState.value
        viewModel.deactivate()
        idleUntil { viewModel.deactivationState.value is NetworkData.Failure }

        assertEquals("Leave the benefit program?", (viewModel.translations.value as NetworkData.Value).value.deactivateHeader.value)
        assertTrue(left is NetworkData.Value)
        assertTrue(viewModel.deactivationState.value is NetworkData.Failure)
    }
}
