package sk.tb.ib.tatraandroid.view.dashboard.accounts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import sk.tb.ib.tatraandroid.account_detail.AccountDetailActivity
import sk.tb.ib.tatraandroid.account_detail.AccountDetailLocation
import sk.tb.ib.tatraandroid.dashboardconfig.accountconfig.DashboardAccount
import sk.tb.ib.tatraandroid.model.AccountsWithSettings
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.mobapp.account.types.AccountBalance
import sk.tb.mobapp.account.types.AccountBalanceBase
import sk.tb.mobapp.account.types.DailyAccountBalance
import sk.tb.mobapp.common.extensions.activity
import sk.tb.mobapp.common.extensions.dpToPx

/**
 * The dashboard's accounts widget: a header with its title, then one row per account in the order
 * that the user set (name, the balance that the user's settings choose, and the graph of the last
 * daily balances that the graph loader gives); a tap on a row opens the account's detail.
 */
class DashboardAccountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val headerTitle = TextView(context)
    private val rows = LinearLayout(context).apply { orientation = VERTICAL }
    private var location = AccountDetailLocation.FORM
    private var graphLoader: ((AccountBalanceBase, (Any?) -> Unit) -> Unit)? = null

    /** The account ids in the order that the rows follow; accounts not named come last. */
    var accountOrder: MutableList<DashboardAccount> = mutableListOf()
        set(value) {
            field = value
            showAccounts()
        }

    var data: AccountsWithSettings? = null
        set(value) {
            field = value
            showAccounts()
        }

    init {
        orientation = VERTICAL
        addView(headerTitle)
        addView(rows)
    }

    fun setHeaderTitle(title: String) {
        headerTitle.text = title
    }

    /** This widget's header holds only its title: it has no actions to show or hide. */
    @Suppress("UNUSED_PARAMETER")
    fun setHeaderActionsVisible(visible: Boolean) = Unit

    fun setLocation(location: AccountDetailLocation) {
        this.location = location
    }

    fun setGraphLoader(loader: (AccountBalanceBase, (Any?) -> Unit) -> Unit) {
        graphLoader = loader
    }

    private fun showAccounts() {
        rows.removeAllViews()
        val data = data ?: return
        val order = accountOrder.map { it.accountId }
        val accounts = data.accounts.sortedBy { account ->
            order.indexOf(account.accountId?.value).let { if (it < 0) Int.MAX_VALUE else it }
        }
        accounts.forEach { rows.addView(accountRow(it, data)) }
    }

    private fun accountRow(account: AccountBalance, data: AccountsWithSettings): View {
        val amount = AmountCurrency.from(account, data.userSettings?.preferredAccountBalanceType)
        val graph = GraphView(context)
        val row = LinearLayout(context).apply {
            orientation = VERTICAL
            addView(TextView(context).apply { text = account.accountName })
            addView(TextView(context).apply { text = FormattingUtils.formatAmount(amount.amount, amount.currency) })
            addView(graph, LayoutParams(LayoutParams.MATCH_PARENT, dpToPx(context, 40).toInt()))
            setOnClickListener { AccountDetailActivity.start(activity, account, location) }
        }
        graphLoader?.invoke(account) { balances ->
            @Suppress("UNCHECKED_CAST")
            (balances as? List<DailyAccountBalance>)?.let { graph.post { graph.balances = it } }
        }
        return row
    }

    /** The daily balances as a line, the lowest at the bottom and the highest at the top. */
    private class GraphView(context: Context) : View(context) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            style = Paint.Style.STROKE
            strokeWidth = 2f
        }

        var balances: List<DailyAccountBalance> = emptyList()
            set(value) {
                field = value
                invalidate()
            }

        override fun onDraw(canvas: Canvas) {
            val values = balances.mapNotNull { it.acctBalance?.toFloat() }
            if (values.size < 2) return
            val min = values.min()
            val range = (values.max() - min).takeIf { it > 0f } ?: 1f
            val path = Path()
            values.forEachIndexed { i, v ->
                val x = width * i / (values.size - 1f)
                val y = height - height * (v - min) / range
                if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
            }
            canvas.drawPath(path, paint)
        }
    }
}
