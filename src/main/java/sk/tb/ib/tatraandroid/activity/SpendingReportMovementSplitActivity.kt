package sk.tb.ib.tatraandroid.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.launchRequest
import sk.tb.ib.tatraandroid.common.showErrorFragment
import sk.tb.ib.tatraandroid.databinding.FragmentSpendingMovementSplitBinding
import sk.tb.ib.tatraandroid.event.SpendingReportChangedEvent
import sk.tb.ib.tatraandroid.livedata.observeData
import sk.tb.ib.tatraandroid.utils.DynamicUIHelper
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.spendingreport2.service.SpendingReport2Service
import sk.tb.mobapp.spendingreport2.types.SpendingReportDeleteSplitMovementRequest
import sk.tb.mobapp.spendingreport2.types.SpendingReportDeleteSplitMovementResponse
import sk.tb.mobapp.spendingreport2.types.SpendingReportMovementDetail
import sk.tb.mobapp.spendingreport2.types.SpendingReportMovementSplitDetailsRequest
import sk.tb.mobapp.spendingreport2.types.SpendingReportMovementSplitDetailsResponse

/**
 * What a movement's split screen is opened for: a new split, a change of its parts, or its reset.
 */
enum class SpendingReportMovementSplitMode {
    CREATE, MODIFY, RESET
}

/**
 * A split movement's parts, and the reset of its split.
 */
class SpendingReportMovementSplitViewModel(
    private val service: SpendingReport2Service,
    private val detail: SpendingReportMovementDetail,
) : ViewModel() {

    val splits = MutableLiveData<NetworkData<SpendingReportMovementSplitDetailsResponse>>(NetworkData.Null)
    val reset = MutableLiveData<NetworkData<SpendingReportDeleteSplitMovementResponse>>(NetworkData.Null)

    fun loadSplits() = launchRequest(splits) {
        service.getMovementSplitDetails(SpendingReportMovementSplitDetailsRequest().apply {
            id = detail.movementId
            movementType = detail.movementType
            postingDate = detail.postingDate
        })
    }

    fun resetSplit() = launchRequest(reset) {
        service.deleteSplitMovement(SpendingReportDeleteSplitMovementRequest().apply {
            id = detail.movementId
            movementType = detail.movementType
            postingDate = detail.postingDate
        })
    }
}

/**
 * A movement of the spending overview split into parts: the movement, and the parts of one that is
 * split (MODIFY, RESET), each with its category; RESET's button drops the split, and the screens of
 * the spending report reload. The parts' editor of a new split has no layout in the tree, so CREATE
 * shows the movement alone.
 */
class SpendingReportMovementSplitActivity : BaseActivity() {

    override val isSecure: Boolean
        get() = true

    @Suppress("DEPRECATION")
    private val detail get() = intent.getSerializableExtra(DETAIL) as SpendingReportMovementDetail

    @Suppress("DEPRECATION")
    private val mode get() = intent.getSerializableExtra(MODE) as? SpendingReportMovementSplitMode

    private val viewModel by legacyVM(SpendingReportMovementSplitViewModel::class.java) {
        SpendingReportMovementSplitViewModel(singletons.api.getSpendingReport2Service(), detail)
    }

    private lateinit var binding: FragmentSpendingMovementSplitBinding

    override fun getBinding(): ViewBinding =
        FragmentSpendingMovementSplitBinding.bind(layoutInflater.inflate(R.layout.fragment_spending_movement_split, null))
            .also { binding = it }

    override fun afterCreate(savedInstanceState: Bundle?) {
        binding.titleText.text = detail.counterPartyName ?: detail.description
        binding.valueText.text = FormattingUtils.formatAmount(detail.amount, detail.currency)
        binding.actionButton.setText(R.string.spending_report_movement_reset_split)
        binding.actionButton.visibleIf(mode == SpendingReportMovementSplitMode.RESET)
        binding.actionButton.setOnClickListener { viewModel.resetSplit() }
        viewModel.splits.observeData(this) { data ->
            showProgressFor(data)
            (data as? NetworkData.Failure)?.let { showErrorFragment(it.error) }
            binding.middleLayout.removeAllViews()
            (data as? NetworkData.Value)?.value?.splits.orEmpty().forEach { split ->
                binding.middleLayout.addView(DynamicUIHelper.amountRow(this, split.category?.name + " · " + split.description,
                    split.amount, detail.currency, null))
            }
        }
        viewModel.reset.observeData(this) { data ->
            showProgressFor(data)
            (data as? NetworkData.Failure)?.let { showErrorFragment(it.error) }
            if (data is NetworkData.Value) {
                singletons.eventBus.post(SpendingReportChangedEvent(SpendingReportChangedEvent.Type.MOVEMENT_SPLIT))
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
        if (mode != SpendingReportMovementSplitMode.CREATE && viewModel.splits.value == NetworkData.Null) {
            viewModel.loadSplits()
        }
    }

    companion object {
        private const val DETAIL = "detail"
        private const val MODE = "mode"

        private fun intent(context: Context, detail: SpendingReportMovementDetail, mode: SpendingReportMovementSplitMode) =
            Intent(context, SpendingReportMovementSplitActivity::class.java).putExtra(DETAIL, detail).putExtra(MODE, mode)

        fun startForResult(activity: Activity, requestCode: Int, detail: SpendingReportMovementDetail, mode: SpendingReportMovementSplitMode) {
            @Suppress("DEPRECATION")
            activity.startActivityForResult(intent(activity, detail, mode), requestCode)
        }

        @JvmStatic
        fun startForResult(fragment: Fragment, requestCode: Int, detail: SpendingReportMovementDetail, mode: SpendingReportMovementSplitMode) {
            @Suppress("DEPRECATION")
            fragment.startActivityForResult(intent(fragment.requireContext(), detail, mode), requestCode)
        }
    }
}
