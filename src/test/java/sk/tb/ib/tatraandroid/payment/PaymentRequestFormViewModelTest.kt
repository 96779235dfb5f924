package sk.tb.ib.tatraandroid.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import eu.inmite.android.fw.async.execution.Tasks
import java.math.BigDecimal
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import sk.tb.ib.tatraandroid.api.service.ServerConfig
import sk.tb.ib.tatraandroid.api.service.serverConfigOverride
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.injection.Singletons
import sk.tb.ib.tatraandroid.livedata.ErrorableData
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.mobapp.payment.types.DomesticPaymentSymbols
import sk.tb.mobapp.types.common.movements.Iban
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentRequestFormViewModelTest {

    private val singletons = Singletons(RuntimeEnvironment.getApplication(), EventBus.builder().build(), TBAnalyticsService())
        .also { Tasks.init(it) }
    private val api = singletons.api
    private val bank = BankServer.start(0)

    @After
    fun stopServer() {
        serverConfigOverride = null
        bank.stop()
    }

    /**
     * A payment request is asked into the client's account that its IBAN names (from the server's
     * accounts); a request without an amount above zero is refused, a valid one carries the
     * form's amount and symbols.
     */
    @Test
    fun aRequestIsAskedIntoTheNamedAccountAndNeedsAnAmount() {
        serverConfigOverride = ServerConfig("stand-in", bank.url(), true)
        singletons.pairOn(bank)
        val screen = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        val viewModel = PaymentRequestFormViewModel(screen, singletons.appDataStore, api.getPaymentService2())

        viewModel.init(PaymentRequestData(Iban("SK571100000000269876543")))
        idleUntil { viewModel.payer().value != null }
        assertEquals("Savings", viewModel.payer().value?.account?.accountName)

        viewModel.setAmount("0")
        viewModel.submit()
        val refused = viewModel.submitEvent().value!!
        assertEquals(ErrorableData.State.ERROR, refused.state)
        assertFalse((refused.error as PaymentRequestFormViewModel.ValidationFailedError).isAmountValid())

        viewModel.setAmount("12,50")
        viewModel.setVariableSymbol("1234")
        viewModel.submit()
        val request = viewModel.submitEvent().value!!.data!!
        assertEquals("SK571100000000269876543", request.iban?.value)
        assertEquals(0, BigDecimal("12.50").compareTo(request.amount))
        assertEquals("1234", (request.symbols as DomesticPaymentSymbols).variableSymbol)
    }

    /** With several accounts and none named, a request is refused until the user picks the account it is asked into. */
    @Test
    fun aRequestNeedsAnAccountPicked() {
        serverConfigOverride = ServerConfig("stand-in", bank.url(), true)
        singletons.pairOn(bank)
        val screen = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        val viewModel = PaymentRequestFormViewModel(screen, singletons.appDataStore, api.getPaymentService2())
        viewModel.init(PaymentRequestData(null))
        idleUntil { singletons.appDataStore.accountBalances().value is NetworkData.Value }

        viewModel.setAmount("12,50")
        viewModel.submit()
        assertEquals(ErrorableData.State.ERROR, viewModel.submitEvent().value!!.state)

        viewModel.pickPayer()
        viewModel.selectPayer(viewModel.payerPickerEvent().value!!.data!!.first())
        viewModel.submit()
        assertEquals(viewModel.payer().value!!.account!!.iban, viewModel.submitEvent().value!!.data!!.iban)
    }

    /** The request form's constant symbol picker offers the bank's constant symbols. */
    @Test
    fun theConstantSymbolPickerOffersTheBanksSymbols() {
        serverConfigOverride = ServerConfig("stand-in", bank.url(), true)
        singletons.pairOn(bank)
        val screen = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        val viewModel = PaymentRequestFormViewModel(screen, singletons.appDataStore, api.getPaymentService2())

        viewModel.pickConstantSymbol()
        idleUntil { viewModel.constantSymbolsEvent().value?.state == ErrorableData.State.VALUE }

        assertEquals(listOf("0008", "0308", "0558", "1148"), viewModel.constantSymbolsEvent().value!!.data!!.map { it.symbol })
    }
}
