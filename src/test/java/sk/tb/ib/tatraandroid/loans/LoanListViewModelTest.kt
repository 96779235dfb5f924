package sk.tb.ib.tatraandroid.loans

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.math.BigDecimal
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.mobapp.loan.types.LoanId
import sk.tb.mobapp.loan.types.LoanIdRequest
import sk.tb.mobapp.loan.types.LoanListItem
import sk.tb.mobapp.loan.types.LoanProcessedRequest
import sk.tb.mobapp.loan.types.LoanTrackingItem
import sk.tb.mobapp.loan.types.LoansListResult
import sk.tb.mobapp.types.Amount
import sk.tb.mobapp.types.forms.FormattedText
import sk.tb.mobapp.types.forms.actions.Navigate
import sk.tb.mobapp.types.forms.actions.OpenUrl
import stub.bankserver.BankServer

/**
 * The loan list, as LoanListActivity makes its model.
 */
@RunWith(RobolectricTestRunner::class)
class LoanListViewModelTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }
    private val singletons = TatraApp.singletons.also { it.pairOn(bank) }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    private fun loan(name: String, typeName: String, amount: String) = LoanListItem().apply {
        this.name = name
        this.typeName = typeName
        this.amount = Amount(BigDecimal(amount), "EUR")
    }

    /**
     * The list loads the client's loans from the bank, each with its type, the amount left and
     * the amount lent (the search starts with a hidden text, cleared here as a user would).
     */
    @Test
    fun theListShowsTheBanksLoans() {
        val viewModel = LoanListViewModel(singletons.api, singletons.appDataStore())
        var shown: NetworkData<LoanData>? = null
        viewModel.loans.observeForever { shown = it }
        viewModel.searchQuery.value = ""
        idleUntil { shown is NetworkData.Value }

        val loan = (shown as NetworkData.Value).value.secondList.single() as LoanListItem
        assertEquals(listOf("Mortgage", "Mortgage loan", "EUR"), listOf(loan.nickName, loan.typeName, loan.currency))
        assertEquals(0, BigDecimal("84250").compareTo(loan.amount.value))
        assertEquals(0, BigDecimal("120000").compareTo(loan.totalAmount))
    }

    /**
     * With loans and requests of its own put into the store as a load would put them, the typed text keeps the loans whose name or type holds it (diacritics aside), the tracked
     * applications whose type or state holds it, and the processed request only when it names it.
     */
    @Test
    fun theSearchKeepsTheLoansRequestsAndApplicationsThatHoldTheText() {
        val store = singletons.appDataStore()
        val viewModel = LoanListViewModel(singletons.api, store)
        var shown: NetworkData<LoanData>? = null
        viewModel.loans.observeForever { shown = it }
        idleUntil { shown !is NetworkData.Loading && shown !is NetworkData.Null }
        store.loansList.value = NetworkData.Value(LoansListResult().apply {
            loans = listOf(loan("Domov", "Hypotéka", "84250.00"), loan("Auto", "Spotrebný úver", "5300.00"))
            trackingItems = listOf(LoanTrackingItem().apply { typeName = "Hypotéka"; statusName = "Posudzujeme" })
            processedRequest = LoanProcessedRequest().apply { loanName = FormattedText("Auto"); typeOfRequest = "Mimoriadna splátka" }
        })

        viewModel.searchQuery.value = "hypot"
        val mortgage = (shown as NetworkData.Value).value
        viewModel.searchQuery.value = "auto"
        val car = (shown as NetworkData.Value).value

        assertEquals(listOf("Domov"), mortgage.secondList.map { (it as LoanListItem).name })
        assertEquals(1, mortgage.firstList.size)
        assertNull(mortgage.processedRequest)
        assertEquals(listOf("Auto"), car.secondList.map { (it as LoanListItem).name })
        assertEquals(0, car.firstList.size)
        assertEquals("Mimoriadna splátka", car.processedRequest?.typeOfRequest)
    }

    private fun View.composeRoot(): RootForTest? = this as? RootForTest
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).composeRoot() } }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /** Typed into the screen's search as the list shows it, a loan's name keeps the loan listed. */
    @Test
    fun theScreensSearchFindsALoanByItsNameAsShown() {
        val screen = Robolectric.buildActivity(LoanListActivity::class.java).setup().get()
        val root = screen.window.decorView.composeRoot()!!
        val field = root.semanticsOwner.unmergedRootSemanticsNode.all().single { SemanticsActions.SetText in it.config }
        field.config[SemanticsActions.SetText].action!!(AnnotatedString("Mortgage"))
        idleUntil { screen.store.loansList.value is NetworkData.Value }
        shadowOf(Looper.getMainLooper()).idle()

        val texts = root.semanticsOwner.unmergedRootSemanticsNode.all().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        assertTrue(texts.toString(), "Mortgage loan" in texts)
    }

    /**
     * The list shows the bank's building savings campaign; a new loan's start opens its application's
     * page and the reloaded list tracks it, its detail opening; a request made on a loan is the list's
     * processed request, whose detail opens.
     */
    @Test
    fun aStartedApplicationAndAMadeRequestAreListedAndOpen() {
        val store = singletons.appDataStore()
        val viewModel = LoanListViewModel(singletons.api, store)
        var shown: NetworkData<LoanData>? = null
        viewModel.loans.observeForever { shown = it }
        viewModel.searchQuery.value = ""
        idleUntil { shown is NetworkData.Value && viewModel.bsuCampaign.value is NetworkData.Value }
        assertEquals("BSU-BONUS", (viewModel.bsuCampaign.value as NetworkData.Value).value.banner.offerCode)

        viewModel.loadProcessSelectorAction()
        idleUntil { viewModel.processSelectorAction.value is NetworkData.Value }
        val start = (viewModel.processSelectorAction.value as NetworkData.Value).value as OpenUrl
        val page = URL(start.url).openConnection() as HttpURLConnection
        assertTrue("Consumer loan" in page.inputStream.use { String(it.readBytes(), Charsets.ISO_8859_1) })
        singletons.api.getLoanService().requestEarlyRepayment(LoanIdRequest().apply { loanId = LoanId(7) })
        store.refreshLoansList()
        idleUntil { (shown as? NetworkData.Value)?.value?.processedRequest != null }
        val listed = (shown as NetworkData.Value).value
        val tracked = listed.firstList.single() as LoanTrackingItem

        viewModel.loadShowTrackingDetail(tracked.consultationId)
        idleUntil { viewModel.offerDetail.value is NetworkData.Value }
        val application = ((viewModel.offerDetail.value as NetworkData.Value).value as Navigate).screen.title
        viewModel.loadOfferDetail(listed.processedRequest!!.consultationState)
        idleUntil { viewModel.offerDetail.value.let { it is NetworkData.Value && (it.value as Navigate).screen.title != application } }

        assertEquals(listOf("Consumer loan", "Application received"), listOf(tracked.typeName, tracked.statusName))
        assertEquals("Consumer loan", application)
        assertEquals(listOf("Mortgage", "Early repayment"), listOf(listed.processedRequest!!.loanName.value, listed.processedRequest!!.typeOfRequest))
        assertEquals("Early repayment", ((viewModel.offerDetail.value as NetworkData.Value).value as Navigate).screen.title)
    }
}
