package sk.tb.ib.tatraandroid.clid

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.isFailure
import sk.tb.ib.tatraandroid.common.isValue
import sk.tb.ib.tatraandroid.livedata.clearLiveData
import sk.tb.ib.tatraandroid.livedata.observeData
import sk.tb.ib.tatraandroid.tbds.composables.TatraDynamicContentView
import sk.tb.mobapp.analytics.types.DynamicContentResponse

fun subscribeForDynamicContent(liveData:MutableLiveData<NetworkData<DynamicContentResponse>>, lifecycleOwner:LifecycleOwner,
                               view:TatraDynamicContentView, widgetName:String){
    // Only a loaded value reaches the widget; loading and other states leave the view as it is.
    liveData.observeData(lifecycleOwner) {
        if (it is NetworkData.Value) {
            view.setDynamicContentWidget(it.value.widget, widgetName)
        }
        // A value or a failure ends the request, so the data is cleared afterwards and the same
        // result is not handled again.
        if(it.isValue || it.isFailure){
            liveData.clearLiveData()
        }
    }
}
