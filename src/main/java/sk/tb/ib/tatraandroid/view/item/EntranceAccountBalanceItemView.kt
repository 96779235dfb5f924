package sk.tb.ib.tatraandroid.view.item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.mobapp.account.types.SimpleAccountInfoBeforeLoginResponse

/**
 * The entrance screen's account balance before login (root of item_entrance_account_balance):
 * a loader while it loads, then the account's name, balance, currency and the time the balance
 * is valid for, or a message when the server gives none or the request fails.
 */
class EntranceAccountBalanceItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ItemRowView(context, attrs, defStyleAttr) {

    // The views that ItemEntranceAccountBalanceBinding maps, found by the same ids.
    private val progressBar by lazy { findViewById<ProgressBar>(R.id.container) }
    private val titleText by lazy { findViewById<TextView>(R.id.title_text_30) }
    private val subtitleText by lazy { findViewById<TextView>(R.id.subtitle_text_15) }
    private val balanceText by lazy { findViewById<TextView>(R.id.balance_text_5) }
    private val currencyText by lazy { findViewById<TextView>(R.id.currency_text_3) }
    private val dateText by lazy { findViewById<TextView>(R.id.date_text_8) }

    fun setLoading() {
        showBalance(false)
        subtitleText.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
    }

    fun setData(response: SimpleAccountInfoBeforeLoginResponse) {
        progressBar.visibility = View.GONE
        val info = response.simpleAccountInfo
        showBalance(info != null)
        if (info != null) {
            titleText.text = info.accountName
            balanceText.text = FormattingUtils.formatAmount(info.balance)
            currencyText.text = info.currency
            dateText.text = FormattingUtils.formatDateTime(info.validTS)
        }
        showMessage(response.errorMessage)
    }

    fun setError(message: String) {
        progressBar.visibility = View.GONE
        showBalance(false)
        showMessage(message)
    }

    private fun showBalance(shown: Boolean) {
        val visibility = if (shown) View.VISIBLE else View.GONE
        listOf(titleText, balanceText, currencyText, dateText).forEach { it.visibility = visibility }
    }

    private fun showMessage(message: String?) {
        subtitleText.text = message
        subtitleText.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
