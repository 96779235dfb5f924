package sk.tb.ib.tatraandroid.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.launchInto
import sk.tb.ib.tatraandroid.injection.Api
import sk.tb.mobapp.login.types.BioLoginEnrollRequest
import sk.tb.mobapp.login.types.LoginAction

/**
 * Sends the user's biometric login choice made during login; the server answers with the next
 * login action.
 */
class BioLoginEnrollmentViewModel(private val api: Api = TatraApp.singletons().api) : ViewModel() {

    val enrollmentResult = MutableLiveData<NetworkData<LoginAction?>>(NetworkData.Null)

    /**
     * A null request is sent as a skip.
     */
    fun enroll(request: BioLoginEnrollRequest?) {
        launchInto(enrollmentResult) { api.getLoginService().bioLoginEnroll(request ?: BioLoginEnrollRequest()) }
    }

    fun skipEnrollment() {
        enroll(null)
    }
}
