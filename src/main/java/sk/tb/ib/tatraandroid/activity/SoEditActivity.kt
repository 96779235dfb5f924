package sk.tb.ib.tatraandroid.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.showErrorDialog
import sk.tb.ib.tatraandroid.common.startLoading
import sk.tb.mobapp.standingorder.types.StandingOrder
import sk.tb.mobapp.standingorder.types.StandingOrderRequestBase
import sk.tb.mobapp.standingorder.types.StandingOrderResult2
import sk.tb.mobapp.types.common.movements.Iban

/**
 * A standing order to create (one without an id) or edit, started for a result by a screen or its
 * fragment: its name, recipient's IBAN, amount and day of payment, from the account that the
 * order gives. Saved at the bank, it answers RESULT_OK; closing it answers RESULT_CANCELED.
 */
class SoEditActivity : BaseActivity() {

    override val isSecure: Boolean
        get() = true

    private val saved = MutableLiveData<NetworkData<out StandingOrderResult2>>(NetworkData.Null)

    @Suppress("DEPRECATION")
    override fun afterCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_so_edit)
        setTitle(R.string.so_title)
        val order = intent.getSerializableExtra(ORDER) as? StandingOrder ?: StandingOrder()
        val nameField = requireViewById<EditText>(R.id.so_edit_name).apply { setText(order.name) }
        val ibanField = requireViewById<EditText>(R.id.so_edit_iban).apply { setText(order.recipientIban) }
        val amountField = requireViewById<EditText>(R.id.so_edit_amount).apply { setText(order.amount?.toPlainString()) }
        val dayField = requireViewById<EditText>(R.id.so_edit_day).apply { setText(order.dayOfPayment.takeIf { it > 0 }?.toString()) }
        requireViewById<Button>(R.id.so_edit_save).setOnClickListener {
            val request = StandingOrderRequestBase().apply {
                accountFrom = order.accountFrom
                name = nameField.text.toString()
                accountNumber = ibanField.text.toString().takeIf { it.isNotBlank() }?.let { Iban(it) }
                amount = amountField.text.toString().toBigDecimalOrNull()
                dayOfPayment = dayField.text.toString().toIntOrNull() ?: 0
                currency = order.currency
                description = order.description
            }
            val service = singletons.api().getStandingOrderService()
            startLoading(saved) {
                order.id?.let { service.modifyStandingOrder(it, request) } ?: service.createStandingOrder(request)
            }
        }
        saved.observe(this) { data ->
            showProgressFor(data)
            if (data is NetworkData.Failure) showErrorDialog(data.throwable)
            if (data is NetworkData.Value) {
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    companion object {
        private const val ORDER = "order"
        private const val INSTANT = "instant"
        private const val EDI = "edi"

        /**
         * The result goes to the fragment when one is given, else to the activity.
         */
        fun start(fragment: Fragment?, activity: Activity, requestCode: Int, order: StandingOrder,
                  isAddInstantOrder: Boolean, isEdi: Boolean = false) {
            val intent = Intent(activity, SoEditActivity::class.java)
                .putExtra(ORDER, order).putExtra(INSTANT, isAddInstantOrder).putExtra(EDI, isEdi)
            if (fragment != null) fragment.startActivityForResult(intent, requestCode)
            else activity.startActivityForResult(intent, requestCode)
        }

        fun startFromFragment(fragment: Fragment, activity: Activity, requestCode: Int, order: StandingOrder,
                              isAddInstantOrder: Boolean, isEdi: Boolean) =
            start(fragment, activity, requestCode, order, isAddInstantOrder, isEdi)

        fun startFromActivity(activity: Activity, requestCode: Int, order: StandingOrder, isAddInstantOrder: Boolean, isEdi: Boolean) =
            start(null, activity, requestCode, order, isAddInstantOrder, isEdi)

        fun startForResult(activity: Activity, requestCode: Int, order: StandingOrder, isAddInstantOrder: Boolean) =
            start(null, activity, requestCode, order, isAddInstantOrder)
    }
}
