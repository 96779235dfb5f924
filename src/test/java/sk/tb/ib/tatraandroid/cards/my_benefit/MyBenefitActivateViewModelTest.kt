package sk.tb.ib.tatraandroid.cards.my_benefit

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
import sk.tb.mobapp.mybenefit.types.MyBenefitStatusResponse
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
class MyBenefitActivateViewModelTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }
    private val singletons = TatraApp.singletons.also { it.pairOn(bank) }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /**
     * A client who left the program sees the activation's terms; activating needs its consent and
     * brings it back in, as the program's status (the app's data store, as the card widget loads
     * it) then shows, with the offers it sees and its savings.
     */
    @Test
    fun theTermsLoadAndTheConsentedActivationShowsInTheStatus() {
        singletons.services().getMyBenefitService().deactivate()
        val store = singletons.appDataStore()
        val status = store.getMyBenefitStatus(MyBenefitStartedFrom.ACCOUNT.cardType).also { it.observeForever { } }
        fun shown() = (status.value as? NetworkData.Value<out MyBenefitStatusResponse>)?.value
        store.loadMyBenefitStatus(MyBenefitStartedFrom.ACCOUNT.cardType)
        idleUntil { shown() != null }
        assertEquals(false, shown()!!.isActivated)

        val viewModel = MyBenefitActivateViewModel(singletons.services().getMyBenefitService())
        idleUntil { viewModel.translationsState.value is NetworkData.Value }
        assertEquals("Get money back with your card", (viewModel.translationsState.value as NetworkData.Value).value.activationHeader)
        viewModel.activate(false)
        idleUntil { viewModel.activationState.value is NetworkData.Failure }
        viewModel.activate(true)
        idleUntil { viewModel.activationState.value is NetworkData.Value }

        store.loadMyBenefitStatus(MyBenefitStartedFrom.ACCOUNT.cardType)
        idleUntil { shown()?.isActivated == true }
        assertEquals(3, shown()!!.offersCount)
        assertEquals(0, java.math.BigDecimal("6.20").compareTo(shown()!!.mySavings.value))
    }
}
