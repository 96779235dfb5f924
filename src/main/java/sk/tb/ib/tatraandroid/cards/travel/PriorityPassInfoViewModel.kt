/*
 * Holds the Priority Pass translations as observable network data and starts loading them when it
 * is constructed.
 */
package sk.tb.ib.tatraandroid.cards.travel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.loadInto
import sk.tb.mobapp.card.service.CardService
import sk.tb.mobapp.card.types.prioritypass.CardPriorityPassTranslations

class PriorityPassInfoViewModel(private val cardService: CardService) : ViewModel() {
    val translations = MutableLiveData<NetworkData<CardPriorityPassTranslations>>()

    init {
        loadTranslations()
    }

    /**
     * This is also used as the retry action, and posts each new result into translations.
     */
    fun loadTranslations() {
        loadInto(translations) { cardService.priorityPassTranslations }
    }
}
