/*
 * Receives a loaded bitmap icon and puts it on the chevron view of the other-categories header
 * binding. It also tints that view's background with the given color mixed with the primary
 * container color.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.spending

import android.content.res.ColorStateList
import android.graphics.drawable.BitmapDrawable
import sk.tb.ib.tatraandroid.databinding.ItemSpendingOtherCategoriesHeaderBinding
import sk.tb.ib.tatraandroid.home.liteskin.overview.spending.chart.mixColorWithPrimaryContainer

internal class OtherCategoryIconCallback(
    private val binding: ItemSpendingOtherCategoriesHeaderBinding,
    private val color: Int
) : (BitmapDrawable) -> Unit {

    override fun invoke(icon: BitmapDrawable) = with(binding) {
        chevronView.setImageDrawable(icon)
        // The tint is rebuilt on each call from color through mixColorWithPrimaryContainer and
        // wrapped as a single-state ColorStateList.
        chevronView.backgroundTintList = ColorStateList.valueOf(mixColorWithPrimaryContainer(color))
    }
}
