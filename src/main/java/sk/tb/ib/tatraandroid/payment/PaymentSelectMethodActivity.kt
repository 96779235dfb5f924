package sk.tb.ib.tatraandroid.payment

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.MutableLiveData
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.launchRequest
import sk.tb.ib.tatraandroid.payment.payment_form.defaultCurrency
import sk.tb.mobapp.payment.types.DomesticPaymentSymbols
import sk.tb.mobapp.payment.types.ReferenceE2E
import sk.tb.mobapp.payment2.types.Payment2GenerateQrCodeRequest
import sk.tb.mobapp.types.Amount

/**
 * Hands a payment request on: the server turns it into a payment code, shown as a QR code that
 * the payer scans, and the code can be shared as text.
 */
class PaymentSelectMethodActivity : BaseActivity() {
    override val isSecure = true

    private val code = MutableLiveData<NetworkData<String>>(NetworkData.Null)

    private val data: PaymentRequestData by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(EXTRA_DATA, PaymentRequestData::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(EXTRA_DATA)
        }!!
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        val service = singletons.api.getPaymentService2()
        launchRequest(code) { service.generateBarcode(data.toQrCodeRequest()).code }
        showContent {
            val state = code.observeAsState().value
            Column(Modifier.systemBarsPadding().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(stringResource(R.string.activity_payment_request_form))
                when (state) {
                    is NetworkData.Value -> {
                        state.value.asBitmap(QR_SIZE, addBorder = true)?.let {
                            Image(it.asImageBitmap(), null, Modifier.size(280.dp).padding(top = 16.dp))
                        }
                        Button({ share(state.value) }, Modifier.fillMaxWidth().padding(top = 16.dp)) {
                            Text(stringResource(R.string.buttonShare))
                        }
                    }
                    is NetworkData.Failure -> Text(state.throwable.message.orEmpty())
                    else -> CircularProgressIndicator(Modifier.padding(top = 16.dp))
                }
            }
        }
    }

    override fun afterResume() {}

    private fun share(text: String) {
        val send = Intent(Intent.ACTION_SEND).setType(TEXT_TYPE).putExtra(Intent.EXTRA_TEXT, text)
        startActivity(Intent.createChooser(send, getString(R.string.buttonShare)))
    }

    companion object {
        private const val EXTRA_DATA = "sk.tb.ib.tatraandroid.payment.requestData"
        private const val TEXT_TYPE = "text/plain"
        private const val QR_SIZE = 600

        fun start(context: Context, data: PaymentRequestData) {
            context.startActivity(Intent(context, PaymentSelectMethodActivity::class.java).putExtra(EXTRA_DATA, data))
        }
    }
}

private fun PaymentRequestData.toQrCodeRequest() = Payment2GenerateQrCodeRequest().also { request ->
    request.accountNumber = iban?.value
    request.amount = amount?.let { Amount(it, defaultCurrency.currencyCode) }
    request.postingDate = dueDate
    request.description = message
    when (val s = symbols) {
        is DomesticPaymentSymbols -> {
            request.vs = s.variableSymbol
            request.ss = s.specificSymbol
            request.ks = s.constantSymbol
        }
        is ReferenceE2E -> request.payerReference = s.value
        else -> Unit
    }
}
