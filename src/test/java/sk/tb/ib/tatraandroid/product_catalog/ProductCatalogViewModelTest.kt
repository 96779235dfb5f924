package sk.tb.ib.tatraandroid.product_catalog

import eu.inmite.android.fw.async.execution.Tasks
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import sk.tb.ib.tatraandroid.api.service.ServerConfig
import sk.tb.ib.tatraandroid.api.service.serverConfigOverride
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.injection.Singletons
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.mobapp.productcatalog.types.ProductCatalogSegment
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProductCatalogViewModelTest {

    private val bus = EventBus.builder().build()
    private val singletons = Singletons(RuntimeEnvironment.getApplication(), bus, TBAnalyticsService())
        .also { Tasks.init(it) }
    private val bank = BankServer.start(0)

    @After
    fun stopServer() {
        serverConfigOverride = null
        bank.stop()
    }

    private fun ids(data: NetworkData<List<ProductCatalogCategoryWrapper>>?) =
        (data as NetworkData.Value).value.map { it.category.id to it.selected }

    /**
     * Each segment loads its own categories into its own list, with the server's top category
     * marked as selected.
     */
    @Test
    fun theCatalogueLoadsBySegment() {
        serverConfigOverride = ServerConfig("stand-in", bank.url(), true)
        singletons.pairOn(bank)
        val viewModel = ProductCatalogViewModel(bus, singletons.api.getProductCatalogService(), ProductCatalogSegment.INDIVIDUAL)

        viewModel.loadProductCatalog(ProductCatalogSegment.INDIVIDUAL)
        viewModel.loadProductCatalog(ProductCatalogSegment.BUSINESS)
        idleUntil { viewModel.individualCategories.value is NetworkData.Value && viewModel.businessCategories.value is NetworkData.Value }

        assertEquals(listOf("accounts" to true, "loans" to false), ids(viewModel.individualCategories.value))
        assertEquals(listOf("business-accounts" to true), ids(viewModel.businessCategories.value))
    }
}
