/*
 * Loads server-side dynamic content for one screen into contentLiveData, starting when the view
 * becomes visible. Each time it becomes visible it requests with NEXT. An
 * InvalidateDynamicContentEvent on the bus requests again with AGAIN. The view model registers
 * with the bus on first visibility and unregisters when it is cleared.
 */
package sk.tb.ib.tatraandroid.clid

import android.view.View
import androidx.lifecycle.MutableLiveData
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sk.tb.ib.tatraandroid.common.launchWithResult
import sk.tb.ib.tatraandroid.datastore.AppDataStore
import sk.tb.ib.tatraandroid.event.InvalidateDynamicContentEvent
import sk.tb.ib.tatraandroid.vm.AbstractViewModel
import sk.tb.mobapp.analytics.service.AnalyticsService
import sk.tb.mobapp.analytics.types.DynamicContentRequest
import sk.tb.mobapp.analytics.types.DynamicContentResponse
import sk.tb.mobapp.analytics.types.InvokeType

/**
The difference between [DynamicContentViewModel] and [DynamicContentAbstractViewModel]
is that dynamic content is loaded in [onViewVisible], not on creation.
Don't forget call [onViewVisible] when view become visible.
 */
open class DynamicContentAbstractViewModel(
    private val eventBus: EventBus,
    private val dataStore: AppDataStore,
    private val analyticsService: AnalyticsService,
    private val screen: String
) : AbstractViewModel() {
    val contentLiveData = MutableLiveData<DynamicContentResponse?>()

    override fun onCleared() {
        super.onCleared()
        eventBus.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: InvalidateDynamicContentEvent) {
        loadDynamicContent(InvokeType.AGAIN)
    }

    /**
     * Every call reloads, so the content is fetched again each time the view becomes visible; the
     * isRegistered check matters because EventBus throws when the same subscriber is registered
     * twice.
     */
    override fun onViewVisible(view: View) {
        super.onViewVisible(view)
        if (!eventBus.isRegistered(this)) eventBus.register(this)
        loadDynamicContent(InvokeType.NEXT)
    }

    fun loadDynamicContent(invokeType: InvokeType, errorMessage: String? = null) {
        // The invoke type is saved before the request is launched, so it is already stored while
        // the request is in flight.
        dataStore.saveInvokeType(invokeType)
        launchWithResult(contentLiveData) {
            analyticsService.getDynamicContent(
                DynamicContentRequest().apply {
                    this.screen = this@DynamicContentAbstractViewModel.screen
                    this.invokeType = invokeType
                    this.errorMessage = errorMessage
                }
            )
        }
    }
}
