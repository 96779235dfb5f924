package sk.tb.ib.tatraandroid.model

import sk.tb.mobapp.campaign.types.GetBannerResponse

/**
 * The campaign banner of a card screen, as the server gave it.
 */
open class CcCampaignResponse(val response: GetBannerResponse?)

/**
 * The campaign banner of the dashboard.
 */
class DashboardCcCampaignResponse(response: GetBannerResponse?) : CcCampaignResponse(response)
