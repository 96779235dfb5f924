package sk.tb.ib.tatraandroid.home.liteskin.overview.categories

import android.graphics.drawable.BitmapDrawable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.loadExecutor
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.mobapp.spendingreport2.types.SpendingCategoryType
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
class SpendingReportCategoryEditIconViewModelTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }
    private val singletons = TatraApp.singletons

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /** A spending category's icon is picked from the bank's icons of that type, each loaded as an image, and its colours. */
    @Test
    fun theTypesIconsLoadWithTheirImagesAndTheColours() {
        // Glide loads the icons off the main thread only, where other tests leave the loads inline.
        loadExecutor = java.util.concurrent.Executors.newCachedThreadPool()
        singletons.pairOn(bank)
        val viewModel = SpendingReportCategoryEditIconViewModel(singletons.api().getSpendingReport2Service())
        viewModel.iconsAndColors.observeForever { }
        viewModel.loadColorsAndIcons(SpendingCategoryType.CREDIT, TatraApp.instance)
        idleUntil { viewModel.iconsAndColors.value.let { it is NetworkData.Value || it is NetworkData.Failure } }

        val loaded = (viewModel.iconsAndColors.value as NetworkData.Value).value
        val icons = loaded.icons.map { it as SpendingIconWrapper }
        assertEquals(listOf("salary", "gift"), icons.map { it.icon.name })
        assertEquals(listOf(24, 24), icons.map { (it.drawable as BitmapDrawable).bitmap.width })
        assertEquals(4, loaded.colors.size)
    }
}
