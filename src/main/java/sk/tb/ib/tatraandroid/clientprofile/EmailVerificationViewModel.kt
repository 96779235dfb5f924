/*
 * Exposes two email OTP steps of the profile service as live data: resending the code and checking
 * the code the user typed. Each call runs through launchInto into its own live data, so observers
 * of one step never see the other's results.
 */
package sk.tb.ib.tatraandroid.clientprofile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.launchInto
import sk.tb.mobapp.profile.service.ProfileService
import sk.tb.mobapp.profile.types.ProfileResendEmailOtpResult
import sk.tb.mobapp.profile.types.ProfileSetEmailVerifyOtpRequest
import sk.tb.mobapp.profile.types.ProfileSetEmailVerifyOtpResult

class EmailVerificationViewModel(
  val profileService: ProfileService,
) : ViewModel() {

  val resendEmailOtpLiveData = MutableLiveData<NetworkData<ProfileResendEmailOtpResult>>()
  val setEmailVerifyOtpLiveData = MutableLiveData<NetworkData<ProfileSetEmailVerifyOtpResult>>()

  fun resendEmailOtp2() {
    launchInto(resendEmailOtpLiveData) {
      profileService.resendEmailOtp()
    }
  }

  /**
   * The typed code goes into the request as given, with no format check here.
   */
  fun setEmailVerifyOtp(otpResponse: String) {
    launchInto(setEmailVerifyOtpLiveData) {
      val request = ProfileSetEmailVerifyOtpRequest()
      request.setOtp(otpResponse)
      profileService.setEmailVerifyOtp(request)
    }
  }
}
