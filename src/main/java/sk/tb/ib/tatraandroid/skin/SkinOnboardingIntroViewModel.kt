package sk.tb.ib.tatraandroid.skin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.launch
import sk.tb.ib.tatraandroid.common.runInBackground
import sk.tb.mobapp.onboarding.service.OnboardingService
import sk.tb.mobapp.onboarding.types.OnboardingIntroRequest
import sk.tb.mobapp.onboarding.types.OnboardingIntroResponse

class SkinOnboardingIntroViewModel(private val service: OnboardingService) : ViewModel() {
    val introResult = MutableLiveData<NetworkData<OnboardingIntroResponse>>()
    /**
     * Starts NOT_SEEN, so continue stays disabled until the document returns a result.
     */
    val agreementStatus = MutableLiveData(AgreementStatus.NOT_SEEN)
    val continueEnabled = MutableLiveData(false)

    /**
     * True only for ACCEPTED. The activity hides the agreement section when this is true.
     */
    fun updateContinueEnabled() {
        continueEnabled.value = agreementStatus.value == AgreementStatus.ACCEPTED
    }

    val isAccepted: Boolean
        get() = agreementStatus.value == AgreementStatus.ACCEPTED

    fun markOnboardingDisplayed() {
        // Not awaited. The caller finishes immediately afterwards.
        runInBackground { service.onboardingDisplayed() }
    }

    fun setAgreementAccepted(isChecked: Boolean) {
        agreementStatus.value = if (isChecked) AgreementStatus.ACCEPTED else AgreementStatus.DECLINED
    }

    fun submitIntro(isAgreementAccepted: Boolean?) {
        // introResult carries the Loading, Failure and Value states that the activity reacts to.
        launch(introResult) {
            val request = OnboardingIntroRequest().apply {
                // Null leaves the agreement field unset, for forms without an agreement.
                if (isAgreementAccepted != null) {
                    setAgreementAccepted(isAgreementAccepted)
                }
            }

            service.processIntro(request)
        }
    }
}
