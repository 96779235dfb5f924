package sk.tb.ib.tatraandroid.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.launchRequest
import sk.tb.mobapp.viamo.service.ViamoService
import sk.tb.mobapp.viamo.types.ViamoRegistrations

/**
 * The user's Viamo profiles (payments to a mobile number) for the profiles screen.
 */
class ViamoProfilesViewModel(private val service: ViamoService) : ViewModel() {

    val registrations = MutableLiveData<NetworkData<ViamoRegistrations>>(NetworkData.Null)

    fun load() = launchRequest(registrations) { service.viamoRegistrations }
}
