package sk.tb.ib.tatraandroid.vm

import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.testing.idleUntil
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
class EntranceViewModelBalanceTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /** The entrance, before login, shows the client's main account with its available balance when the user has it shown. */
    @Test
    fun theEntranceShowsTheBalanceBeforeLogin() {
        TatraApp.singletons.appSettings.setShowBalance(true)
        val viewModel = EntranceViewModel(TatraApp.singletons.api)
        viewModel.simpleAccountInfo().observeForever {}
        idleUntil { viewModel.simpleAccountInfo().value is NetworkData.Value }

        val info = (viewModel.simpleAccountInfo().value as NetworkData.Value).value.simpleAccountInfo
        assertEquals(listOf("Current account", "EUR"), listOf(info.accountName, info.currency))
        assertEquals(0, BigDecimal("1520.40").compareTo(info.balance))
    }
}
