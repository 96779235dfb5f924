/*
 * Holds the load state for the how-it-works screen, starting at NetworkData.Null and fetching once
 * on construction.
 */
package sk.tb.ib.tatraandroid.cards.my_benefit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.launchInto
import sk.tb.mobapp.mybenefit.service.MyBenefitService

internal class MyBenefitHowItWorksViewModel(private val service: MyBenefitService) : ViewModel() {
    val state = MutableLiveData<NetworkData<*>>(NetworkData.Null)

    init {
        loadTranslations()
    }

    /**
     * Also called again from the screen to reload.
     */
    fun loadTranslations() {
        launchInto(state) { service.getHowItWorksTranslations() }
    }
}
