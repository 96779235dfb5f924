/*
 * Pairs a spending period with its display label; toString returns the label, so views that show
 * objects through toString display it.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.spending

import java.io.Serializable

import sk.tb.mobapp.spendingreport2.types.SpendingPeriod

internal class SpinnerPeriod(val period: SpendingPeriod, private val label: String) : Serializable {
    override fun toString(): String {
        return label
    }
}
