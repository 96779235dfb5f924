package sk.tb.ib.tatraandroid.cards.my_benefit

import android.os.Bundle
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.cards.my_benefit.myBenefitBottomSheet.MyBenefitOfferRedemptionBottomSheetFragment
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.showBottomSheet
import sk.tb.ib.tatraandroid.home.liteskin.AboutActivity
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.mobapp.mybenefit.types.MyBenefitActivationSource
import sk.tb.mobapp.mybenefit.types.MyBenefitOfferDetailResponse
import sk.tb.mobapp.mybenefit.types.MyBenefitOffersRequest
import sk.tb.mobapp.mybenefit.types.RedemptionText
import stub.bankserver.BankServer

/** A card benefit's offer, as MyBenefitOfferDetailActivity makes its model: its detail, then activated from it. */
@RunWith(RobolectricTestRunner::class)
class MyBenefitOfferDetailViewModelTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }
    private val singletons = TatraApp.singletons.also { it.pairOn(bank) }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /** The offer's detail loads (no location known: asked without coordinates); activated, the reloaded detail shows it active. */
    @Test
    fun anOffersDetailLoadsAndTheOfferIsActivated() {
        val viewModel = MyBenefitOfferDetailViewModel(singletons.repositories().myBenefitRepository(), singletons.eventBus(), singletons.appState(), 501)
        var shown: NetworkData<MyBenefitOfferDetailResponse>? = null
        viewModel.offerDetail.observeForever { shown = it }
        idleUntil { shown is NetworkData.Value }
        assertTrue("$shown", shown is NetworkData.Value)
        val offer = (shown as NetworkData.Value).value.offerDetail
        assertEquals("City Cinema", offer.brandName)
        assertEquals(false, offer.isActivated)

        viewModel.activateOffer(offer, MyBenefitActivationSource.DETAIL)
        idleUntil { viewModel.activation.value is NetworkData.Value }
        viewModel.reloadOffers()
        idleUntil { (shown as? NetworkData.Value)?.value?.offerDetail?.isActivated == true }

        assertEquals(true, (shown as NetworkData.Value).value.offerDetail.isActivated)
    }

    /**
     * A coupon is redeemed under its own code; its use confirmed, the reloaded detail has it in its
     * history and no longer redeemable. Its e-shop opens at the shop's page, and the hidden offer
     * leaves the offers' list.
     */
    @Test
    fun aCouponIsRedeemedUsedVisitedAndHidden() {
        val viewModel = MyBenefitOfferDetailViewModel(singletons.repositories().myBenefitRepository(), singletons.eventBus(), singletons.appState(), 503)
        var shown: NetworkData<MyBenefitOfferDetailResponse>? = null
        viewModel.offerDetail.observeForever { shown = it }
        listOf(viewModel.redemption2, viewModel.usage, viewModel.hideResult, viewModel.clickLinkResult).forEach { it.observeForever { } }
        idleUntil { shown is NetworkData.Value }

        viewModel.handleOffer((shown as NetworkData.Value).value.offerDetail, origin = "detail")
        idleUntil { viewModel.redemption2.value is NetworkData.Value }
        val coupon = (viewModel.redemption2.value as NetworkData.Value).value.redemption as RedemptionText
        assertEquals("MB503-0001", coupon.text)
        viewModel.confirmUsage(503)
        idleUntil { viewModel.usage.value is NetworkData.Value }
        viewModel.reloadOffers()
        idleUntil { (shown as? NetworkData.Value)?.value?.offerDetail?.historyItems != null }
        val used = (shown as NetworkData.Value).value.offerDetail
        assertEquals(listOf("Used MB503-0001"), used.historyItems.map { it.eventDescription })
        assertEquals(false, used.isRedemptionAllowed)

        viewModel.loadLink(false)
        idleUntil { viewModel.clickLinkResult.value is NetworkData.Value }
        val page = java.net.URL((viewModel.clickLinkResult.value as NetworkData.Value).value.shopUrl).readText()
        assertTrue(page, page.contains("Book Corner"))

        viewModel.hideOffer()
        idleUntil { viewModel.hideResult.value is NetworkData.Value }
        val listed = singletons.services().getMyBenefitService().getOffers(MyBenefitOffersRequest()).offers
        assertEquals(listOf(501L, 502L), listed.map { it.offerId })
    }

    /**
     * A screen rotated while a redeemed coupon's sheet shows (its state saved after it stops, as
     * from API 28) comes back without the sheet, whose voucher is gone, and without a crash.
     */
    @Test
    fun aRotatedScreenComesBackWithoutTheRedemptionSheet() {
        val viewModel = MyBenefitBaseViewModel(singletons.repositories().myBenefitRepository())
        val screen = Robolectric.buildActivity(AboutActivity::class.java).setup()
        screen.get().showBottomSheet(MyBenefitOfferRedemptionBottomSheetFragment(viewModel, MyBenefitRedemptionWrapper(503, RedemptionText("MB503-0001"))))
        shadowOf(Looper.getMainLooper()).idle()
        val state = Bundle()
        screen.pause().stop().saveInstanceState(state).destroy()

        val restored = Robolectric.buildActivity(AboutActivity::class.java).setup(state).get()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(restored.supportFragmentManager.fragments.none { it is MyBenefitOfferRedemptionBottomSheetFragment })
    }
}
