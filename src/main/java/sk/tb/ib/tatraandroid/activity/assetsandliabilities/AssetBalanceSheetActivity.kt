package sk.tb.ib.tatraandroid.activity.assetsandliabilities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.bindNetworkError
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.databinding.ItemAccountTwolineviewBinding
import sk.tb.ib.tatraandroid.databinding.ItemAssetBalanceInfoBinding
import sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.mobapp.assetbalance.types.AssetBalanceCategory

/**
 * The client's assets and liabilities, from the home menu: the categories of the chosen side
 * (a liability's total is negative), each with its total and share, and the side's sum.
 */
class AssetBalanceSheetActivity : BaseActivity() {

    override val isSecure: Boolean
        get() = true

    private val viewModel by ViewModelDelegate(AssetBalanceSheetViewModel::class) {
        AssetBalanceSheetViewModel(it.appDataStore(), it.api().getAssetBalanceService())
    }

    private lateinit var contentLayout: LinearLayout

    override fun afterCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_asset_balance_sheet)
        setupToolbar(R.string.asset_balance_sheet_title)
        contentLayout = requireViewById(R.id.content_layout)
        val loadingError = DataBindingUtil.bind<PartLoadingErrorFullscreenBinding>(requireViewById(R.id.loading_error))!!
        val balanceInfo = DataBindingUtil.bind<ItemAssetBalanceInfoBinding>(requireViewById(R.id.balance_info))!!
        requireViewById<View>(R.id.assets_button).setOnClickListener { viewModel.setAssetsFilter() }
        requireViewById<View>(R.id.liabilities_button).setOnClickListener { viewModel.setLiabilitiesFilter() }
        viewModel.getAssetBalanceSheetLiveData().observe(this) { data ->
            loadingError.bindNetworkError(data) { viewModel.reloadData() }
            contentLayout.removeAllViews()
            val shown = (data as? NetworkData.Value)?.value?.let { sheet ->
                sheet.sheet.assetCategories.orEmpty()
                    .filter { (it.total.signum() < 0) == (sheet.filter == AssetBalanceSheetViewModel.Filter.LIABILITIES) }
            }.orEmpty()
            shown.forEach { contentLayout.addView(categoryRow(it)) }
            balanceInfo.balance.text = FormattingUtils.formatAmount(shown.sumOf { it.total })
        }
        viewModel.reloadData()
    }

    private fun categoryRow(category: AssetBalanceCategory): View =
        ItemAccountTwolineviewBinding.bind(layoutInflater.inflate(R.layout.item_account_twolineview, contentLayout, false)).apply {
            titleView.text = category.name
            titleView.setTextColor(category.color)
            subtitleView.text = "${FormattingUtils.formatAmount(category.total)} (${category.percentage} %)"
        }.root

    override fun afterResume() {
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, AssetBalanceSheetActivity::class.java))
        }
    }
}
