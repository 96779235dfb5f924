package sk.tb.ib.tatraandroid.payment.payment_form.picker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.datastore.AppDataStore
import sk.tb.ib.tatraandroid.livedata.combine
import sk.tb.ib.tatraandroid.payment.payment_form.PayerBaseV2
import sk.tb.mobapp.types.cards.CardType

/**
 * The payers of the payment form: the store's accounts and credit cards as [PayerBaseV2].
 * The flag given here, and later through setBusinessMode or setCreditCardPayer, adds the credit
 * cards to [payers] (and loads them).
 */
class PayerViewModelV2(
    private val store: AppDataStore,
    withCards: Boolean
) : ViewModel() {

    private val cardsNeeded = MutableLiveData(withCards)

    private val accounts: LiveData<NetworkData<List<PayerBaseV2>>> = store.accountBalances().map { data ->
        when (data) {
            is NetworkData.Value -> NetworkData.Value(data.value.accounts.orEmpty().map { PayerBaseV2.Account(it) })
            is NetworkData.Failure -> NetworkData.Failure(data.throwable)
            NetworkData.Loading -> NetworkData.Loading
            NetworkData.Null -> NetworkData.Null
        }
    }

    private val creditCards: LiveData<NetworkData<List<PayerBaseV2>>> = store.cards().map { data ->
        when (data) {
            is NetworkData.Value -> NetworkData.Value(
                data.value.cards.orEmpty().filter { it.cardType == CardType.CREDIT }.map { PayerBaseV2.CreditCard(it) }
            )
            is NetworkData.Failure -> NetworkData.Failure(data.throwable)
            NetworkData.Loading -> NetworkData.Loading
            NetworkData.Null -> NetworkData.Null
        }
    }

    /**
     * Accounts, followed by the credit cards once they are needed and loaded.
     */
    val payers: LiveData<NetworkData<List<PayerBaseV2>>> = combine(accountsWithCards(), cardsNeeded).map { (data, needed) ->
        val (accountData, cardData) = data
        if (needed == true && accountData is NetworkData.Value && cardData is NetworkData.Value) {
            NetworkData.Value(accountData.value + cardData.value)
        } else {
            accountData
        }
    }

    init {
        loadAccounts()
        if (withCards) loadCreditCards()
    }

    fun accounts(): LiveData<NetworkData<List<PayerBaseV2>>> = accounts

    fun accountsWithCards(): LiveData<Pair<NetworkData<List<PayerBaseV2>>, NetworkData<List<PayerBaseV2>>>> =
        combine(accounts, creditCards)

    fun loadAccounts() {
        store.loadAccountBalances()
    }

    fun loadCreditCards() {
        store.invalidateCards()
    }

    fun setBusinessMode(business: Boolean) = setCardsNeeded(business)

    fun setCreditCardPayer(creditCard: Boolean) = setCardsNeeded(creditCard)

    private fun setCardsNeeded(needed: Boolean) {
        if (needed && cardsNeeded.value != true) loadCreditCards()
        cardsNeeded.value = needed
    }
}
