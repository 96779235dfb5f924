/*
 * Loads screen content the same way as the abstract variant, but starts as soon as the view model
 * is created and wraps results in NetworkData. subscribeForDynamicContent ties such live data to a
 * TatraDynamicContentView and pushes each received widget into it.
 */
package sk.tb.ib.tatraandroid.clid

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.isFailure
import sk.tb.ib.tatraandroid.common.isValue
import sk.tb.ib.tatraandroid.common.launchWithResult
import sk.tb.ib.tatraandroid.datastore.AppDataStore
import sk.tb.ib.tatraandroid.event.InvalidateDynamicContentEvent
import sk.tb.ib.tatraandroid.livedata.clearLiveData
import sk.tb.ib.tatraandroid.livedata.observeData
import sk.tb.ib.tatraandroid.tbds.composables.TatraDynamicContentView
import sk.tb.mobapp.analytics.service.AnalyticsService
import sk.tb.mobapp.analytics.types.DynamicContentRequest
import sk.tb.mobapp.analytics.types.DynamicContentResponse
import sk.tb.mobapp.analytics.types.InvokeType

open class DynamicContentViewModel(
    private val eventBus: EventBus,
    private val dataStore: AppDataStore,
    private val analyticsService: AnalyticsService,
    private val screen: String
) : ViewModel() {
    val contentLiveData = MutableLiveData<NetworkData<DynamicContentResponse>>()

    init {
        // The init block runs once per instance and pairs with unregister in onCleared, so no
        // isRegistered check is needed.
        eventBus.register(this)
        loadDynamicContent(InvokeType.NEXT)
    }

    override fun onCleared() {
        super.onCleared()
        eventBus.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: InvalidateDynamicContentEvent) {
        // Runs on the main thread and requests with AGAIN, unlike the NEXT used on creation.
        loadDynamicContent(InvokeType.AGAIN)
    }

    fun loadDynamicContent(invokeType: InvokeType, errorMessage: String? = null) {
        dataStore.saveInvokeType(invokeType)
        launchWithResult(this, contentLiveData) {
            analyticsService.getDynamicContent(
                DynamicContentRequest().apply {
                    this.screen = this@DynamicContentViewModel.screen
                    this.invokeType = invokeType
                    this.errorMessage = errorMessage
                }
            )
        }
    }
}

fun subscribeForDynamicContent(liveData:MutableLiveData<NetworkData<DynamicContentResponse>>, lifecycleOwner:LifecycleOwner,
                               view:TatraDynamicContentView, widgetName:String){
    liveData.observeData(lifecycleOwner) {
        // Only a Value updates the view; a failure leaves whatever widget is already shown.
        if (it is NetworkData.Value) {
            view.setDynamicContentWidget(it.value.widget, widgetName)
        }
        // After a value or a failure the live data is cleared; any other NetworkData state stays
        // in place and the observer keeps waiting.
        if(it.isValue || it.isFailure){
            liveData.clearLiveData()
        }
    }
}
