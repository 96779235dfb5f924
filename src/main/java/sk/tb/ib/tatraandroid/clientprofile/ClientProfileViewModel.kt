/*
 * Handles the client profile screens: loading the profile and country codes, starting a profile
 * update, verifying the main phone, the email OTP steps and the marketing consent change. Profile,
 * update-start and country code results go through runTask to the two listeners, while the email,
 * phone and consent calls publish into their own live data or the loader. Listeners must be set
 * before a call, since a result that arrives while a listener is null is dropped. The loaded
 * profile and the country code list are kept in memory, and part of the profile is also saved
 * through dataStoreHelper.
 */
package sk.tb.ib.tatraandroid.clientprofile

import androidx.lifecycle.MutableLiveData
import eu.inmite.android.fw.async.iterface.ITask
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.launchInto
import sk.tb.ib.tatraandroid.livedata.ErrorableLiveDataLoader
import sk.tb.ib.tatraandroid.utils.DataStoreHelper
import sk.tb.ib.tatraandroid.vm.AbstractViewModel
import sk.tb.mobapp.profile.service.ProfileService
import sk.tb.mobapp.profile.types.ProfileCountryCodes
import sk.tb.mobapp.profile.types.ProfileData
import sk.tb.mobapp.profile.types.ProfileInitUpdateOPResponse
import sk.tb.mobapp.profile.types.ProfileInitVerifyPhoneResponse
import sk.tb.mobapp.profile.types.ProfileSendEmailOtpRequest
import sk.tb.mobapp.profile.types.ProfileSendEmailOtpResult
import sk.tb.mobapp.profile.types.ProfileSetMainPhoneRequest
import sk.tb.mobapp.profile.types.ProfileUpdateRequest
import sk.tb.mobapp.profile.types.ProfileValidateEmailRequest
import sk.tb.mobapp.types.CommitRequest
import sk.tb.mobapp.types.GenericInitResult
import sk.tb.mobapp.types.OperationId
import strings.E

