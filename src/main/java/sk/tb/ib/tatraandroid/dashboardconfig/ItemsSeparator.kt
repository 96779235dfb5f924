package sk.tb.ib.tatraandroid.dashboardconfig

import sk.tb.ib.tatraandroid.R

/**
 * Layout for Items Separator
 */
// Empty class to "override" Layout identifier. Item for separator (only UI from resource)
object ItemsSeparator : EditDashboardLayout {
    /**
     * The separator carries no data. Only its layout resource tells it apart.
     */
    override fun getLayoutResId(): Int {
        return R.layout.divider_home_item
    }
}
