package sk.tb.ib.tatraandroid.prelogin.onboarding

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.mobapp.clid.types.ClidNavigationCommand
import sk.tb.mobapp.clid.types.ClidRfoDataResponse
import stub.bankserver.BankServer

/**
 * The onboarding's summary of the register's data, through the view model as its screen makes it
 * (the screen reads its data under another hidden key, 71270, than its start writes, 64187, so
 * here it opens with none).
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingDataFormSummaryViewModelTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /** Confirming with a new zip code goes on to the next step, and the data loaded again carries that zip code. */
    @Test
    fun theConfirmedZipCodeIsTheData() {
        val singletons = TatraApp.singletons
        val model = OnboardingDataFormSummaryViewModel(singletons.api.getClidService(), singletons.api.getAnalyticsService(),
            singletons.clidHolder, singletons.session)

        model.submit("83104", true)
        idleUntil { model.submitResult().value is NetworkData.Value }
        assertEquals(ClidNavigationCommand.CONTINUE, (model.submitResult().value as NetworkData.Value).value.command)
        model.retry()
        idleUntil { model.retryResult().value is NetworkData.Value }

        val data = (model.retryResult().value as NetworkData.Value).value as ClidRfoDataResponse
        assertEquals(listOf("Jana", "83104"), listOf(data.firstName, data.zipCode))
    }
}
