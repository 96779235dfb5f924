package sk.tb.ib.tatraandroid.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import androidx.lifecycle.MutableLiveData
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.showErrorDialog
import sk.tb.ib.tatraandroid.common.startLoading
import sk.tb.mobapp.directdebit.types.DirectDebitPositiveMandate
import sk.tb.mobapp.directdebit.types.PaymentType
import sk.tb.mobapp.directdebit.types.SchemeType
import sk.tb.mobapp.types.common.movements.TBAccountId

/**
 * A new direct debit mandate for the source account (a form's action opens it): the creditor's
 * mandate reference, the largest single amount, the scheme and the payment type; created at the
 * bank, the screen closes.
 */
class DirectDebitCreateActivity : BaseActivity() {

    override val isSecure: Boolean
        get() = true

    private val created = MutableLiveData<NetworkData<out Unit>>(NetworkData.Null)

    @Suppress("DEPRECATION")
    override fun afterCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_direct_debit_create)
        val account = intent.getSerializableExtra(ACCOUNT) as? TBAccountId
        val reference = requireViewById<EditText>(R.id.direct_debit_create_reference)
        val maxAmount = requireViewById<EditText>(R.id.direct_debit_create_max_amount)
        val scheme = requireViewById<Spinner>(R.id.direct_debit_create_scheme).apply {
            adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, SchemeType.values())
        }
        val paymentType = requireViewById<Spinner>(R.id.direct_debit_create_payment_type).apply {
            adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, PaymentType.values())
        }
        requireViewById<Button>(R.id.direct_debit_create_save).setOnClickListener {
            val mandate = DirectDebitPositiveMandate().apply {
                mandateReference = reference.text.toString()
                maxSingleAmount = maxAmount.text.toString().toBigDecimalOrNull()
                schemeType = scheme.selectedItem as SchemeType
                this.paymentType = paymentType.selectedItem as PaymentType
            }
            startLoading(created) { singletons.api().getDirectDebitService().createDirectDebitPositiveMandate(account, mandate) }
        }
        created.observe(this) { data ->
            showProgressFor(data)
            if (data is NetworkData.Failure) showErrorDialog(data.throwable)
            if (data is NetworkData.Value) finish()
        }
    }

    companion object {
        private const val ACCOUNT = "account"

        fun start(activity: Activity, sourceAccount: TBAccountId?) {
            activity.startActivity(Intent(activity, DirectDebitCreateActivity::class.java).putExtra(ACCOUNT, sourceAccount))
        }
    }
}
