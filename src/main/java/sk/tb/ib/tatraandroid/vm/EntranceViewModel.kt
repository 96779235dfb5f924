package sk.tb.ib.tatraandroid.vm

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.launchInto
import sk.tb.ib.tatraandroid.injection.Api
import sk.tb.ib.tatraandroid.livedata.ErrorableLiveDataLoader
import sk.tb.mobapp.account.types.SimpleAccountInfoBeforeLoginResponse
import sk.tb.mobapp.info.types.LocationInfoResponse
import sk.tb.mobapp.token.types.ProcessAppLinkResponse
import sk.tb.mobapp.types.Coordinates

/**
 * The entrance screen's data before login: the balance shown to a paired user, the country of the
 * last location and the result of an app link.
 */
class EntranceViewModel(private val api: Api = TatraApp.singletons().api) : ViewModel() {

    private val simpleAccountInfo = MutableLiveData<NetworkData<SimpleAccountInfoBeforeLoginResponse>>(NetworkData.Null)
    private val locationInfo = MutableLiveData<NetworkData<LocationInfoResponse>>(NetworkData.Null)
    private val appLinkResult = ErrorableLiveDataLoader<ProcessAppLinkResponse>()
    private var locationPermissionRequested = false

    init {
        reload()
    }

    /**
     * The balance is asked for only when the user has it shown before login.
     */
    fun reload() {
        if (TatraApp.singletons().appSettings.isShowBalance()) {
            launchInto(simpleAccountInfo) { api.getAccountService().simpleAccountInfoBeforeLogin() }
        }
    }

    /**
     * A null location loads nothing.
     */
    fun updateLocation(location: Location?) {
        location ?: return
        val coordinates = Coordinates().apply {
            latitude = location.latitude
            longitude = location.longitude
        }
        launchInto(locationInfo) { api.getInfoService().locationInfo(coordinates) }
    }

    fun isLocationPermissionRequested() = locationPermissionRequested

    fun setLocationPermissionRequested(requested: Boolean) {
        locationPermissionRequested = requested
    }

    fun simpleAccountInfo(): LiveData<NetworkData<SimpleAccountInfoBeforeLoginResponse>> = simpleAccountInfo

    fun locationInfo(): LiveData<NetworkData<LocationInfoResponse>> = locationInfo

    fun appLinkResult() = appLinkResult
}
