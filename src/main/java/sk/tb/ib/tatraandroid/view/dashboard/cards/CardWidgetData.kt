package sk.tb.ib.tatraandroid.view.dashboard.cards

import sk.tb.ib.tatraandroid.fragment.CardsAndCampaign

/**
 * What the dashboard's cards widget shows: the cards with the campaign beside them.
 */
data class CardWidgetData(val cardsAndCampaign: CardsAndCampaign)
