package sk.tb.ib.tatraandroid.movements.carbon_footprint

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
import sk.tb.mobapp.co2footprint.types.Co2FootprintAccountTransactionId
import sk.tb.mobapp.co2footprint.types.Co2FootprintDetailResponse
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
class MovementCarbonFootprintDetailViewModelTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }
    private val singletons = TatraApp.singletons

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /**
     * A movement's carbon-footprint screen loads, as soon as it is made, the footprint of that
     * payment and how it was reckoned; a movement without a footprint ends in the error shown.
     */
    @Test
    fun aPaymentsFootprintLoadsAndAMovementWithoutOneFails() {
        singletons.pairOn(bank)
        val service = singletons.services().getCo2FootprintService()

        val rent = MovementCarbonFootprintDetailViewModel(service, Co2FootprintAccountTransactionId(3))
        val fee = MovementCarbonFootprintDetailViewModel(service, Co2FootprintAccountTransactionId(4))
        rent.detailLiveData.observeForever { }
        fee.detailLiveData.observeForever { }
        idleUntil { rent.detailLiveData.value is NetworkData.Value<*> && fee.detailLiveData.value is NetworkData.Failure<*> }

        val detail = (rent.detailLiveData.value as NetworkData.Value<*>).value as Co2FootprintDetailResponse
        assertEquals(listOf("Rent", "Housing", "57.60 kg CO2"), listOf(detail.title, detail.category, detail.text))
        assertTrue(fee.detailLiveData.value is NetworkData.Failure<*>)
    }
}
