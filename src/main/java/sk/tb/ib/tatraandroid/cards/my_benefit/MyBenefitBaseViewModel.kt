/*
 * Runs the benefit offer actions (activation, redemption and coupon-usage confirmation) by calling
 * the injected service inside launchInto, which is handed the LiveData that screens observe for
 * that action. handleOffer picks activation or redemption from the offer type, and redeemOffer is
 * private, so redemption can only start through handleOffer. The class is open so screen-specific
 * view models can extend it and share these streams.
 */
package sk.tb.ib.tatraandroid.cards.my_benefit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.launchInto
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.mobapp.mybenefit.service.MyBenefitService
import sk.tb.mobapp.mybenefit.types.MyBenefitActivationSource
import sk.tb.mobapp.mybenefit.types.MyBenefitOfferActivateRequest
import sk.tb.mobapp.mybenefit.types.MyBenefitOfferBase
import sk.tb.mobapp.mybenefit.types.MybenefitRedemptionRequest
import sk.tb.mobapp.mybenefit.types.MybenefitUseCouponRequest
import sk.tb.mobapp.mybenefit.types.OfferType
import strings.E

open class MyBenefitBaseViewModel(private val service: MyBenefitService) : ViewModel() {

    val activation = MutableLiveData<NetworkData<MyBenefitOfferBase>>()

    private val redemption = MutableLiveData<NetworkData<MyBenefitRedemptionWrapper>>()
    /**
     * Returns the same private MutableLiveData instance, so outside code such as
     * subscribeToRedemptionResponse can observe it under this name.
     */
    val redemption2 get() = redemption

    /**
     * Unlike the other two streams, this one starts with NetworkData.Null, so an observer gets
     * that initial value right away.
     */
    val usage = MutableLiveData<NetworkData<Unit>>(NetworkData.Null)

    fun activateOffer(
        offer: MyBenefitOfferBase,
        source: MyBenefitActivationSource
    ) {
        launchInto(activation) {
            service.activateOffer(
                MyBenefitOfferActivateRequest().apply {
                    offerId = offer.offerId
                    this.source = source
                }
            )
            // The block returns the offer that was passed in rather than the service reply, which
            // matches activation's value type, so observers learn which offer was activated.
            offer
        }
    }

    private fun redeemOffer(offerId: Long) {
        launchInto(redemption) {
            // The wrapper takes offerId as its redemptionId, and the not-null assertion throws if
            // the service reply carries no redemption.
            MyBenefitRedemptionWrapper(
                redemptionId = offerId,
                redemption = service
                    .redemption(MybenefitRedemptionRequest().apply { this.offerId = offerId })
                    .redemption!!
            )
        }
    }

    fun handleOffer(
        base: MyBenefitOfferBase,
        source: MyBenefitActivationSource = MyBenefitActivationSource.MAIN_BUTTON,
        origin: String = E.a(69638),
    ) {
        // Only OfferType.OFFER is activated; every other type logs an analytics event that
        // includes origin, then redeems the offer by its id.
        when (base.offerType) {
            OfferType.OFFER -> activateOffer(base, source)
            else            -> {
                TatraApp.appComponent.analyticsService.logEvent(
                    E.a(69644),
                    TBAnalyticsService.paramsOf(E.a(69643), origin)
                )
                redeemOffer(base.offerId)
            }
        }
    }

    fun confirmUsage(offerId: Long) {
        launchInto(usage) { service.confirmUsage(MybenefitUseCouponRequest().apply { this.offerId = offerId }) }
    }
}
