package sk.tb.ib.tatraandroid.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.home.liteskin.overview.movements.SpendingReportMovementDetailFragment
import sk.tb.mobapp.spendingreport2.types.SpendingReportMovementDetail
import strings.NativeReporter

/**
 * A movement of the spending overview in detail: its fragment reads the detail from this screen's
 * intent.
 */
class SpendingReportMovementDetailActivity : BaseActivity() {

    override val isSecure: Boolean
        get() = true

    override fun onCreatePane(): Fragment = SpendingReportMovementDetailFragment()

    companion object {
        fun start(context: Context, detail: SpendingReportMovementDetail) {
            context.startActivity(
                Intent(context, SpendingReportMovementDetailActivity::class.java)
                    .putExtra(NativeReporter.a(44402), detail)
            )
        }
    }
}
