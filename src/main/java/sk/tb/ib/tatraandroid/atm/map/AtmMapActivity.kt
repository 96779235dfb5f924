package sk.tb.ib.tatraandroid.atm.map

import android.content.Context
import android.content.Intent
import android.os.Bundle
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.common.defaultAnimation

/**
 * The bank's branches and ATMs (the menu's "ATMs and branches").
 */
class AtmMapActivity : BaseActivity() {

    override fun afterCreate(savedInstanceState: Bundle?) {
        setupToolbar(R.string.atm_map_title)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AtmMapActivity::class.java).apply {
                putAnimationExtra(defaultAnimation)
            })
        }
    }
}
