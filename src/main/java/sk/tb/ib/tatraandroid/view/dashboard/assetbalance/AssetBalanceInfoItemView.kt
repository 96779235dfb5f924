package sk.tb.ib.tatraandroid.view.dashboard.assetbalance

import android.content.Context
import android.util.AttributeSet
import sk.tb.ib.tatraandroid.view.item.ItemRowView

/** Root of item_goal_list_info. */
class AssetBalanceInfoItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ItemRowView(context, attrs, defStyleAttr)
