package sk.tb.ib.tatraandroid.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.mobapp.spendingreport2.types.SpendingReportMovementDetail

/**
 * What a movement's split screen is opened for: a new split, a change of its parts, or its reset.
 */
enum class SpendingReportMovementSplitMode {
    CREATE, MODIFY, RESET
}

/**
 * A movement of the spending overview split into parts. Like DialogLiveSessionActivity, the screen
 * shows the movement that it is opened with and the mode; the parts' editor is not written.
 */
class SpendingReportMovementSplitActivity : BaseActivity() {

    override val isSecure: Boolean
        get() = true

    override fun afterCreate(savedInstanceState: Bundle?) {
        @Suppress("DEPRECATION")
        val detail = intent.getSerializableExtra(DETAIL) as? SpendingReportMovementDetail
        @Suppress("DEPRECATION")
        val mode = intent.getSerializableExtra(MODE) as? SpendingReportMovementSplitMode
        showLines(title, detail?.counterPartyName ?: detail?.description,
            detail?.amount?.let { FormattingUtils.formatAmount(it, detail.currency) }, mode?.name)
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
