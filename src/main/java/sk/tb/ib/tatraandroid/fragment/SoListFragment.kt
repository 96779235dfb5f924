package sk.tb.ib.tatraandroid.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.SoDetailActivity
import sk.tb.ib.tatraandroid.activity.SoListActivity
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.showErrorDialog
import sk.tb.ib.tatraandroid.common.startLoading
import sk.tb.ib.tatraandroid.databinding.FragmentSoListBinding
import sk.tb.ib.tatraandroid.databinding.ItemStandingOrderBinding
import sk.tb.mobapp.standingorder.types.StandingOrderList
import sk.tb.mobapp.types.common.movements.TBAccountId

/**
 * The standing orders of the account that the hosting screen was started with (all the client's
 * without one), under the account: each row's name, recipient, day and amount opens its detail.
 */
class SoListFragment : ProjectBaseFragment() {

    private val orders = MutableLiveData<NetworkData<out StandingOrderList>>(NetworkData.Null)

    @Suppress("DEPRECATION")
    private val account: TBAccountId?
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireActivity().intent.getSerializableExtra(SoListActivity.ACCOUNT, TBAccountId::class.java)
        } else {
            requireActivity().intent.getSerializableExtra(SoListActivity.ACCOUNT) as? TBAccountId
        }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentSoListBinding.inflate(inflater, container, false)
        val account = account
        binding.accountSelector.root.visibility = if (account == null) View.GONE else View.VISIBLE
        binding.accountSelector.body.title.setText(R.string.standing_order_account_picker_label)
        appDataStore.withAccounts {
            appDataStore.findAccount(account)?.let {
                binding.accountSelector.body.name.text = it.accountName
                binding.accountSelector.body.number.text = it.accountNumber
            }
        }
        orders.observe(viewLifecycleOwner) { data ->
            baseActivity.showProgressFor(data)
            if (data is NetworkData.Failure) baseActivity.showErrorDialog(data.throwable)
            binding.listLayout.removeAllViews()
            (data as? NetworkData.Value)?.value?.standingOrders?.forEach { order ->
                val row = ItemStandingOrderBinding.bind(inflater.inflate(R.layout.item_standing_order, binding.listLayout, false))
                row.firstText.text = order.name
                row.secondText.text = order.recipientName ?: order.recipientIban
                row.thirdText.text = order.dayOfPayment.toString()
                row.amountText.setAmountCurrency(order.amount, order.currency)
                row.root.setOnClickListener { SoDetailActivity.start(this, REQUEST_DETAIL, order) }
                binding.listLayout.addView(row.root)
            }
        }
        startLoading(orders) { singletons.api().getStandingOrderService().getStandingOrderList(account) }
        return binding.root
    }

    private companion object {
        const val REQUEST_DETAIL = 1
    }
}
