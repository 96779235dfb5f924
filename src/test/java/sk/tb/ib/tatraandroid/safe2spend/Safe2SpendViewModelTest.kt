package sk.tb.ib.tatraandroid.safe2spend

import android.os.Bundle
import android.os.Looper
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.showBottomSheet
import sk.tb.ib.tatraandroid.event.Safe2SpendStatusChanged
import sk.tb.ib.tatraandroid.home.liteskin.AboutActivity
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.mobapp.safe2spend.types.Safe2SpendConsentRequest
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
class Safe2SpendViewModelTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }
    private val singletons = TatraApp.singletons

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    class StatusListener {
        var changes = 0

        @Subscribe
        fun onEvent(event: Safe2SpendStatusChanged) {
            changes++
        }
    }

    /**
     * Turning safe to spend off removes the client's consent at the bank and announces the change,
     * so that the screens reload their status.
     */
    @Test
    fun deactivatingRemovesTheConsent() {
        singletons.pairOn(bank)
        val service = singletons.api.getSafe2SpendService()
        service.confirmConsent(Safe2SpendConsentRequest().apply { isConsent = true })
        val listener = StatusListener().also { singletons.eventBus.register(it) }
        val viewModel = Safe2SpendViewModelFactory(singletons)

        viewModel.deactivate()
        idleUntil { viewModel.deactivateState.value is NetworkData.Value<*> }

        assertEquals(NetworkData.Value(Unit), viewModel.deactivateState.value)
        assertEquals(1, listener.changes)
        assertFalse(service.status.isConsent)
    }

    /**
     * A screen rotated while the settings sheet shows, in the order of API 26 and 27 (its state
     * saved before it stops), comes back without the sheet, whose actions are gone, and without a
     * crash.
     */
    @Test
    fun aRotatedScreenComesBackWithoutTheSettingsSheet() {
        val screen = Robolectric.buildActivity(AboutActivity::class.java).setup()
        screen.get().showBottomSheet(Safe2SpendSettingsFragment({ }, { }))
        shadowOf(Looper.getMainLooper()).idle()
        val state = Bundle()
        screen.pause().saveInstanceState(state).stop().destroy()

        val restored = Robolectric.buildActivity(AboutActivity::class.java).setup(state).get()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(restored.supportFragmentManager.fragments.none { it is Safe2SpendSettingsFragment })
    }
}