class ClientProfileViewModel(
    private val dataStoreHelper: DataStoreHelper,
    private val profileService: ProfileService,
) : AbstractViewModel() {
    companion object {
        // Key under which the ID document edit info of the loaded profile is stored
        private var dataStoreKey: String = E.a(6026)
        /**
         * Lets other code read back the value that loadProfileData saved under this key.
         */
        fun getDataStoreKey(): String {
            return dataStoreKey
        }
    }

    var profileListener: GetProfileListener? = null
    var countryCodesListener: GetCountryCodesListener? = null
    /**
     * Set only when loadProfileData succeeds, and reset only by clearProfileData.
     */
    var profileData: ProfileData? = null
        private set
    /**
     * Null means the codes are not fetched yet; it stays null after a failed fetch, so the next
     * loadCountryCodes call tries again.
     */
    private var countryCodes: ArrayList<*>? = null

    /**
     * Only verifyMainPhone loads into this, so observers see only phone verification outcomes
     * here.
     */
    val loader = ErrorableLiveDataLoader<ProfileInitVerifyPhoneResponse>()
    val initLiveData = MutableLiveData<ProfileInitUpdateOPResponse>()
    val validateEmailLiveData = MutableLiveData<NetworkData<Unit>>()
    val sendEmailOtpLiveData = MutableLiveData<NetworkData<GenericInitResult>>()
    val commitSendEmailOtpLiveData = MutableLiveData<NetworkData<ProfileSendEmailOtpResult>>()
    val marketingConsentLiveData = MutableLiveData<NetworkData<ProfileData>>()

    private fun fetchProfileData(): ProfileData {
        return profileService.getProfileData()
    }

    private fun fetchCountryCodes(): ProfileCountryCodes {
        return profileService.getCountryCodes()
    }

    private fun initMainPhoneVerify(
        countryCode: String,
        numberSuffix: String,
    ): ProfileInitVerifyPhoneResponse {
        val request = ProfileSetMainPhoneRequest()
        request.setCountryCode(countryCode)
        request.setNumberSuffix(numberSuffix)
        return profileService.initSaveMainPhoneAndVerify(request)
    }

    private fun initProfileUpdateOp(): ProfileInitUpdateOPResponse {
        return profileService.initUpdateOP()
    }

    /**
     * Gives the listener one of three outcomes: Error, Info with the unavailability reason, or
     * Success; a null result produces no callback at all.
     */
    fun initProfileUpdate() {
        runTask({
            initProfileUpdateOp()
        }, object : ViewModelCallback<ProfileInitUpdateOPResponse>() {
            override fun onError(throwable: Throwable, s: String) {
                profileListener?.onProfileInitUpdate(ProfileInitUpdateResponse.Error(throwable))
            }

            override fun onSuccess(result: ProfileInitUpdateOPResponse?, iTask: ITask<*>?) {
                result?.let {
                    // An unavailability reason is reported instead of success
                    it.getUnavailabilityReason()?.let {
                        profileListener?.onProfileInitUpdate(ProfileInitUpdateResponse.Info(it))
                        // Returns from onSuccess itself, not just from the lambda, so Success is
                        // not sent as well after Info.
                        return
                    }
                    profileListener?.onProfileInitUpdate(ProfileInitUpdateResponse.Success)
                }
            }
        })
    }

    fun validateEmail(email: String) {
        launchInto(validateEmailLiveData) {
            val request = ProfileValidateEmailRequest()
            request.setEmail(email)
            profileService.validateEmailFormat(request)
        }
    }

    /**
     * The login flag travels in the same request as the address, so both are set by one OTP
     * operation.
     */
    fun sendEmailOtp(email: String, isEmailLoginOn: Boolean) {
        launchInto(sendEmailOtpLiveData) {
            val request = ProfileSendEmailOtpRequest()
            request.setEmail(email)
            request.setEmailLoginOn(isEmailLoginOn)

            return@launchInto profileService.initSendEmailOtp(request)
        }
    }

    /**
     * Passes null as the second CommitRequest argument, so only the operation ID identifies what
     * is committed.
     */
    fun commitSendEmailOtp(operationId: OperationId) {
        launchInto(commitSendEmailOtpLiveData) {
            profileService.commitSendEmailOtp(CommitRequest(operationId, null))
        }
    }

    fun loadProfileData() {
        runTask(
            { fetchProfileData() },
            object : ViewModelCallback<ProfileData>() {
                override fun onError(throwable: Throwable, s: String) {
                    profileListener?.onProfileError(throwable, s)
                }
                // A null result ends here with no listener call, neither loaded nor error.
                override fun onSuccess(result: ProfileData?, iTask: ITask<*>?) {
                    result?.let { data ->
                        dataStoreHelper.save(dataStoreKey, data.getIdDocumentEditInfo())
                        // Assigned after the save and before the listener call, so onProfileLoaded
                        // can already read profileData.
                        profileData = data
                        profileListener?.onProfileLoaded(data)
                    }
                }
            }
        )
    }

    /**
     * Only the in-memory copy is cleared; the value saved under the data store key stays.
     */
    fun clearProfileData() {
        profileData = null
    }

    fun verifyMainPhone(countryCode: String, numberSuffix: String) {
        loader.load {
            initMainPhoneVerify(countryCode, numberSuffix)
        }
    }

    fun loadCountryCodes() {
        // Country codes are fetched only once and then served from memory
        if (countryCodes != null) {
            // The cached list goes to the listener at once, inside this call.
            countryCodesListener?.onCountryCodesLoaded(countryCodes)
            return
        }

        runTask(::fetchCountryCodes,
            object : ViewModelCallback<ProfileCountryCodes>() {
            override fun onError(throwable: Throwable, s: String) {
                countryCodesListener?.onCountryCodesError(throwable, s)
            }

            override fun onSuccess(response: ProfileCountryCodes?, iTask: ITask<*>?) {
                response?.let {
                    // The items are copied into a new list; an empty list still counts as loaded
                    // and is never fetched again.
                    countryCodes = ArrayList(it.getItems())
                    countryCodesListener?.onCountryCodesLoaded(countryCodes)
                }
            }
        })
    }

    /**
     * The request sets only the push marketing consent, and the profile returned by the update
     * goes to marketingConsentLiveData.
     */
    fun updateMarketingConsent(value: Boolean) {
        launchInto(marketingConsentLiveData) {
            val request = ProfileUpdateRequest()
            request.setPushMarketingConsent(value)
            profileService.updateProfileData(request)
        }
    }

    interface GetProfileListener {
        fun onProfileInitUpdate(response: ProfileInitUpdateResponse)
        fun onProfileLoaded(profileData: ProfileData)
        fun onProfileError(throwable: Throwable, message: String)
    }

    interface GetCountryCodesListener {
        /**
         * Receives the same cached list instance on every successful call.
         */
        fun onCountryCodesLoaded(countryCodes: ArrayList<*>?)
        fun onCountryCodesError(throwable: Throwable?, message: String?)
    }
}
