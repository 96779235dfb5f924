package sk.tb.ib.tatraandroid.dashboardconfig

import android.os.Bundle
import android.os.Looper
import android.widget.LinearLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.showBottomSheet
import sk.tb.ib.tatraandroid.home.liteskin.AboutActivity
import sk.tb.ib.tatraandroid.home.navigation.MenuMoreItem
import sk.tb.ib.tatraandroid.model.DashboardItemsWrapper
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
class EditDashboardActivityTest {
    private lateinit var bank: BankServer

    @Before
    fun startBank() {
        bank = BankServer.start(0)
        System.setProperty(SERVER_URL_PROPERTY, bank.url())
    }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /**
     * The menu's dashboard settings open the editor on the user's settings that the bank sends
     * (their widgets: the bank's settings name none, so the list stays empty).
     */
    @Test
    fun theMenuOpensTheEditorOnTheUsersSettings() {
        TatraApp.singletons.pairOn(bank)
        val menu = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        MenuMoreItem.DASHBOARD_SETTINGS.launch(menu)

        val editor = Robolectric.buildActivity(EditDashboardActivity::class.java, shadowOf(menu).nextStartedActivity).setup().get()
        val settings = TatraApp.singletons.appDataStore().userSettings().asNetworkData()
        idleUntil { settings.value is NetworkData.Value }

        assertEquals(editor.getString(R.string.edit_home_title), editor.supportActionBar?.title)
        assertFalse(editor.isFinishing)
        assertEquals(0, editor.findViewById<LinearLayout>(R.id.content_layout).childCount)
    }

    /**
     * A screen rotated while the edit home sheet shows, in the order of API 26 and 27 (its state
     * saved before it stops), comes back without the sheet, whose dashboard items are gone, and
     * without a crash.
     */
    @Test
    fun aRotatedScreenComesBackWithoutTheEditHomeSheet() {
        val screen = Robolectric.buildActivity(AboutActivity::class.java).setup()
        screen.get().showBottomSheet(EditHomeBottomSheetFragment(DashboardItemsWrapper(emptyList())))
        shadowOf(Looper.getMainLooper()).idle()
        val state = Bundle()
        screen.pause().saveInstanceState(state).stop().destroy()

        val restored = Robolectric.buildActivity(AboutActivity::class.java).setup(state).get()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(restored.supportFragmentManager.fragments.none { it is EditHomeBottomSheetFragment })
    }
}
