package sk.tb.ib.tatraandroid.cards.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.launchRequest
import sk.tb.mobapp.card.service.CardService
import sk.tb.mobapp.card.types.detail.CardDetail
import sk.tb.mobapp.card.types.detail.CardDetailRequest
import sk.tb.mobapp.card.types.detail.CardDetailResponse
import sk.tb.mobapp.card.types.settings.CardInitResult
import sk.tb.mobapp.card.types.settings.CardLimits
import sk.tb.mobapp.card.types.settings.CardUpdateSettingsRequest
import sk.tb.mobapp.types.CardRegion
import sk.tb.mobapp.types.CardRegionWrapper
import sk.tb.mobapp.types.CommitRequest
import sk.tb.mobapp.types.OperationId
import sk.tb.mobapp.types.cards.ContactlessStatus

/**
 * A card's settings: its detail is loaded as the model is made; a change (contactless payments,
 * the regions where it is blocked, its daily limits) runs in two steps as the card's rename does,
 * an init and then the commit of its operation.
 */
class CardSettingsViewModel(private val cardService: CardService, private val cardId: Long) : ViewModel() {

    private val detail = MutableLiveData<NetworkData<CardDetailResponse>>(NetworkData.Null)
    private val initData = MutableLiveData<NetworkData<CardInitResult>>(NetworkData.Null)
    private val commitData = MutableLiveData<NetworkData<Unit>>(NetworkData.Null)

    init {
        loadDetail()
    }

    fun getDetail(): LiveData<NetworkData<CardDetailResponse>> = detail

    fun getInitData(): MutableLiveData<NetworkData<CardInitResult>> = initData

    fun getCommitData(): LiveData<NetworkData<Unit>> = commitData

    fun loadDetail() {
        launchRequest(detail) { cardService.getDetail(CardDetailRequest().apply { id = cardId; isForceRefresh = true }) }
    }

    /** The regions where the card may be used no longer: all but those of its whitelist. */
    fun blockedRegions(card: CardDetail): List<CardRegion> =
        CardRegion.values().filter { region -> card.regionWhitelist.orEmpty().none { it.region == region } }

    fun contactlessStatus(card: CardDetail): ContactlessStatus =
        if (card.isContactless) ContactlessStatus.ENABLED else ContactlessStatus.DISABLED

    fun initUpdate(contactless: Boolean, blockedRegions: List<CardRegion>, limits: CardLimits) {
        launchRequest(initData) {
            cardService.initUpdateSettings(CardUpdateSettingsRequest().apply {
                this.cardId = this@CardSettingsViewModel.cardId
                this.contactless = contactless
                regionBlacklist = blockedRegions.map { region -> CardRegionWrapper().apply { this.region = region } }
                cardLimits = limits
            })
        }
    }

    fun commitUpdate(operationId: OperationId) {
        launchRequest(commitData) { cardService.commitUpdateSettings(CommitRequest(operationId)) }
    }
}
