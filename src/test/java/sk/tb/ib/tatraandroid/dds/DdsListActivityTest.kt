package sk.tb.ib.tatraandroid.dds

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.home.liteskin.AboutActivity
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
class DdsListActivityTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    private fun View.composeRoot(): RootForTest? = this as? RootForTest
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).composeRoot() } }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    /** The pension savings list loads the client's contracts from the bank and shows a card for each (also once recreated). */
    @Test
    fun theListShowsTheBanksContracts() {
        TatraApp.singletons.pairOn(bank)
        val caller = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        DdsListActivity.start(caller)
        val screen = Robolectric.buildActivity(DdsListActivity::class.java, shadowOf(caller).nextStartedActivity).setup()
        idleUntil { screen.get().store.ddsContracts().data.value != null }
        // Recreated (as after a rotation), the screen shows the contracts that it loaded at once.
        val list = screen.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()

        val ids = listOf("DDS-2019-0042", "DDS-2024-0117")
        val shown = list.window.decorView.composeRoot()!!.semanticsOwner.unmergedRootSemanticsNode.texts()

        assertEquals(shown.toString(), ids, shown.mapNotNull { text -> ids.firstOrNull { text.endsWith(it) } })
    }
}
