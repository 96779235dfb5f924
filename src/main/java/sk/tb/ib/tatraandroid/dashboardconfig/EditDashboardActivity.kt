package sk.tb.ib.tatraandroid.dashboardconfig

import android.content.Context
import android.content.Intent
import android.os.Bundle
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.model.DashboardItemsWrapper
import sk.tb.ib.tatraandroid.common.defaultAnimation

/**
 * Reorders and hides the dashboard's items.
 */
class EditDashboardActivity : BaseActivity() {

    override val isSecure: Boolean
        get() = true

    /**
     * The dashboard's items as the dashboard had them when the editor opened; null from the menu.
     */
    val dashboardItems: DashboardItemsWrapper?
        get() = intent.getSerializableExtra(ITEMS_KEY) as? DashboardItemsWrapper

    override fun afterCreate(savedInstanceState: Bundle?) {
        setupToolbar(R.string.edit_home_title)
    }

    companion object {
        private val ITEMS_KEY = EditDashboardActivity::class.java.name + ".items"

        fun start(context: Context, dashboardItems: DashboardItemsWrapper? = null) {
            context.startActivity(Intent(context, EditDashboardActivity::class.java).apply {
                putExtra(ITEMS_KEY, dashboardItems)
                putAnimationExtra(defaultAnimation)
            })
        }
    }
}
