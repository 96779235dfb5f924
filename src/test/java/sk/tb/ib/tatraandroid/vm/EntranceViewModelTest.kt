package sk.tb.ib.tatraandroid.vm

import android.location.Location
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
import sk.tb.mobapp.info.types.LocationInfoResponse
import sk.tb.mobapp.types.forms.actions.PhoneCall
import stub.bankserver.BankServer

/**
 * The entrance stops here on Flavor.current (hidden id 66722), so the country that it shows for the
 * device's location is tested on its view model, before login.
 */
@RunWith(RobolectricTestRunner::class)
class EntranceViewModelTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    private fun locationInfo(latitude: Double, longitude: Double): NetworkData<LocationInfoResponse>? {
        val viewModel = EntranceViewModel(TatraApp.singletons.api)
        viewModel.updateLocation(Location("gps").apply { this.latitude = latitude; this.longitude = longitude })
        idleUntil { viewModel.locationInfo().value.let { it is NetworkData.Value || it is NetworkData.Failure } }
        return viewModel.locationInfo().value
    }

    /**
     * The location shows its country, whose tap calls the bank's line for there (the free line at
     * home, the international one from abroad); a place in no country that the bank knows fails,
     * and the entrance hides the row.
     */
    @Test
    fun theLocationShowsItsCountryAndTheBanksLineThere() {
        val bratislava = (locationInfo(48.1486, 17.1077) as NetworkData.Value).value
        val vienna = (locationInfo(48.2082, 16.3738) as NetworkData.Value).value

        assertEquals(listOf("Slovakia", "0800 00 1100"), listOf(bratislava.countryName, (bratislava.infoAction as PhoneCall).number))
        assertEquals(listOf("Austria", "+421 2 0000 1000"), listOf(vienna.countryName, (vienna.infoAction as PhoneCall).number))
        assertTrue(locationInfo(0.0, 0.0) is NetworkData.Failure)
    }
}
