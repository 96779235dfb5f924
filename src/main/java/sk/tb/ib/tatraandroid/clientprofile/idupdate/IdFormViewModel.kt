package sk.tb.ib.tatraandroid.clientprofile.idupdate

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.launchInto
import sk.tb.mobapp.idcard.types.IdCardParams
import sk.tb.mobapp.profile.service.ProfileService

/**
 * Sends the ID card data read from the scan, as the client confirmed it, to the profile.
 */
class IdFormViewModel(private val profileService: ProfileService) : ViewModel() {
    val confirmResult = MutableLiveData<NetworkData<Unit>>(NetworkData.Null)

    fun confirm(params: IdCardParams) {
        launchInto(confirmResult) { profileService.confirmIdData(params) }
    }
}
