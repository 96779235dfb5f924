package sk.tb.ib.tatraandroid.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.formatDay
import sk.tb.ib.tatraandroid.databinding.FragmentDdsDetailBinding
import sk.tb.ib.tatraandroid.databinding.FragmentDdsDetailGraphBinding
import sk.tb.mobapp.common.extensions.goneIf
import sk.tb.mobapp.dds.types.DdsContract
import strings.NativeReporter

/**
 * A supplementary pension saving (DDS) contract, by its id: the contract of the list that the
 * store holds (loaded here when it holds none).
 */
class DdsDetailActivity : BaseActivity() {

    override val isSecure: Boolean
        get() = true

    private lateinit var binding: FragmentDdsDetailBinding

    override fun getBinding(): ViewBinding {
        binding = FragmentDdsDetailBinding.bind(layoutInflater.inflate(R.layout.fragment_dds_detail, null))
        return binding
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        val contractId = intent.getStringExtra(CONTRACT_ID)
        store.ddsContracts().data.asNetworkData().observe(this) { data ->
            binding.mProgressBar.goneIf(data !is NetworkData.Loading)
            if (data is NetworkData.Value) {
                data.value.contractList?.firstOrNull { it.contractId == contractId }?.let { show(it) }
            }
        }
        if (store.ddsContracts().data.value == null) {
            store.loadDdsContracts()
        }
    }

    private fun show(contract: DdsContract) {
        binding.vsIprDdsFundDetailContractTitleGoldInvestment.text = contract.contractId
        binding.tvTypeContractDateInvalidDate.text = contract.contractDate?.formatDay()
        binding.ddsValidUntil.text = contract.validDate?.formatDay() ?: NativeReporter.decode(32960)
        binding.ddsBalance.setAmountCurrency(contract.totalAmount, contract.totalAmountCurrency)
        val graph = FragmentDdsDetailGraphBinding.bind(binding.viewContainer.getChildAt(0))
        graph.tvLabelItem1.setText(R.string.dds_contract_total_amount)
        graph.tvAmountItem1.setAmountCurrency(contract.totalAmount, contract.totalAmountCurrency)
    }

    override fun afterResume() {
    }

    companion object {
        private const val CONTRACT_ID = "contractId"

        fun start(activity: Activity, contractId: String?) {
            activity.startActivity(Intent(activity, DdsDetailActivity::class.java).putExtra(CONTRACT_ID, contractId))
        }
    }
}
