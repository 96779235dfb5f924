package sk.tb.ib.tatraandroid.dashboardconfig

import androidx.annotation.LayoutRes

/**
 * An item of the dashboard editor, told apart by the layout that shows it.
 */
interface EditDashboardLayout {
    @LayoutRes
    fun getLayoutResId(): Int
}
