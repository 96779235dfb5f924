package sk.tb.ib.tatraandroid.offers

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.android.material.tabs.TabLayout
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
import sk.tb.mobapp.productcatalog.types.ProductCatalogSegment
import stub.bankserver.BankServer

/** The offers screen, opened as its callers open it: the banners of each tab's campaign zone. */
@RunWith(RobolectricTestRunner::class)
class OffersActivityTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    private fun View.composeRoot(): RootForTest? = this as? RootForTest
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).composeRoot() } }

    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private fun SemanticsNode.text(): String = config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }

    private fun open(): OffersActivity {
        TatraApp.singletons.pairOn(bank)
        val caller = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        OffersActivity.launch(caller, ProductCatalogSegment.INDIVIDUAL)
        return Robolectric.buildActivity(OffersActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
    }

    private fun OffersActivity.texts() = window.decorView.composeRoot()!!.semanticsOwner.unmergedRootSemanticsNode.all().map { it.text() }

    /** The individual tab shows the banners that the bank has for its zone, and no other zone's. */
    @Test
    fun theTabShowsItsZonesBanners() {
        val offers = open()
        val banners = listOf("Travel insurance with your card", "Save 3 % a year", "A loan for your firm")
        idleUntil { offers.texts().any { it in banners } }

        assertEquals(banners.take(2), offers.texts().filter { it in banners })
    }

    /** Each zone's shown banners are recorded at the bank once, however often its tab is shown again. */
    @Test
    fun eachZonesBannersAreRecordedOnce() {
        val offers = open()
        idleUntil { bank.displayedBanners().size == 2 }
        val tabs = offers.window.decorView.all().filterIsInstance<TabLayout>().single()
        for (tab in listOf(1, 0)) {
            tabs.getTabAt(tab)!!.select()
            shadowOf(Looper.getMainLooper()).idle()
            idleUntil { bank.displayedBanners().size == 3 }
        }
        Thread.sleep(300)

        assertEquals(listOf("CARD-TRAVEL", "SAVE-PLUS", "BIZ-LOAN"), bank.displayedBanners().map { it.substringAfter(' ') })
    }
}
