/*
 * Loads product catalog categories into one LiveData per segment, marking the top category as
 * selected. It registers itself on the event bus when constructed and unregisters in onCleared. An
 * InvalidateCampaignsEvent invalidates both lists but reloads only the current segment, so the
 * other list reloads later through refreshIfObserved.
 */
package sk.tb.ib.tatraandroid.product_catalog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.loadInto
import sk.tb.ib.tatraandroid.event.InvalidateCampaignsEvent
import sk.tb.ib.tatraandroid.livedata.invalidate
import sk.tb.ib.tatraandroid.livedata.needsRefresh
import sk.tb.mobapp.productcatalog.service.ProductCatalogService
import sk.tb.mobapp.productcatalog.types.ProductCatalogSegment
import sk.tb.mobapp.productcatalog.types.ProductCatalogSegmentRequest

class ProductCatalogViewModel(
    private val eventBus: EventBus,
    private val service: ProductCatalogService,
    segment: ProductCatalogSegment,
) : ViewModel() {
    val individualCategories = MutableLiveData<NetworkData<List<ProductCatalogCategoryWrapper>>>()
    val businessCategories = MutableLiveData<NetworkData<List<ProductCatalogCategoryWrapper>>>()
    val segment = MutableLiveData(segment)

    /**
     * Every segment other than INDIVIDUAL maps to the business list.
     */
    private fun liveDataFor(segment: ProductCatalogSegment) =
        if (segment == ProductCatalogSegment.INDIVIDUAL) individualCategories else businessCategories

    init {
        eventBus.register(this)
    }

    override fun onCleared() {
        super.onCleared()
        eventBus.unregister(this)
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: InvalidateCampaignsEvent) {
        individualCategories.invalidate()
        businessCategories.invalidate()
        // A null current segment falls back to INDIVIDUAL.
        loadProductCatalog(segment.value ?: ProductCatalogSegment.INDIVIDUAL)
    }

    fun loadProductCatalog(segment: ProductCatalogSegment) {
        loadInto(liveDataFor(segment)) {
            val request = ProductCatalogSegmentRequest(segment)
            // A failing top category lookup only means no category is marked as selected
            val topCategoryId = try { service.getTopCategory(request).topCategoryId } catch (e: Throwable) { null }
            // The top category is fetched before the list. A failure in getCategories itself is
            // not caught here and goes to loadInto.
            service.getCategories(request).categories.map {
                ProductCatalogCategoryWrapper(it, it.id == topCategoryId)
            }
        }
    }

    fun refreshIfObserved(segment: ProductCatalogSegment) {
        if (liveDataFor(segment).needsRefresh()) loadProductCatalog(segment)
    }
}
