package sk.tb.ib.tatraandroid.ecommerce

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.databinding.FragmentPaymentEcommerceBinding
import sk.tb.ib.tatraandroid.livedata.ErrorableData
import sk.tb.ib.tatraandroid.model.PayerBase
import sk.tb.ib.tatraandroid.reader.ReaderService
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.mobapp.ecommerce.types.ECommercePaymentSource
import sk.tb.mobapp.ecommerce.types.InitECommerceResponse
import stub.bankserver.BankServer

/**
 * A shop's payment paid from an account, through the models of the payment's two panes.
 * PaymentECommerceActivity reads the payment's id and source under other hidden keys than its
 * start writes them under, so the panes' models are made here as the panes make them.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentECommerceViewModelTest {

    /** The payment pane's layout, as PaymentECommerceFragment inflates it. */
    class PaymentPane : BaseActivity() {
        lateinit var view: View
        override val isSecure: Boolean get() = true
        override fun afterCreate(savedInstanceState: Bundle?) {
            view = layoutInflater.inflate(R.layout.fragment_payment_ecommerce, null, false)
            setContentView(view)
        }
        override fun afterResume() {}
    }

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }
    private val singletons = TatraApp.singletons.also { it.pairOn(bank) }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /**
     * The shop's payment loads into the form; paid from the current account with the client's own
     * description, it is confirmed and the account pays the amount.
     */
    @Test
    fun aShopsPaymentIsLoadedPreparedAndConfirmed() {
        val pane = Robolectric.buildActivity(PaymentPane::class.java).setup().get()
        var loaded = false
        var prepared: InitECommerceResponse? = null
        val payment = PaymentECommerceViewModel()
        payment.bind(pane.view, object : PaymentECommerceViewModel.IECommerceViewModel {
            override fun showPayerError() {}
            override fun showProcessing() {}
            override fun onInitSuccess(initResponse: InitECommerceResponse) { prepared = initResponse }
            override fun showGenericError() {}
            override fun onInitError(throwable: Throwable?, message: String?) { throw AssertionError(message, throwable) }
            override fun showNoticeError() {}
            override fun onPaymentError(throwable: Throwable?, message: String?) { throw AssertionError(message, throwable) }
            override fun onPaymentLoaded() { loaded = true }
        })
        payment.loadPayment("EC-2026-0042", ECommercePaymentSource.QR)
        idleUntil { loaded }
        val form = DataBindingUtil.getBinding<FragmentPaymentEcommerceBinding>(pane.view)!!
        assertEquals("Knihy Online", form.merchantName.inputTextValue)

        val account = singletons.api.getAccountService().getAccountBalances().accounts.first()
        payment.setPayer(PayerBase(account))
        form.description.inputText = "School books"
        form.continueButton.performClick()
        idleUntil { prepared != null }
        assertEquals("School books", prepared!!.description)

        val confirmation = PaymentECommerceConfirmViewModel(ReaderService(), singletons.api.getECommerceService())
        confirmation.setInitResponse(prepared)
        confirmation.submitAuthorization(null)
        idleUntil { (confirmation.errorLiveData.value as? ErrorableData<*>)?.state == ErrorableData.State.VALUE }

        val after = singletons.api.getAccountService().getAccountBalances().accounts.first()
        assertEquals(account.dispBalance - BigDecimal("24.90"), after.dispBalance)
    }
}
