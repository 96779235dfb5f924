package sk.tb.ib.tatraandroid.prelogin.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.launchInto
import sk.tb.ib.tatraandroid.injection.ClidHolder
import sk.tb.ib.tatraandroid.session.SessionService
import sk.tb.mobapp.analytics.service.AnalyticsService
import sk.tb.mobapp.analytics.types.DynamicContentRequest
import sk.tb.mobapp.analytics.types.DynamicContentResponse
import sk.tb.mobapp.analytics.types.InvokeType
import sk.tb.mobapp.clid.service.ClidService
import sk.tb.mobapp.clid.types.ClidResponse
import sk.tb.mobapp.clid.types.ClidRfoDataRequest
import strings.E

/**
 * The onboarding's summary of the client's data from the register (RFO): the user confirms it
 * with a zip code and whether employed (submit), or has it loaded again (retry); and the screen's
 * dynamic content, loaded again with each invoke type that the screen tracks.
 */
class OnboardingDataFormSummaryViewModel(
    private val clidService: ClidService,
    private val analyticsService: AnalyticsService,
    private val clidHolder: ClidHolder,
    private val session: SessionService
) : ViewModel() {

    private val retryResult = MutableLiveData<NetworkData<ClidResponse>>()
    private val submitResult = MutableLiveData<NetworkData<ClidResponse>>()
    private val dynamicContent = MutableLiveData<NetworkData<DynamicContentResponse>>()

    init {
        trackInvoke(InvokeType.NEXT, null)
    }

    fun retryResult(): LiveData<NetworkData<ClidResponse>> = retryResult

    fun submitResult(): LiveData<NetworkData<ClidResponse>> = submitResult

    fun dynamicContent(): LiveData<NetworkData<DynamicContentResponse>> = dynamicContent

    fun retry() = launchInto(retryResult) {
        clidService.rfoData(ClidRfoDataRequest())
    }

    fun submit(zipCode: String, isEmployed: Boolean) = launchInto(submitResult) {
        val request = ClidRfoDataRequest().apply {
            isConfirmation = true
            this.zipCode = zipCode
        }
        clidService.rfoData(request)
    }

    /**
     * Loads the screen's dynamic content for the invoke type (an error carries its message).
     */
    fun trackInvoke(invokeType: InvokeType, errorMessage: String?) = launchInto(dynamicContent) {
        analyticsService.getDynamicContent(DynamicContentRequest().apply {
            // The screen's name, as the screen tracks it.
            screen = E.a(40260)
            this.invokeType = invokeType
            this.errorMessage = errorMessage
        })
    }
}
