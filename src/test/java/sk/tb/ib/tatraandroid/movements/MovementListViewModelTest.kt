package sk.tb.ib.tatraandroid.movements

import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.injection.fetchHelloDataStore
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.mobapp.account.types.AccountMovementFilter
import sk.tb.mobapp.account.types.ExportFormat
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
class MovementListViewModelTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }
    private val singletons = TatraApp.singletons

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /**
     * The movement list of an account, as its screen opens it (a ping, then the first page with no
     * filter), holds the account's movements at the bank, newest first, and no further page.
     */
    @Test
    fun anAccountsMovementsLoadNewestFirst() {
        singletons.pairOn(bank)
        val accounts = singletons.api.getAccountService()
        val viewModel = MovementListViewModel(
            singletons.eventBus, accounts, singletons.api.getCo2FootprintService(), singletons.fetchHelloDataStore(), false,
        )
        val key = MovementsKey(accounts.getAccountBalances().accounts.first(), AccountMovementFilter())

        viewModel.refreshMovements(key)
        idleUntil { viewModel.getLiveDataFor(key).value is NetworkData.Value<*> }

        val movements = (viewModel.getLiveDataFor(key).value as NetworkData.Value).value
        val expected = JsonParser.parseString(javaClass.getResource("/stub/bankserver/bank.json")!!.readText())
            .asJsonObject["movements"].asJsonObject["ACC-1"].asJsonArray.map { it.asJsonObject }
            .sortedByDescending { it["postingDate"].asString }.map { it["listTitle"].asString }
        assertEquals(expected, movements.items.map { it.listTitle })
        assertNull(movements.pagination)
    }

    /** Scrolling to the end asks for the page after the list's last movement and adds it to the list. */
    @Test
    fun theNextPageIsAddedToTheList() {
        singletons.pairOn(bank)
        val accounts = singletons.api.getAccountService()
        val viewModel = MovementListViewModel(
            singletons.eventBus, accounts, singletons.api.getCo2FootprintService(), singletons.fetchHelloDataStore(), false,
        )
        val key = MovementsKey(accounts.getAccountBalances().accounts.first(), AccountMovementFilter())
        viewModel.refreshMovements(key)
        idleUntil { viewModel.getLiveDataFor(key).value is NetworkData.Value<*> }
        val first = (viewModel.getLiveDataFor(key).value as NetworkData.Value).value.items

        viewModel.loadMoreMovements(MovementsPagination(date = first[1].postingDate, cursor = first[1].movementId), key)
        val items = { (viewModel.getLiveDataFor(key).value as NetworkData.Value).value.items }
        idleUntil { items().size > first.size }

        assertEquals(first.map { it.movementId } + first.drop(2).map { it.movementId }, items().map { it.movementId })
    }

    /**
     * The list's export asks the bank to send the listed account's movements in the chosen format;
     * the list keeps its movements and shows that the export was done.
     */
    @Test
    fun theListsExportSendsItsMovements() {
        singletons.pairOn(bank)
        val accounts = singletons.api.getAccountService()
        val viewModel = MovementListViewModel(
            singletons.eventBus, accounts, singletons.api.getCo2FootprintService(), singletons.fetchHelloDataStore(), false,
        )
        val key = MovementsKey(accounts.getAccountBalances().accounts.first(), AccountMovementFilter())
        viewModel.refreshMovements(key)
        idleUntil { viewModel.getLiveDataFor(key).value is NetworkData.Value<*> }

        viewModel.exportMovements(MovementsExportFormat(ExportFormat.CSV, key))
        val state = { ((viewModel.getLiveDataFor(key).value as NetworkData.Value).value).state }
        idleUntil { state() is NetworkData.Value<*> }

        assertTrue(state().toString(), state() is NetworkData.Value<*>)
        assertEquals(4, (viewModel.getLiveDataFor(key).value as NetworkData.Value).value.items.size)
        assertEquals(4, bank.exports().single().split(", ").size)
    }
}
