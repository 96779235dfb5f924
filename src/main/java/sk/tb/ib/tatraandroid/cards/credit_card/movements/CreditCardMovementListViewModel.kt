package sk.tb.ib.tatraandroid.cards.credit_card.movements

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.Calendar
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.launchRequest
import sk.tb.mobapp.card.service.CardService
import sk.tb.mobapp.card.types.calendar.CardMonthlyClosingsRequest
import sk.tb.mobapp.card.types.calendar.CardMonthlyClosingsResponse

/**
 * A credit card's billing periods: the monthly closings of a year, this year's as the model is
 * made.
 */
class CreditCardMovementListViewModel(private val cardService: CardService, private val cardId: Long) : ViewModel() {

    private val closings = MutableLiveData<NetworkData<CardMonthlyClosingsResponse>>(NetworkData.Null)

    init {
        loadClosings(Calendar.getInstance().get(Calendar.YEAR))
    }

    fun getClosings(): LiveData<NetworkData<CardMonthlyClosingsResponse>> = closings

    fun loadClosings(year: Int) {
        launchRequest(closings) {
            cardService.getMonthlyClosings(CardMonthlyClosingsRequest().apply {
                cardId = this@CreditCardMovementListViewModel.cardId
                this.year = year.toShort()
            })
        }
    }
}
