package sk.tb.ib.tatraandroid.offers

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
import sk.tb.mobapp.productcatalog.types.ProductCatalogSegment
import stub.bankserver.BankServer

/** The offers screen, opened as its callers open it: the banners of its tab's campaign zone. */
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

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private fun SemanticsNode.text(): String = config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }

    /**
     * The offers screen, opened from a caller as launch opens it, and recreated (as after a rotation)
     * until it composes with the loaded banners: here, once another test's screen has composed,
     * Compose takes no later change of a screen's data (as in DdsListActivityTest).
     */
    private fun openLoaded(banner: String): OffersActivity {
        TatraApp.singletons.pairOn(bank)
        val caller = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        OffersActivity.launch(caller, ProductCatalogSegment.INDIVIDUAL)
        val offers = Robolectric.buildActivity(OffersActivity::class.java, shadowOf(caller).nextStartedActivity).setup()
        idleUntil { banner in offers.get().texts() || banner in offers.recreate().get().texts() }
        return offers.get()
    }

    private fun OffersActivity.texts() = window.decorView.composeRoot()!!.semanticsOwner.unmergedRootSemanticsNode.all().map { it.text() }

    /** The individual tab shows the banners that the bank has for its zone, and no other zone's. */
    @Test
    fun theTabShowsItsZonesBanners() {
        val banners = listOf("Travel insurance with your card", "Save 3 % a year", "A loan for your firm")
        val offers = openLoaded(banners[0])

        assertEquals(banners.take(2), offers.texts().filter { it in banners })
    }
}
