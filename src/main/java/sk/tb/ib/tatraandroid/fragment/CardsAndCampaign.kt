package sk.tb.ib.tatraandroid.fragment

import sk.tb.ib.tatraandroid.model.DashboardCcCampaignResponse
import sk.tb.mobapp.card.types.list.Card

/**
 * The dashboard's cards with the card campaign's banner beside them (shown when campaignVisible).
 */
data class CardsAndCampaign(
    val cards: List<Card>,
    val campaignVisible: Boolean,
    val campaign: DashboardCcCampaignResponse
)
