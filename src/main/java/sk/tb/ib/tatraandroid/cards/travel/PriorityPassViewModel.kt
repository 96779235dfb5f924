/*
 * Holds one card's priority pass data in LiveData for the UI. A response handed in at construction
 * is shown at once; without one, the view model fetches it through the card service. The selected
 * tab starts on SLOVAK or ENGLISH, depending on the app's language setting.
 */
package sk.tb.ib.tatraandroid.cards.travel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.launchNetworkRequest
import sk.tb.ib.tatraandroid.injection.Api
import sk.tb.mobapp.card.types.prioritypass.CardPriorityPassResponse
import sk.tb.mobapp.types.cards.CardIdRequest

class PriorityPassViewModel(private val api: Api, private val cardId: Long, priorityPassResponse: CardPriorityPassResponse?) : ViewModel() {

    val priorityPass = MutableLiveData<NetworkData<CardPriorityPassResponse>>(NetworkData.Null)

    /**
     * Only the initial tab comes from the language setting. Any later change is made by writing
     * this LiveData.
     */
    val selectedTab = MutableLiveData(if(TatraApp.Companion.instance().appComponent().languageSettings().isSlovak()) PriorityPassTab.SLOVAK else PriorityPassTab.ENGLISH)

    init {
        if (priorityPassResponse != null) {
            priorityPass.value = NetworkData.Value(priorityPassResponse)
        } else {
            loadPriorityPass()
        }
    }

    fun loadPriorityPass() {
        // Public so the data can be fetched again. priorityPass is handed to launchNetworkRequest
        // together with the call for this cardId.
        launchNetworkRequest(priorityPass) { api.getCardService().getPriorityPass(CardIdRequest(cardId)) }
    }
}
