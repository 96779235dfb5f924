/*
 * Starts the DDS process through the service and exposes the resulting Action in data. data holds
 * NetworkData.Null before loadDdsProcess hands it to launchRequest.
 */
package sk.tb.ib.tatraandroid.dds

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.launchRequest
import sk.tb.mobapp.dds.service.DdsService
import sk.tb.mobapp.types.forms.actions.Action

class DdsProcessViewModel(private val service: DdsService): ViewModel() {
    val data = MutableLiveData<NetworkData<Action>>(NetworkData.Null)

    fun loadDdsProcess() {
        launchRequest(data) { service.startProcess() }
    }

}
