package sk.tb.ib.tatraandroid.movements.carbon_footprint

import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
class CarbonFootprintListLoaderTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }
    private val singletons = TatraApp.singletons

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /**
     * The movements' list gets each payment's footprint beside it (groceries and rent, bank.json's
     * "co2"); the salary (a credit) and the fee (no factor) have none, and stay to be asked again.
     */
    @Test
    fun eachPaymentOfTheListGetsItsFootprint() {
        singletons.pairOn(bank)
        val loader = CarbonFootprintListLoader(singletons.api().getCo2FootprintService(), CoroutineScope(Dispatchers.IO))
        loader.footprints.observeForever { }
        loader.loadFootprints(listOf(1L, 2L, 3L, 4L))
        idleUntil { loader.footprints.value!!.values.none { it is NetworkData.Loading } && loader.footprints.value!!.size == 4 }

        val footprints = loader.footprints.value!!
        assertEquals(BigDecimal("24.39"), (footprints[2L] as NetworkData.Value).value.co2Value)
        assertEquals(BigDecimal("57.60"), (footprints[3L] as NetworkData.Value).value.co2Value)
        assertEquals(listOf(NetworkData.Null, NetworkData.Null), listOf(footprints[1L], footprints[4L]))
    }
}
