/*
 * Handles a loaded campaign response by running the banner's action when there is one; otherwise
 * it opens the live dialog session of card type.
 */
package sk.tb.ib.tatraandroid.cards.detail_single_multi

import sk.tb.ib.tatraandroid.activity.DialogLiveSessionActivity
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.model.CcCampaignResponse
import sk.tb.ib.tatraandroid.vm.DialogLiveViewModel

internal class OpenCampaignAction(private val adapter: CardsFragment.CardsPagerAdapter) : (NetworkData.Value<*>) -> Unit {
    override fun invoke(value: NetworkData.Value<*>) {
        // The value must hold a CcCampaignResponse, and a null response, banner or action all lead
        // to the dialog fallback.
        val action = (value.value as CcCampaignResponse).response?.banner?.action
        if (action != null) {
            adapter.baseActivity.performAction(action)
        } else {
            DialogLiveSessionActivity.start(adapter.baseActivity, DialogLiveViewModel.DialogType.CARD)
        }
    }
}
