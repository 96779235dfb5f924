package sk.tb.ib.tatraandroid.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.RecyclerListViewVB
import sk.tb.ib.tatraandroid.common.listItem
import sk.tb.ib.tatraandroid.common.showErrorDialog
import sk.tb.ib.tatraandroid.common.startLoading
import sk.tb.ib.tatraandroid.databinding.ItemDirectDebitMandateBinding
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.mobapp.directdebit.types.DirectDebitMandateList
import sk.tb.mobapp.directdebit.types.DirectDebitMandateVisitor
import sk.tb.mobapp.directdebit.types.NegativeDirectDebitMandate
import sk.tb.mobapp.directdebit.types.PositiveDirectDebitMandate
import sk.tb.mobapp.types.common.movements.TBAccountId

/**
 * The direct debit mandates of an account (all accounts without one): each one's name, creditor,
 * date of effect and last change, and for a positive mandate the largest single amount.
 */
class DirectDebitMandateListActivity : BaseActivity() {

    override val isSecure: Boolean
        get() = true

    private val mandates = MutableLiveData<NetworkData<out DirectDebitMandateList>>(NetworkData.Null)

    @Suppress("DEPRECATION")
    override fun afterCreate(savedInstanceState: Bundle?) {
        val list = RecyclerListViewVB(this)
        setContentView(list)
        mandates.observe(this) { data ->
            showProgressFor(data)
            if (data is NetworkData.Failure) showErrorDialog(data.throwable)
            list.setItems((data as? NetworkData.Value)?.value?.mandates.orEmpty().map { mandate ->
                listItem({ inflater, parent, attach -> ItemDirectDebitMandateBinding.bind(inflater.inflate(R.layout.item_direct_debit_mandate, parent, attach)) }) {
                    titleText.text = mandate.name
                    subtitleText.text = mandate.creditor ?: mandate.recipientCid
                    dateText.text = FormattingUtils.formatDate(mandate.efficiencyDate)
                    statusText.text = mandate.lastChange
                    mandate.accept(object : DirectDebitMandateVisitor {
                        override fun visit(positive: PositiveDirectDebitMandate) {
                            amountText.visibility = View.VISIBLE
                            amountText.setAmountCurrency(positive.maxSingleAmount, positive.currency)
                        }

                        override fun visit(negative: NegativeDirectDebitMandate) {
                            amountText.visibility = View.GONE
                        }
                    })
                }
            })
        }
        val account = intent.getSerializableExtra(ACCOUNT) as? TBAccountId
        startLoading(mandates) { singletons.api().getDirectDebitService().getDirectDebitMandateList(account) }
    }

    override fun afterResume() {
    }

    companion object {
        private const val ACCOUNT = "account"

        fun start(activity: Activity, account: TBAccountId?) {
            activity.startActivity(Intent(activity, DirectDebitMandateListActivity::class.java).putExtra(ACCOUNT, account))
        }
    }
}
