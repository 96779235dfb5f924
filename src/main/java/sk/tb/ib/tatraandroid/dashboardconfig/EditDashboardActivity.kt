package sk.tb.ib.tatraandroid.dashboardconfig

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.bindNetworkError
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding
import sk.tb.ib.tatraandroid.livedata.observeData
import sk.tb.ib.tatraandroid.model.DashboardItemsWrapper
import sk.tb.ib.tatraandroid.common.defaultAnimation
import sk.tb.mobapp.settings.types.DashboardWidget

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

    private lateinit var contentLayout: LinearLayout

    override fun afterCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_edit_dashboard)
        setupToolbar(R.string.edit_home_title)
        contentLayout = requireViewById(R.id.content_layout)
        val given = dashboardItems
        if (given != null) {
            bindItems(given.items)
            return
        }
        // From the menu: the widgets of the user's settings.
        val loadingError = DataBindingUtil.bind<PartLoadingErrorFullscreenBinding>(requireViewById(R.id.loading_error))!!
        store.userSettings().asNetworkData().observeData(this) { data ->
            loadingError.bindNetworkError(data) { store.reloadUserSettings() }
            if (data is NetworkData.Value) bindItems(DashboardItemsWrapper.fromWebModel(data.value.dashboardWidgets).items)
        }
    }

    /**
     * One row a widget, in the dashboard's order, the items' separator between them.
     */
    private fun bindItems(items: List<DashboardWidget>) {
        contentLayout.removeAllViews()
        items.forEachIndexed { i, widget ->
            if (i > 0) layoutInflater.inflate(ItemsSeparator.getLayoutResId(), contentLayout, true)
            val row = layoutInflater.inflate(android.R.layout.simple_list_item_1, contentLayout, false) as TextView
            row.text = widget.name
            contentLayout.addView(row)
        }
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
