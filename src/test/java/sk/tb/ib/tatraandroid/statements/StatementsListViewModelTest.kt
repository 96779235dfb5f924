package sk.tb.ib.tatraandroid.statements

import com.google.gson.JsonParser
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
class StatementsListViewModelTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }
    private val singletons = TatraApp.singletons

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /**
     * The statements screen takes the accounts from the store and, for the account picked, lists
     * how the bank delivers its statements.
     */
    @Test
    fun thePickedAccountsStatementsAreListed() {
        singletons.pairOn(bank)
        val viewModel = StatementsListViewModel(singletons.api, singletons.appDataStore)
        viewModel.accountsData().observeForever { }
        viewModel.loadAccounts()
        idleUntil { viewModel.accountsData().value is NetworkData.Value<*> }
        val account = (viewModel.accountsData().value as NetworkData.Value).value.accounts.first { it.isStatementsAvailable }

        viewModel.loadStatements(account.accountId)
        idleUntil { viewModel.statementsData().value is NetworkData.Value<*> }

        val expected = JsonParser.parseString(javaClass.getResource("/stub/bankserver/bank.json")!!.readText())
            .asJsonObject["statements"].asJsonObject[account.accountId.value].asJsonArray
            .map { it.asJsonObject.let { s -> "${s["deliveryWayTypeName"].asString} ${s["frequency"].asString}" } }
        val shown = (viewModel.statementsData().value as NetworkData.Value).value.statementList
        assertEquals(expected, shown.map { "${it.deliveryWayTypeName} ${it.frequency}" })
    }
}
