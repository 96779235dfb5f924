package sk.tb.ib.tatraandroid.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.common.launchWithCallback
import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView
import sk.tb.mobapp.common.extensions.loadBitmapOrNull

/**
 * Builds the rows of detail screens in code: a title with its value, an amount, a category, a
 * label, an action, an information text, dividers and spacers.
 */
object DynamicUIHelper {

    private const val DIVIDER_COLOR = 0x1F000000
    private const val SECONDARY_TEXT_COLOR = 0x8A000000.toInt()

    private fun Context.px(dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).toInt()

    private fun Context.params(margins: MarginConfiguration?): LinearLayout.LayoutParams =
        LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            margins?.let { setMargins(px(it.left), px(it.top), px(it.right), px(it.bottom)) }
        }

    private fun Context.text(value: CharSequence?, secondary: Boolean = false): TextView = TextView(this).apply {
        text = value
        if (secondary) setTextColor(SECONDARY_TEXT_COLOR)
    }

    private fun Context.column(margins: MarginConfiguration?, vararg views: View): LinearLayout = LinearLayout(this).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = params(margins)
        views.forEach { addView(it) }
    }

    /**
     * A title on the left and its value on the right (R.id.titleview, R.id.infoview).
     */
    private fun Context.row(title: String?, value: View, params: ViewGroup.LayoutParams?): LinearLayout = LinearLayout(this).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        params?.let { layoutParams = it }
        addView(text(title, secondary = true).apply {
            id = R.id.titleview
            layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
        })
        value.id = R.id.infoview
        addView(value)
    }

    @JvmStatic
    fun createDivider(context: Context, margins: MarginConfiguration): View = View(context).apply {
        setBackgroundColor(DIVIDER_COLOR)
        layoutParams = context.params(margins).apply { height = maxOf(1, context.px(1) / 2) }
    }

    @JvmStatic
    fun createSpacer(context: Context, dp: Int): View = View(context).apply {
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.px(dp))
    }

    @JvmStatic
    fun textRow(context: Context, title: String?, value: String?, params: ViewGroup.LayoutParams?): View =
        context.row(title, context.text(value), params)

    @JvmStatic
    fun amountRow(context: Context, title: String?, amount: BigDecimal?, currency: String?, params: ViewGroup.LayoutParams?): View =
        context.row(title, AmountCurrencyTextView(context).apply { setAmountCurrency(amount, currency) }, params)

    /**
     * The title above its value.
     */
    @JvmStatic
    fun createTextRow(context: Context, title: String?, value: String?, margins: MarginConfiguration?): View =
        Builder().title(title).value(value).margins(margins).build(context)

    @JvmStatic
    fun createLabelValueView(context: Context, label: String?, value: String?, margins: MarginConfiguration?): View =
        createTextRow(context, label, value, margins)

    /**
     * The label that the user gave the item, under the title.
     */
    @JvmStatic
    fun createLabelRow(context: Context, title: String?, label: String?, margins: MarginConfiguration?): View =
        createTextRow(context, title, label, margins)

    /**
     * The category under the title: its icon (loaded in the scope from its path, drawn in its
     * colour) and its name.
     */
    @JvmStatic
    fun createCategoryRow(
        context: Context,
        scope: CoroutineScope,
        title: String?,
        name: String?,
        color: Long,
        icon: String?,
        margins: MarginConfiguration?
    ): View {
        val iconView = ImageView(context).apply {
            layoutParams = LinearLayout.LayoutParams(context.px(32), context.px(32)).apply { marginEnd = context.px(12) }
        }
        iconView.setColorFilter(color.toInt(), PorterDuff.Mode.SRC_IN)
        icon?.let { path ->
            scope.launchWithCallback(provider = { context.loadBitmapOrNull(path) }, onSuccess = { iconView.setImageBitmap(it) })
        }
        val line = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            addView(iconView)
            addView(context.text(name))
        }
        return context.column(margins, context.text(title, secondary = true), line)
    }

    /**
     * The title with a button of the action beside it; the sizes are the title's and the button's
     * text sizes in pixels.
     */
    @JvmStatic
    fun createActionRow(context: Context, title: String?, action: Action, titleTextSize: Int, actionTextSize: Int): View {
        val button = Button(context).apply {
            text = action.text
            setTextSize(TypedValue.COMPLEX_UNIT_PX, actionTextSize.toFloat())
            setOnClickListener { action.onClick() }
        }
        return context.row(title, button, context.params(null)).apply {
            findViewById<TextView>(R.id.titleview).setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize.toFloat())
        }
    }

    @JvmStatic
    fun createInfoText(context: Context, text: String?): View = context.text(text, secondary = true).apply {
        layoutParams = context.params(MarginConfiguration(15, 8, 15, 8))
    }

    /**
     * A title (or label) above its value or amount.
     */
    class Builder {
        private var title: String? = null
        private var value: String? = null
        private var margins: MarginConfiguration? = null
        private var typeface: Typeface? = null
        private var amount: BigDecimal? = null
        private var currency: String? = null
        private var formatAsAmount = false
        private var copyable = false

        fun title(title: String?) = apply { this.title = title }

        fun label(label: String?) = title(label)

        fun value(value: String?) = apply { this.value = value }

        fun margins(margins: MarginConfiguration?) = apply { this.margins = margins }

        fun typeface(typeface: Typeface?) = apply { this.typeface = typeface }

        fun amount(amount: BigDecimal?) = apply { this.amount = amount }

        fun currency(currency: String?) = apply { this.currency = currency }

        fun formatAsAmount(formatAsAmount: Boolean) = apply { this.formatAsAmount = formatAsAmount }

        /**
         * A long press copies the value.
         */
        fun copyable(copyable: Boolean) = apply { this.copyable = copyable }

        fun build(context: Context): View {
            val valueView: TextView = if (formatAsAmount) {
                AmountCurrencyTextView(context).apply { setAmountCurrency(amount, currency) }
            } else {
                context.text(value).apply { typeface?.let { setTypeface(it) } }
            }
            if (copyable) {
                valueView.setOnLongClickListener {
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText(title, valueView.text))
                    true
                }
            }
            return context.column(margins, context.text(title, secondary = true), valueView)
        }
    }
}
