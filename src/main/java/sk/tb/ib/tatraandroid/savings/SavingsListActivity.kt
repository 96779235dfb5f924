package sk.tb.ib.tatraandroid.savings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.databinding.ActivitySavingsListBinding
import sk.tb.ib.tatraandroid.common.defaultAnimation

/**
 * The client's savings (the menu's "my savings").
 */
class SavingsListActivity : BaseActivity() {

    override val isSecure: Boolean
        get() = true

    override fun getBinding(): ViewBinding = ActivitySavingsListBinding.inflate(layoutInflater)

    override fun afterCreate(savedInstanceState: Bundle?) {
        setupToolbar(R.string.dashboard_savings_title)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SavingsListActivity::class.java).apply {
                putAnimationExtra(defaultAnimation)
            })
        }
    }
}
