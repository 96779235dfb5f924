/*
 * Hosts the product settings screen as a secure activity whose only content pane is a
 * ProductSettingsFragment; start launches it with the default transition animation, and the create
 * and resume hooks add nothing.
 */
package sk.tb.ib.tatraandroid.settings.product

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.common.defaultAnimation

/**
 * Activita pre správu produktových nastavení
 */
class ProductSettingsActivity : BaseActivity() {
    companion object {
        fun start(activity: Activity) {
            val animation = defaultAnimation
            Intent(activity, ProductSettingsActivity::class.java).apply {
                putAnimationExtra(animation)
                activity.startActivity(this)
            }
        }
    }

    /**
     * Always secure, however the activity was started.
     */
    override val isSecure get() = true

    override fun onCreatePane(): Fragment = ProductSettingsFragment.newInstance()

    override fun afterCreate(savedInstanceState: Bundle?) {
    }

    override fun afterResume() {
    }
}
