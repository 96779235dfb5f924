/*
 * Ties a view model's redemption stream to an activity. Every emission passes through the
 * activity's progress handling. A value opens the redemption bottom sheet and posts two events on
 * the app event bus, while a failure shows the error screen. It observes the same instance whose
 * handleOffer starts the redemption.
 */
package sk.tb.ib.tatraandroid.cards.my_benefit

import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.cards.my_benefit.myBenefitBottomSheet.MyBenefitOfferRedemptionBottomSheetFragment
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.showBottomSheet
import sk.tb.ib.tatraandroid.common.showErrorFragment
import sk.tb.ib.tatraandroid.event.MyBenefitOfferRedeemed
import sk.tb.ib.tatraandroid.event.MyBenefitRefreshOffers
import sk.tb.ib.tatraandroid.livedata.subscribe
import sk.tb.ib.tatraandroid.TatraApp

internal fun MyBenefitBaseViewModel.subscribeToRedemptionResponse(activity: BaseActivity) {
    redemption2.subscribe(activity) {
        // This runs for every state, including the states other than Value and Failure that the
        // else branch ignores.
        activity.showProgressFor(it)
        when (it) {
            is NetworkData.Value   -> {
                activity.showBottomSheet(MyBenefitOfferRedemptionBottomSheetFragment(this, it.value))
                TatraApp.appComponent.eventBus.post(MyBenefitRefreshOffers)
                TatraApp.appComponent.eventBus.post(MyBenefitOfferRedeemed)
            }
            
            is NetworkData.Failure -> activity.showErrorFragment(it.error)
            else                   -> {}
        }
    }
}
