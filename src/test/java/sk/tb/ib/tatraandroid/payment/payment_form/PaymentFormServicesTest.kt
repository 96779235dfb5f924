package sk.tb.ib.tatraandroid.payment.payment_form

import java.math.BigDecimal
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.mobapp.payment.types.BarcodeFormat
import sk.tb.mobapp.payment.types.DomesticPaymentSymbols
import sk.tb.mobapp.payment2.types.Payment2BankParametersRequest
import sk.tb.mobapp.payment2.types.Payment2DecodeQrCodeRequest
import sk.tb.mobapp.payment2.types.Payment2GenerateQrCodeRequest
import sk.tb.mobapp.paymentlink.types.PaymentLinkProcessRequest
import sk.tb.mobapp.types.Amount
import sk.tb.mobapp.types.common.movements.Iban
import stub.bankserver.BankServer

/**
 * The payment form's calls, made as its view model makes them, on the services that the screen
 * hands it: the view model itself is not made here, as its UI model's inputs parse a hidden number
 * (tbds/common/Inputs.kt, 27365) when they are built.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentFormServicesTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }
    private val singletons = TatraApp.singletons
    private val paymentService = singletons.api.getPaymentService2()

    @Before
    fun login() {
        singletons.pairOn(bank)
    }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /** A foreign payment's charge options and the countries outside SEPA (none of the bank's SEPA countries among them). */
    @Test
    fun theFormsPickersLoadTheBanksLists() {
        val charges = paymentService.charges.payment2ChargeList
        val outside = paymentService.nonSepaCountryList.countryList

        assertEquals(listOf("Shared", "All by you"), charges.map { it.title })
        assertTrue("US" in outside)
        assertFalse("AT" in outside || "CH" in outside)
    }

    /**
     * The form asks the bank of the IBAN typed, on the day chosen, which form the payment takes:
     * a Slovak bank that takes instant payments is in euro, SEPA and instant; a Czech one is in
     * crowns and not instant.
     */
    @Test
    fun anIbansBankTellsTheFormItsCurrencyAndInstantPayments() {
        fun parameters(iban: String) = paymentService.getBankParameters(Payment2BankParametersRequest().apply {
            this.iban = Iban(iban)
            date = Date()
        })

        val slovak = parameters("SK2411000000002612345678")
        val czech = parameters("CZ6508000000192000145399")

        assertEquals(listOf("EUR", true, true), listOf(slovak.currency, slovak.isSepa, slovak.isInstant))
        assertEquals(listOf("CZK", false), listOf(czech.currency, czech.isInstant))
    }

    /**
     * A payment request's QR code (as the request screen has the bank make it), scanned and read
     * by the bank as the form has it read, gives back the payment it asks for; a code that is no
     * payment is refused.
     */
    @Test
    fun aScannedPaymentCodeGivesThePaymentItAsksFor() {
        val code = paymentService.generateBarcode(Payment2GenerateQrCodeRequest().apply {
            accountNumber = "SK06 1100 0000 0026 1234 567"
            setAmount(Amount(BigDecimal("12.50"), "EUR"))
            setVs("2026001")
            description = "Lunch * 2"
        }).code
        fun decode(content: String) = paymentService.decodeBarcode(Payment2DecodeQrCodeRequest().apply {
            barcodeFormat = BarcodeFormat.QR_CODE
            codeString = content
        })

        val payment = decode(code).barcodePaymentRequest

        assertEquals("SK061100000000261234567", payment.iban.value)
        assertEquals(Amount(BigDecimal("12.50"), "EUR"), payment.amount)
        assertEquals("2026001", (payment.paymentSymbols as DomesticPaymentSymbols).variableSymbol)
        assertEquals("Lunch * 2", payment.message)
        assertTrue(runCatching { decode("Hello") }.isFailure)
    }

    /** A payment link opened in the form is read by the bank as the payment that fills the form. */
    @Test
    fun aPaymentLinkFillsTheForm() {
        val payment = singletons.api.getPaymentLinkService().processPaymentLink(PaymentLinkProcessRequest().apply {
            message = "https://pay.example/pay?V=1&IBAN=SK5009000000000511223344&AM=30.00&CC=EUR" +
                "&DT=20270115&PI=%2FVS123%2FSS%2FKS0308&MSG=Rent+January&CN=Peter+Horvath"
        }).prefilledPayment

        assertEquals("SK5009000000000511223344", payment.accountNumber.value)
        assertEquals(Amount(BigDecimal("30.00"), "EUR"), payment.amountWithCurrency)
        assertEquals(listOf("123", null, "0308"), (payment.paymentSymbols as DomesticPaymentSymbols).let {
            listOf(it.variableSymbol, it.specificSymbol, it.constantSymbol)
        })
        assertEquals(listOf("Rent January", "Peter Horvath"), listOf(payment.description, payment.recipientAccountName))
    }
}
