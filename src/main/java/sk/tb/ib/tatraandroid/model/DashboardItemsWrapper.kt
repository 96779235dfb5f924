package sk.tb.ib.tatraandroid.model

import java.io.Serializable
import sk.tb.mobapp.settings.types.DashboardWidget

/**
 * The widgets of the dashboard in their order, as the settings screens hand them on.
 */
class DashboardItemsWrapper(val items: List<DashboardWidget>) : Serializable {

    /**
     * The widgets as the user's settings send them to the server.
     */
    fun toWebModel(): List<DashboardWidget> = items

    companion object {

        @JvmStatic
        fun fromWebModel(widgets: List<DashboardWidget>?): DashboardItemsWrapper = DashboardItemsWrapper(widgets.orEmpty())
    }
}
