package sk.tb.ib.tatraandroid.cards.autopayment.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.greenrobot.eventbus.EventBus
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.launchRequest
import sk.tb.ib.tatraandroid.event.AutopaymentDeleted
import sk.tb.mobapp.card.service.CardService
import sk.tb.mobapp.card.types.detail.CardDetailRequest
import sk.tb.mobapp.card.types.detail.CardDetailResponse
import sk.tb.mobapp.types.CommitRequest
import sk.tb.mobapp.types.cards.CardIdRequest

/**
 * The direct debit of a credit card, as the card's detail carries it (loaded as the model is
 * made); its deletion runs its init and commit and tells the cards (AutopaymentDeleted).
 */
class AutopaymentDetailViewModel(
    private val cardService: CardService,
    private val eventBus: EventBus,
    private val cardId: Long,
) : ViewModel() {

    private val detail = MutableLiveData<NetworkData<CardDetailResponse>>(NetworkData.Null)
    private val deleted = MutableLiveData<NetworkData<Unit>>(NetworkData.Null)

    init {
        loadDetail()
    }

    fun getDetail(): LiveData<NetworkData<CardDetailResponse>> = detail

    fun getDeleted(): LiveData<NetworkData<Unit>> = deleted

    fun loadDetail() {
        launchRequest(detail) { cardService.getDetail(CardDetailRequest().apply { id = cardId; isForceRefresh = true }) }
    }

    fun delete() {
        launchRequest(deleted) {
            val init = cardService.initDeleteDirectDebit(CardIdRequest(cardId))
            cardService.commitDeleteDirectDebit(CommitRequest(init.operationId))
            eventBus.post(AutopaymentDeleted)
        }
    }
}
