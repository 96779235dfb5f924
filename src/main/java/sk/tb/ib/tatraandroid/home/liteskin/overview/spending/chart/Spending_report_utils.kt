/*
 * Helpers for the spending-report chart that split categories by their share of the total, order
 * and merge them into chart items, and turn those items into view data. Icons are loaded from a
 * path, recolored pixel by pixel and wrapped as drawables. That happens either directly or through
 * a coroutine scope whose success callback puts the drawable into an ImageView. Both share checks
 * measure categories with getAbsoluteSum, and the remaining functions derive darker, paler or more
 * transparent tones from a category color.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.spending.chart

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.common.launchWithCallback
import sk.tb.ib.tatraandroid.utils.ColorUtils
import sk.tb.ib.tatraandroid.view.graph.TatraProgressView
import sk.tb.mobapp.common.extensions.drawable
import sk.tb.mobapp.common.extensions.loadBitmapOrNull
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.spendingreport2.types.SpendingReportCategory
import kotlin.math.roundToInt

/**
 * Returns the categories whose share of the total is below the 5% threshold.
 */
internal fun List<SpendingReportCategory>.filterSmallCategories(): List<SpendingReportCategory> {
    // If every sum is zero, the total is zero and each ratio is NaN, which compares false, so
    // nothing is returned. For example, sums of 10, 90 and 900 give ratios of 0.01, 0.09 and 0.9,
    // so only the first category is kept.
    val total = sumOf { it.getAbsoluteSum() }
    val threshold = 0.05f

    return filter { it.getAbsoluteSum() / total < threshold }
}

/**
 * Tints a bitmap with given color while preserving alpha/value channel.
 */
internal fun Bitmap.tintBitmap(color: Int): Bitmap {
    // Writes into a new bitmap of the same size, so the receiver is left unchanged.
    val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val hsv1 = FloatArray(3)
    val hsv2 = FloatArray(3)

    for (y in 0 until height) {
        for (x in 0 until width) {
            val origPixel = getPixel(x, y)
            val alpha = Color.alpha(origPixel)
            Color.colorToHSV(origPixel, hsv1)
            // Each pixel takes its hue and saturation from the given color, while its value and
            // alpha come from the original pixel, so the icon's shading survives.
            Color.colorToHSV(color, hsv2)
            hsv2[2] = hsv1[2]
            result.setPixel(x, y, Color.HSVToColor(alpha, hsv2))
        }
    }
    return result
}

/**
 * Scales a color's alpha channel by a factor.
 */
internal fun Int.scaleAlpha(factor: Float = 0.7f): Int {
    val red = Color.red(this)
    val green = Color.green(this)
    val blue = Color.blue(this)
    // roundToInt rounds halves upward, so the default factor turns 255 into 178.5 and then 179.
    val alpha = (Color.alpha(this) * factor).roundToInt()
    return Color.argb(alpha, red, green, blue)
}

/**
 * Uses the magnitude, so a negative sum weighs the same as a positive one in every share
 * calculation.
 */
internal fun SpendingReportCategory.getAbsoluteSum() = sum.abs().toDouble()

internal fun Context.loadIconDrawable(path: String, color: Long): Drawable {
    // If the bitmap fails to load, the drawable is still built, just without a bitmap. toInt keeps
    // the low 32 bits of the Long as the ARGB value.
    val bitmap = loadBitmapOrNull(path)
    return BitmapDrawable(
        resources,
        bitmap?.tintBitmap(color.toInt())
    )
}

internal fun SpendingReportCategory.createCategoryIcon(context: Context): Drawable? {
    // The icon is loaded on the calling thread, which is why the callers below run it as a
    // provider inside launchWithCallback.
    return if (this.icon != null) context.loadIconDrawable(this.icon, color) else null
}

internal fun ImageView.bindCategoryIcon(
    scope: CoroutineScope,
    context: Context,
    category: SpendingReportCategory
) {
    // The background tint is applied at once at 30% of the color's brightness, while the icon
    // arrives later through the callback.
    this.backgroundTintList = ColorUtils
        .toColorInt(category.color)
        .darkenColor()
        .let(ColorStateList::valueOf)

    scope.launchWithCallback(
        provider = { category.createCategoryIcon(context) },
        onSuccess = { this.setImageDrawable(it) }
    )
}

internal fun CoroutineScope.loadIconAsync(
    context: Context,
    path: String,
    color: Long,
    onLoaded: (Drawable) -> Unit
) {
    launchWithCallback(
        provider = { context.loadIconDrawable(path, color) },
        onSuccess = { onLoaded(it) }
    )
}

/**
 * Multiplies the color's HSV value (brightness) by a factor.
 */
internal fun Int.darkenColor(factor: Float = 0.3f): Int {
    val hsv = FloatArray(3)
    Color.colorToHSV(this, hsv)
    // A value of 1.0 becomes 0.3. HSVToColor without an alpha argument returns an opaque color, so
    // any original transparency is dropped.
    hsv[2] *= factor
    return Color.HSVToColor(hsv)
}

