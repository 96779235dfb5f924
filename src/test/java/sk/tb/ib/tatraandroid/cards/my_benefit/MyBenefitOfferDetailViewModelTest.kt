package sk.tb.ib.tatraandroid.cards.my_benefit

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.mobapp.mybenefit.types.MyBenefitActivationSource
import sk.tb.mobapp.mybenefit.types.MyBenefitOfferDetailResponse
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
}
