package sk.tb.ib.tatraandroid.cards.autopayment.createedit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.math.BigDecimal
import org.greenrobot.eventbus.EventBus
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.launchRequest
import sk.tb.ib.tatraandroid.event.AutopaymentChanged
import sk.tb.mobapp.card.service.CardService
import sk.tb.mobapp.card.types.detail.CardDetailRequest
import sk.tb.mobapp.card.types.detail.CardDetailResponse
import sk.tb.mobapp.card.types.directdebit.CardDirectDebitRequest
import sk.tb.mobapp.card.types.directdebit.DirectDebitType
import sk.tb.mobapp.types.CommitRequest

/**
 * Sets up or changes the direct debit of a credit card: the card's detail (with the direct debit
 * that it has) is loaded as the model is made; the save runs the change's init and commit and
 * tells the cards (AutopaymentChanged).
 */
class AutoPaymentEditCreateViewModel(
    private val cardService: CardService,
    private val eventBus: EventBus,
    private val cardId: Long,
) : ViewModel() {

    private val detail = MutableLiveData<NetworkData<CardDetailResponse>>(NetworkData.Null)
    private val saved = MutableLiveData<NetworkData<Unit>>(NetworkData.Null)

    init {
        launchRequest(detail) { cardService.getDetail(CardDetailRequest().apply { id = cardId; isForceRefresh = true }) }
    }

    fun getDetail(): LiveData<NetworkData<CardDetailResponse>> = detail

    fun getSaved(): LiveData<NetworkData<Unit>> = saved

    fun save(type: DirectDebitType, amount: BigDecimal?) {
        launchRequest(saved) {
            val init = cardService.initDirectDebit(CardDirectDebitRequest().apply {
                cardId = this@AutoPaymentEditCreateViewModel.cardId
                paymentType = type
                this.amount = amount
            })
            cardService.commitDirectDebit(CommitRequest(init.operationId))
            eventBus.post(AutopaymentChanged)
        }
    }
}
