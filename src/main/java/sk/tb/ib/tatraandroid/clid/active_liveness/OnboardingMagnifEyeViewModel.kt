/*
 * Sends a recorded MagnifEye capture to ClidService for active-liveness verification and publishes
 * the response, wrapped in NetworkData, through responseLiveData via launchInto.
 */
package sk.tb.ib.tatraandroid.clid.active_liveness

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.launchInto
import sk.tb.mobapp.clid.service.ClidService
import sk.tb.mobapp.clid.types.ClidResponse
import sk.tb.mobapp.clid.types.ClidVerifyActiveLivenessRequest

class OnboardingMagnifEyeViewModel(private val clidService: ClidService) : ViewModel() {
    val responseLiveData = MutableLiveData<NetworkData<ClidResponse>>()

    fun verifyLiveness(magnifeyeRecord: ByteArray) {
        launchInto(responseLiveData) {
            // A fresh request is built per call, carrying only the record bytes.
            clidService.verifyActiveLiveness(ClidVerifyActiveLivenessRequest().apply {
                this.magnifeyeRecord = magnifeyeRecord
            })
        }
    }
}
