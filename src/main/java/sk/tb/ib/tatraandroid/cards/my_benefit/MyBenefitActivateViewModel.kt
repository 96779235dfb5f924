/*
 * Holds state for the activation screen: translations start loading when the view model is built,
 * and activate sends the user's confirmation. Both requests go through launchInto, which feeds the
 * result of a service call into the given LiveData. The activity observes all three LiveData
 * fields and writes confirmedState itself.
 */
package sk.tb.ib.tatraandroid.cards.my_benefit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.launchInto
import sk.tb.mobapp.mybenefit.service.MyBenefitService
import sk.tb.mobapp.mybenefit.types.MyBenefitActivateRequest
import sk.tb.mobapp.mybenefit.types.MyBenefitActivationTranslationsResponse

class MyBenefitActivateViewModel(
    private val service: MyBenefitService
) : ViewModel() {
    val activationState = MutableLiveData<NetworkData<Unit>>()
    val translationsState =
        MutableLiveData<NetworkData<MyBenefitActivationTranslationsResponse>>()
    val confirmedState = MutableLiveData(false)


    init {
        loadTranslations()
    }

    /**
     * The activity's error view also calls this as its retry, and each call starts a new load into
     * the same translationsState.
     */
    fun loadTranslations() {
        launchInto(translationsState) {
            service.getActivationTranslations()
        }
    }

    fun activate(confirmed: Boolean) {
        launchInto(activationState) {
            service.activate(
                MyBenefitActivateRequest().apply {
                    setConfirmMyBenefit(
                        confirmed
                    )
                }
            )
        }
    }

}
