/*
 * Holds two network results for the deactivation screen: the screen texts and the outcome of the
 * deactivate call. Each public method hands its LiveData and a service call to launchInto.
 */
package sk.tb.ib.tatraandroid.cards.my_benefit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.launchInto
import sk.tb.mobapp.mybenefit.service.MyBenefitService
import sk.tb.mobapp.mybenefit.types.MyBenefitDeactivateTranslationsResponse

class MyBenefitDeactivateViewModel(
        private val service: MyBenefitService
) : ViewModel() {

    val deactivationState = MutableLiveData<NetworkData<Unit>>()
    val translations = MutableLiveData<NetworkData<MyBenefitDeactivateTranslationsResponse>>()

    /**
     * The texts are requested before any observer attaches; LiveData hands the latest value to an
     * observer when it attaches.
     */
    init {
        loadTranslations()
    }

    fun deactivate() {
        launchInto(deactivationState) {
            service.deactivate()
        }
    }

    /**
     * Also used by the activity as the retry action of its error layout.
     */
    fun loadTranslations() {
        launchInto(translations) {
            service.getDeactivationTranslations()
        }
    }
}
