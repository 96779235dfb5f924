/*
 * Loads a card's subscriptions and saved cards from the card service and exposes each as
 * observable Payments data, plus the selected tab. Both service responses are mapped into the same
 * Payments and PaymentInfo shape, so one UI can render either list. Subscriptions load as soon as
 * the view model is created. Saved cards load only when loadSavedCards or reloadSavedCards is
 * called.
 */
package sk.tb.ib.tatraandroid.cards.subscriptions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import kotlinx.coroutines.flow.MutableStateFlow

import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.loadInto
import sk.tb.ib.tatraandroid.common.reloadInto
import sk.tb.mobapp.card.service.CardService
import sk.tb.mobapp.card.types.subscriptions.CardSaved
import sk.tb.mobapp.card.types.subscriptions.CardSavedRequest
import sk.tb.mobapp.card.types.subscriptions.CardSavedResponse
import sk.tb.mobapp.card.types.subscriptions.CardSubscription
import sk.tb.mobapp.card.types.subscriptions.CardSubscriptionsRequest
import sk.tb.mobapp.card.types.subscriptions.CardSubscriptionsResponse

class SubscriptionsViewModel(
    private val cardService: CardService,
    private val cardId: Long
) : ViewModel() {

    /**
     * Starts as NetworkData.Null until the first load fills it.
     */
    val subscriptions: MutableLiveData<NetworkData<Payments>> = MutableLiveData(NetworkData.Null)
    /**
     * Stays NetworkData.Null until a saved-cards load is triggered, because init does not load
     * this list.
     */
    val savedCards: MutableLiveData<NetworkData<Payments>> = MutableLiveData(NetworkData.Null)
    /**
     * The subscriptions tab is selected first, which matches the list init loads.
     */
    val selectedTab = MutableStateFlow(sk.tb.ib.tatraandroid.cards.subscriptions.SubscriptionsViewModel.SubscriptionsTab.SUBSCRIPTIONS)

    init {
        loadSubscriptions()
    }

    enum class SubscriptionsTab(val label: String) {
        SUBSCRIPTIONS("subscriptions_list"),
        SAVED_CARDS("subscriptions_saved_cards");

        companion object {
            /**
             * Maps a tab index back to its entry, so 0 gives SUBSCRIPTIONS and 1 gives
             * SAVED_CARDS. An index outside the entries makes first throw NoSuchElementException.
             */
            fun fromOrdinal(index: Int): SubscriptionsTab =
                entries.first { it.ordinal == index }
        }
    }

    /**
     * A null list from the service becomes an empty list, so the UI gets no rows rather than null.
     */
    private fun List<CardSubscription>?.toSubscriptionPaymentInfos(): List<PaymentInfo> =
        this?.map {
            PaymentInfo(it.icon, it.name, it.amount, it.lastMovement)
        } ?: emptyList()

    private fun List<CardSaved>?.toSavedPaymentInfos(): List<PaymentInfo> =
        this?.map {
            PaymentInfo(it.icon, it.name, it.amount, it.lastMovement)
        } ?: emptyList()

    /**
     * The info text is passed through unchanged, and only the list is converted.
     */
    private fun CardSubscriptionsResponse.toSubscriptionPayments() =
        Payments(
            infoText = this.infoText,
            paymentInfos = this.subscriptionList.toSubscriptionPaymentInfos()
        )

    private fun CardSavedResponse.toSavedPayments() =
        Payments(
            infoText = this.infoText,
            paymentInfos = this.cardSavedList.toSavedPaymentInfos()
        )

    fun loadSavedCards() {
        loadInto(savedCards) {
            cardService.getCardsSaved(
                CardSavedRequest().apply {
                    // The label makes the view model's cardId the one used, not any member of the
                    // request inside the apply scope.
                    setCardId(this@SubscriptionsViewModel.cardId)
                }
            ).toSavedPayments()
        }
    }

    fun reloadSavedCards() {
        reloadInto(savedCards) {
            cardService.getCardsSaved(
                CardSavedRequest().apply {
                    setCardId(this@SubscriptionsViewModel.cardId)
                }
            ).toSavedPayments()
        }
    }

    fun loadSubscriptions() {
        loadInto(subscriptions) {
            cardService.getSubscriptions(
                CardSubscriptionsRequest().apply {
                    setCardId(this@SubscriptionsViewModel.cardId)
                }
            ).toSubscriptionPayments()
        }
    }

    fun reloadSubscriptions() {
        reloadInto(subscriptions) {
            cardService.getSubscriptions(
                CardSubscriptionsRequest().apply {
                    setCardId(this@SubscriptionsViewModel.cardId)
                }
            ).toSubscriptionPayments()
        }
    }
}
