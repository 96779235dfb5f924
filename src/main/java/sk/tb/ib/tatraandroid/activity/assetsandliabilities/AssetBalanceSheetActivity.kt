package sk.tb.ib.tatraandroid.activity.assetsandliabilities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.activity.showLines

/**
 * The client's assets and liabilities, from the home menu.
 */
class AssetBalanceSheetActivity : BaseActivity() {

    override val isSecure: Boolean
        get() = true

    override fun afterCreate(savedInstanceState: Bundle?) {
        showLines(title)
    }

    override fun afterResume() {
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, AssetBalanceSheetActivity::class.java))
        }
    }
}
