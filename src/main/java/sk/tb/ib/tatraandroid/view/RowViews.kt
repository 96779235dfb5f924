package sk.tb.ib.tatraandroid.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import sk.tb.ib.tatraandroid.view.item.ItemRowView

/*
 * The list rows whose layouts have one of these views as their root (named beside each class):
 * each stacks the row's views, which the row's binding looks up and fills.
 */

/** Root of item_account_twolineview. */
class AccountTwoLineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ItemRowView(context, attrs, defStyleAttr)

/** Root of item_payer_twolineview. */
class PayerTwoLineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ItemRowView(context, attrs, defStyleAttr)

/** Root of item_campaign. */
class CampaignView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ItemRowView(context, attrs, defStyleAttr)

/** Root of item_news. */
class NewsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ItemRowView(context, attrs, defStyleAttr)

/** Root of item_spinner_exchange_rate: the exchange rate picker's row, a text of its own. */
class ExchangeRatePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr)
