package sk.tb.ib.tatraandroid.tam.investment_detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.activity.showLines
import sk.tb.ib.tatraandroid.tam.SavingId

/**
 * The detail of a TAM investment (a generic form's TAM product action). The server API has no call for
 * it, so the screen shows its title.
 */
class TamInvestmentDetailActivity : BaseActivity() {

    override fun afterCreate(savedInstanceState: Bundle?) {
        showLines(getString(R.string.tam_investment_detail_title))
    }

    companion object {
        private const val SAVING_ID = "savingId"

        fun start(activity: Activity, savingId: SavingId) {
            activity.startActivity(Intent(activity, TamInvestmentDetailActivity::class.java).putExtra(SAVING_ID, savingId))
        }
    }
}
