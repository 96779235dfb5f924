/*
 * Loads the consent translations and sends the user's consent decision, and exposes each result as
 * LiveData of NetworkData for the UI to observe. Translations start loading as soon as the model
 * is created, and loadTranslations can be called again to retry. confirmConsent sends a request
 * that carries the flag, then posts Safe2SpendStatusChanged on the event bus.
 */
package sk.tb.ib.tatraandroid.safe2spend

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.greenrobot.eventbus.EventBus
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.launchInto
import sk.tb.ib.tatraandroid.event.Safe2SpendStatusChanged
import sk.tb.mobapp.safe2spend.service.Safe2SpendService
import sk.tb.mobapp.safe2spend.types.Safe2SpendConsentRequest
import sk.tb.mobapp.safe2spend.types.Safe2SpendConsentTranslationsResponse

/**
 * View model of the Safe2Spend consent screen.
 */
class Safe2SpendConsentViewModel(
    private val eventBus: EventBus,
    private val service: Safe2SpendService
) : ViewModel() {
    val translationsLiveData = MutableLiveData<NetworkData<Safe2SpendConsentTranslationsResponse>>()
    val consentLiveData = MutableLiveData<NetworkData<Unit>>()
    /**
     * Starts as false; nothing in this class changes it, so only the UI sets it.
     */
    val consentChecked = MutableLiveData(false)

    init {
        loadTranslations()
    }

    fun loadTranslations() {
        launchInto(translationsLiveData) {
            service.translations
        }
    }

    fun confirmConsent(consent: Boolean) {
        launchInto(consentLiveData) {
            val request = Safe2SpendConsentRequest().apply {
                this.isConsent = consent
            }

            service.confirmConsent(request)
            // Runs only after confirmConsent returns; if that call throws, the event is not
            // posted.
            eventBus.post(Safe2SpendStatusChanged)
        }
    }
}
