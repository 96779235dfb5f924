package sk.tb.ib.tatraandroid.view.dashboard.exchangerates

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import sk.tb.ib.tatraandroid.view.item.ItemRowView

/** Root of item_exchange_dashboard_row: the dashboard's exchange rate row, laid out by its guideline. */
class ExchangeRateDashboardRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr)

/** Root of item_exchangerate. */
class ExchangeRateItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ItemRowView(context, attrs, defStyleAttr)
