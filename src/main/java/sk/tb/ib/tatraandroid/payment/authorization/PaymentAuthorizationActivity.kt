package sk.tb.ib.tatraandroid.payment.authorization

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.bindErrorBinding
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.databinding.ActivityPaymentAuthorizationBinding
import sk.tb.ib.tatraandroid.databinding.ActivityPaymentAuthorizationRejectedBinding
import sk.tb.ib.tatraandroid.databinding.ActivityPaymentAuthorizationSuccessBinding
import sk.tb.ib.tatraandroid.home.liteskin.clearEcommerceTransactions

/**
 * An e-commerce (3-D Secure) transaction that waits for the client's authorization, opened by its
 * id (a push, a form's action, the dashboard's request): the shop, the amount and the id, to
 * approve or reject; the answer shows the success or the rejection, and the dashboard's requests
 * load anew.
 */
class PaymentAuthorizationActivity : BaseActivity() {

    override val isSecure: Boolean
        get() = true

    private val viewModel by ViewModelDelegate(PaymentAuthorizationViewModel::class) {
        PaymentAuthorizationViewModel(it.api().getECommerceService(), it.appDataStore(), intent.getStringExtra(TRANSACTION))
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        val binding = ActivityPaymentAuthorizationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(title.toString()) { finish() }
        viewModel.transaction.observe(this) { data ->
            showProgressFor(data)
            binding.scrollView.visibility = if (data is NetworkData.Value) android.view.View.VISIBLE else android.view.View.GONE
            if (data is NetworkData.Failure) bindErrorBinding(binding.loadingErrorBinding, data.throwable) { viewModel.load() }
            if (data is NetworkData.Value) {
                binding.firstTatraTextView.text = data.value.merchantName
                binding.amountCurrencyTextView.setAmountCurrency(data.value.amount, data.value.currency)
                binding.copyTextView.text = data.value.transactionId
            }
        }
        binding.button.setOnClickListener { viewModel.authorize(true) }
        binding.secondButton.setOnClickListener { viewModel.authorize(false) }
        viewModel.authorization.observe(this) { data ->
            showProgressFor(data)
            if (data is NetworkData.Failure) bindErrorBinding(binding.loadingErrorBinding, data.throwable, null)
            if (data is NetworkData.Value) {
                singletons.appDataStore().clearEcommerceTransactions()
                if (data.value) {
                    val success = ActivityPaymentAuthorizationSuccessBinding.inflate(layoutInflater)
                    setContentView(success.root)
                    success.continueButton.setOnClickListener { finish() }
                } else {
                    val rejected = ActivityPaymentAuthorizationRejectedBinding.inflate(layoutInflater)
                    setContentView(rejected.root)
                    rejected.button.setOnClickListener { finish() }
                }
            }
        }
        viewModel.load()
    }

    override fun afterResume() {
    }

    companion object {
        private const val TRANSACTION = "transaction"

        fun start(activity: Activity, transaction: String?) {
            activity.startActivity(
                Intent(activity, PaymentAuthorizationActivity::class.java)
                    .putExtra(TRANSACTION, transaction)
            )
        }
    }
}