/**
 * Builds chart items; categories below 5% of the total are merged into one
 * aggregated item when there is more than one of them.
 */
internal fun List<SpendingReportCategory>.buildChartItems(
    aggregatedColor: Long,
    aggregatedIconPath: String
): List<SpendingReportChartItem> {

    val items = mutableListOf<SpendingReportChartItem>()
    val total = sumOf { it.getAbsoluteSum() }

    // If the total is zero, every ratio is NaN and fails the test, so all categories land in big.
    val (small, big) = partition { it.getAbsoluteSum() / total < 0.05f }

    // Add normal items first
    big
        .sortedWith(
            compareBy<SpendingReportCategory>(
                { -it.getAbsoluteSum() },
                { it.name.lowercase() }
            )
        )
        .forEach { cat ->
            items += SpendingReportChartItem.Single(
                category = cat,
                value = cat.getAbsoluteSum()
            )
        }

    when {
        // For sums of 500, 300, 150, 30 and 20, the total is 1000, so 30 and 20 (shares of 0.03
        // and 0.02) merge into one trailing item of 50. The icon path is passed as label.
        small.size > 1 -> {
            items += SpendingReportChartItem.Aggregated(
                items = small,
                value = small.sumOf { it.getAbsoluteSum() },
                color = aggregatedColor,
                label = aggregatedIconPath
            )
        }

        // A lone small category is not merged, and it is appended after the sorted big ones rather
        // than sorted among them.
        small.size == 1 -> {
            val single = small.first()
            items += SpendingReportChartItem.Single(
                category = single,
                value = single.getAbsoluteSum()
            )
        }
    }

    return items
}

internal fun ImageView.setChangeIndicator(change: BigDecimal) {
    // compareTo ignores scale, so 0.00 counts as zero here, unlike BigDecimal.equals. A zero
    // change still gets the down arrow and the down description.
    this.visibleIf(change.compareTo(BigDecimal.ZERO) != 0)
    this.setImageDrawable(
        context.drawable(
            if (change > BigDecimal.ZERO)
                R.drawable.ic_arrow_up
            else
                R.drawable.ic_arrow_down
        )
    )
    this.contentDescription = string(if (change > BigDecimal.ZERO) R.string.mtbank_spending_report_expenses_up_diff
    else R.string.mtbank_spending_report_expenses_down_diff)
}

internal fun ImageView.setColoredIcon(
    scope: CoroutineScope,
    context: Context,
    iconUrl: String,
    colorRgb: Long
) {
    scope.launchWithCallback(
        provider = {
            context.loadIconDrawable(iconUrl, colorRgb)
        },
        onSuccess = {
            this.setImageDrawable(it)
        }
    )
}

internal fun TatraProgressView.setProgressColor(diff: Float) {
    this.setProgressBarColor(
        when {
            // diff is treated as a ratio, so 1.0 or more gets danger, and 0.85 falls into warning.
            diff >= 1.0 -> R.color.tp_danger
            diff >= 0.8 -> R.color.tp_warning
            else -> R.color.tp_primary
        }
    )
}

internal fun SpendingReportChartItem.toChartViewData(context: Context): SpendingReportChartViewData {
    return when (this) {
        is SpendingReportChartItem.Single -> SpendingReportChartViewData(
            rowKey = this.category.categoryId.toLong(),
            value = this.amount,
            title = this.category.name,
            amount = this.category.spendingLimit,
            color = ColorUtils.toColorInt(this.category.color),
            icon = this.category.createCategoryIcon(context)
        )

        is SpendingReportChartItem.Aggregated -> {
            // label holds the icon path set in buildChartItems, and it is loaded and tinted
            // synchronously here.
            val pathBitmap = context.loadBitmapOrNull(this.label)
            val res = context.resources
            val colorInt = this.color.toInt()
            // rowKey -1 marks the aggregated row, and it has no spending limit.
            SpendingReportChartViewData(
                rowKey = -1L,
                value = this.amount,
                title = context.string(R.string.mtbank_spending_report_other_category),
                amount = null,
                color = ColorUtils.toColorInt(this.color),
                icon = BitmapDrawable(res, pathBitmap?.tintBitmap(colorInt))
            )
        }
    }
}

/**
 * Blends the color into the light primary container, giving the pale tone behind category icons.
 */
internal fun mixColorWithPrimaryContainer(color: Int, ratio: Float = 0.8f): Int {
    // A ratio of 0.8 means 80% white, so pure red becomes roughly (255, 204, 204).
    return androidx.core.graphics.ColorUtils.blendARGB(color, Color.WHITE, ratio)
}

/**
 * The pale tone of a category color, used behind its icon.
 */
internal fun Int.toBackgroundTint(): Int = mixColorWithPrimaryContainer(this)

/**
 * The faded tone of a category color, used for the bars of the other periods.
 */
internal fun Int.tintColor(): Int = scaleAlpha(0.3f)
