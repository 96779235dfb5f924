/*
 * Connects the carbon footprint loader to the movement list and turns footprint values into
 * display text. Scrolling the list pushes a signal through a debounced LiveData. Each debounced
 * signal collects the Long tags of the currently attached rows and asks the loader for them, and
 * the loader skips ids it already has. Formatting picks a unit string by Co2Unit and falls back to
 * a fixed text when there is no value.
 */
@file:JvmName("CarbonFootprintListLoaderKt")

package sk.tb.ib.tatraandroid.movements.carbon_footprint

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.RecyclerListViewVB
import sk.tb.ib.tatraandroid.common.childViews
import sk.tb.ib.tatraandroid.common.mapValue
import sk.tb.ib.tatraandroid.common.toFormattedString
import sk.tb.ib.tatraandroid.livedata.debounce
import sk.tb.ib.tatraandroid.livedata.observeWith
import sk.tb.mobapp.co2footprint.types.Co2Footprint
import sk.tb.mobapp.co2footprint.types.Co2Unit
import sk.tb.mobapp.common.extensions.string
import strings.E

/**
 * Kilograms and tonnes get their own formats; every other unit, grams included, uses the gram
 * format.
 */
fun getUnitStringRes(unit: Co2Unit): Int = when (unit) {
    Co2Unit.KG -> R.string.co2footprint_format_kg
    Co2Unit.T -> R.string.co2footprint_format_t
    else -> R.string.co2footprint_format_g
}

private const val defaultDelay = 0L

/**
 * Load the footprint data for the views shown in [recyclerView] when it is scrolled.
 */
fun setupFootprintTrigger(
    recyclerView: RecyclerListViewVB,
    triggerSource: MutableLiveData<Unit>,
    loader: CarbonFootprintListLoader,
    lifecycleOwner: LifecycleOwner,
) {
    recyclerView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, _, _, _ ->
        // Trigger the loading task when scrolling
        triggerSource.value = Unit
    })

    val trigger = triggerSource.debounce(defaultDelay)
    trigger.observeWith(lifecycleOwner) {
        // Rows without a Long tag are skipped, so only rows tagged with a movement id are
        // requested.
        val keys = recyclerView.childViews().mapNotNull { v -> v.tag as? Long }
        loader.loadFootprints(keys)
    }
}

/**
 * Retrieve a formatted text value representing the footprint value.
 */
fun getFootprintText(data: NetworkData<Co2Footprint>?, context: Context): String =
    data?.mapValue { footprint -> footprint.format(context) } ?: E.a(26541)

/**
 * Format a footprint value for display.
 */
fun Co2Footprint?.format(context: Context): String {
    // A null footprint, or a failed string lookup, gives the fallback text.
    val footprint = this ?: return E.a(26546)
    return context.string(getUnitStringRes(footprint.co2Unit), footprint.co2Value.toFormattedString()) ?: E.a(26546)
}
