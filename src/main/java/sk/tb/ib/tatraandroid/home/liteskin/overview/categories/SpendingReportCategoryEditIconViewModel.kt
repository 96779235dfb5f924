/*
 * Holds the screen's picks and loads the icons and colours offered for a category type.
 * loadColorsAndIcons builds a request and calls the report service inside loadInto, which
 * publishes the outcome to iconsAndColors. Each returned icon is paired with a drawable fetched
 * from its URL. The activity writes selectedIcon and selectedColor and reads them back on save.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.categories

import sk.tb.ib.tatraandroid.common.NetworkData
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import sk.tb.ib.tatraandroid.common.loadInto
import sk.tb.ib.tatraandroid.home.liteskin.overview.spending.chart.loadIconDrawable
import sk.tb.mobapp.spendingreport2.service.SpendingReport2Service
import sk.tb.mobapp.spendingreport2.types.SpendingCategoryType
import sk.tb.mobapp.spendingreport2.types.SpendingIconsColorsRequest

class SpendingReportCategoryEditIconViewModel(
    private val reportService: SpendingReport2Service
) : ViewModel() {
    private val drawableCache: HashMap<String, Drawable> = HashMap()

    val iconsAndColors = MutableLiveData<NetworkData<SpendingIconsAndColors>>()
    /**
     * Typed Any? so they accept both the intent's serializable value and values from taps; readers
     * cast them with as?.
     */
    val selectedIcon = MutableLiveData<Any?>()
    val selectedColor = MutableLiveData<Any?>()

    // Icons are cached by URL so each one is loaded only once
    private fun loadIcon(url: String, context: Context): Drawable {
        var drawable = drawableCache[url]
        if (drawable == null) {
            drawable = context.loadIconDrawable(url, 0L)
            drawableCache[url] = drawable
        }
        return drawable
    }

    fun loadColorsAndIcons(type: SpendingCategoryType?, context: Context) {
        loadInto(iconsAndColors) {
            val request = SpendingIconsColorsRequest().apply {
                // A null type asks for CREDIT icons and colours.
                this.categoryType = type ?: SpendingCategoryType.CREDIT
            }
            val payload = reportService.getIconsAndColors(request)
            SpendingIconsAndColors(
                payload.icons.map { SpendingIconWrapper(it, loadIcon(it.url, context)) },
                payload.colors
            )
        }
    }
}
