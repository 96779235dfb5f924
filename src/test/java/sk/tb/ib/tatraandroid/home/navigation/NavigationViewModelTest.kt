package sk.tb.ib.tatraandroid.home.navigation

import android.os.Looper
import eu.inmite.android.fw.async.execution.Tasks
import org.greenrobot.eventbus.EventBus
import org.junit.After
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sk.tb.ib.tatraandroid.api.service.ServerConfig
import sk.tb.ib.tatraandroid.api.service.serverConfigOverride
import sk.tb.ib.tatraandroid.injection.Singletons
import sk.tb.ib.tatraandroid.livedata.ErrorableData
import sk.tb.ib.tatraandroid.livedata.ErrorableLiveData
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.mobapp.types.forms.actions.Action
import sk.tb.mobapp.types.forms.actions.Navigate
import sk.tb.mobapp.types.forms.actions.OpenUrl
import sk.tb.mobapp.types.forms.screens.InfoScreen
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NavigationViewModelTest {

    private val singletons = Singletons(RuntimeEnvironment.getApplication(), EventBus.builder().build(), TBAnalyticsService())
        .also { Tasks.init(it) }
    private val bank = BankServer.start(0)

    @After
    fun stopServer() {
        serverConfigOverride = null
        bank.stop()
    }

    private fun <T> settled(liveData: ErrorableLiveData<T>): ErrorableData.State? {
        val until = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            val state = liveData.value?.state
            if (state != null && state != ErrorableData.State.LOADING) return state
            Thread.sleep(20)
        }
        return liveData.value?.state
    }

    /**
     * The private depository opens in two steps, init then commit of its operation; once it is
     * open the server refuses another init and the loader shows the error.
     */
    @Test
    fun theDepositoryOpensByInitAndCommit() {
        serverConfigOverride = ServerConfig("stand-in", bank.url(), true)
        singletons.pairOn(bank)
        val viewModel = NavigationViewModel(singletons.api)

        viewModel.loadDepositoryDocuments()
        assertEquals(ErrorableData.State.VALUE, settled(viewModel.depositoryInitLoader.liveData))
        viewModel.commitDepositoryDocuments(viewModel.depositoryInitLoader.liveData.value!!.data!!.operationId)
        assertEquals(ErrorableData.State.VALUE, settled(viewModel.depositoryCommitLoader.liveData))

        viewModel.loadDepositoryDocuments()
        assertEquals(ErrorableData.State.ERROR, settled(viewModel.depositoryInitLoader.liveData))
    }

    /** The action that the menu's load publishes next. */
    private fun NavigationViewModel.nextAction(load: NavigationViewModel.() -> Unit): Action {
        val before = actionLiveData.value
        load()
        idleUntil { actionLiveData.value !== before }
        return actionLiveData.value!!
    }

    private fun Action.lines() = ((this as Navigate).screen as InfoScreen).text.map { it.value.value }

    /** Opens an address as a browser would: its status and its body's text. */
    private fun open(url: String): Pair<Int, String> {
        val connection = URL(url).openConnection() as HttpURLConnection
        val status = connection.responseCode
        val body = (if (status < 400) connection.inputStream else connection.errorStream).use { String(it.readBytes(), Charsets.ISO_8859_1) }
        return status to body
    }

    /**
     * The menu's term deposits, securities and insurances open as screens of the client's products:
     * a deposit's interest by its maturity, the securities' value, an insurance's yearly premium.
     */
    @Test
    fun theMenusProductsOpenAsScreensOfTheirValues() {
        serverConfigOverride = ServerConfig("stand-in", bank.url(), true)
        singletons.pairOn(bank)
        val viewModel = NavigationViewModel(singletons.api)

        val deposits = viewModel.nextAction { loadTermAccount() }.lines()
        val securities = viewModel.nextAction { loadSecuritiesDetail() }.lines()
        val insurances = viewModel.nextAction { loadInsuranceList() }.lines()

        assertEquals("From 2026-03-01 to 2027-03-01, interest 125.00 EUR", deposits[2])
        assertEquals("Total 4049.10 EUR", securities.last())
        assertEquals("12.50 EUR 12 times a year, 150.00 EUR a year", insurances[1])
    }

    /**
     * Invoice and revenue based financing each start an application whose page opens at the
     * stand-in's address, with the product's terms.
     */
    @Test
    fun theFinancingsStartApplicationsWhosePagesOpen() {
        serverConfigOverride = ServerConfig("stand-in", bank.url(), true)
        singletons.pairOn(bank)
        val viewModel = NavigationViewModel(singletons.api)

        val invoices = viewModel.nextAction { loadInvoiceFinancing() } as OpenUrl
        val revenue = viewModel.nextAction { loadTurnoverFinancing() } as OpenUrl

        assertTrue(invoices.url.startsWith(bank.url() + "/"))
        val (status, page) = open(invoices.url)
        assertEquals(200, status)
        assertTrue(page.startsWith("%PDF") && "Up to 90 % of an invoice's amount paid out in 2 days" in page)
        assertTrue("Revenue based financing" in open(revenue.url).second)
        assertEquals(404, open(invoices.url.substringBeforeLast('/') + "/unknown").first)
    }

    /** The private banking documents open after the PIN confirms the init's operation, which confirms once. */
    @Test
    fun thePrivateBankingPinConfirmsItsOperationOnce() {
        serverConfigOverride = ServerConfig("stand-in", bank.url(), true)
        singletons.pairOn(bank)
        val viewModel = NavigationViewModel(singletons.api)

        viewModel.loadPinPrivateBanking()
        assertEquals(ErrorableData.State.VALUE, settled(viewModel.pinInitLoader.liveData))
        val operation = viewModel.pinInitLoader.liveData.value!!.data!!.operationId
        viewModel.commitPinPrivateBanking2(operation)
        assertEquals(ErrorableData.State.VALUE, settled(viewModel.pinCommitLoader.liveData))

        viewModel.commitPinPrivateBanking2(operation)
        assertEquals(ErrorableData.State.ERROR, settled(viewModel.pinCommitLoader.liveData))
    }

    /**
     * The funds portal's address, given by the commit of its operation, opens once with the client's
     * investment accounts; the mutual funds' information opens at its address with the funds' returns.
     */
    @Test
    fun theFundsPortalOpensOnceAndTheFundsInformationOpens() {
        serverConfigOverride = ServerConfig("stand-in", bank.url(), true)
        singletons.pairOn(bank)
        val viewModel = NavigationViewModel(singletons.api)

        viewModel.loadFatPortalUrl()
        assertEquals(ErrorableData.State.VALUE, settled(viewModel.fatPortalUrlInitLoader.liveData))
        viewModel.commitFatPortalUrl(viewModel.fatPortalUrlInitLoader.liveData.value!!.data!!.operationId)
        assertEquals(ErrorableData.State.VALUE, settled(viewModel.fatPortalUrlCommitLoader.liveData))
        val portal = viewModel.fatPortalUrlCommitLoader.liveData.value!!.data!!.url
        viewModel.loadMutualFundsUrl()
        assertEquals(ErrorableData.State.VALUE, settled(viewModel.mutualFundsUrlLoader.liveData))
        val funds = viewModel.mutualFundsUrlLoader.liveData.value!!.data!!.url

        assertTrue("Pension saving 100200 3120.40 EUR" in open(portal).second)
        assertEquals(404, open(portal).first)
        assertTrue("Global equity fund F-EQ: -2.0 %, 6.0 %, 9.0 %" in open(funds).second)
    }
}
