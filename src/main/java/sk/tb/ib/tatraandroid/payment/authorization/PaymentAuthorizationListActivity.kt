package sk.tb.ib.tatraandroid.payment.authorization

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.bindErrorBinding
import sk.tb.ib.tatraandroid.common.listItem
import sk.tb.ib.tatraandroid.databinding.ActivityPaymentAuthorizationListBinding
import sk.tb.ib.tatraandroid.databinding.ItemPaymentAuthorizationBinding
import sk.tb.ib.tatraandroid.home.liteskin.clearEcommerceTransactions
import sk.tb.ib.tatraandroid.home.liteskin.ecommerceTransactions
import sk.tb.ib.tatraandroid.home.liteskin.loadEcommerceTransactions

/**
 * The e-commerce (3-D Secure) transactions that wait for the client, from the dashboard's "show
 * all": the dashboard's list, each opening its authorization; pulling down loads it anew.
 */
class PaymentAuthorizationListActivity : BaseActivity() {

    override val isSecure: Boolean
        get() = true

    override fun afterCreate(savedInstanceState: Bundle?) {
        val binding = ActivityPaymentAuthorizationListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(title.toString()) { finish() }
        val store = singletons.appDataStore()
        store.ecommerceTransactions().observe(this) { data ->
            binding.swipeRefreshLayout.isRefreshing = data is NetworkData.Loading
            if (data is NetworkData.Failure) bindErrorBinding(binding.loadingErrorBinding, data.throwable) { store.loadEcommerceTransactions() }
            val transactions = (data as? NetworkData.Value)?.value?.transactions.orEmpty()
            binding.emptyStateBinding.root.visibility = if (data is NetworkData.Value && transactions.isEmpty()) View.VISIBLE else View.GONE
            binding.recyclerListView.setItems(transactions.map { transaction ->
                listItem(ItemPaymentAuthorizationBinding::inflate) {
                    labelText.text = transaction.merchantName
                    amountText.setAmountCurrency(transaction.amount, transaction.currency)
                    descriptionText.text = transaction.transactionId
                    root.setOnClickListener { PaymentAuthorizationActivity.start(this@PaymentAuthorizationListActivity, transaction.transactionId) }
                }
            })
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            store.clearEcommerceTransactions()
            store.loadEcommerceTransactions()
        }
    }

    override fun afterResume() {
        singletons.appDataStore().loadEcommerceTransactions()
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, PaymentAuthorizationListActivity::class.java))
        }
    }
}
