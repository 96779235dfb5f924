package sk.tb.ib.tatraandroid.view.item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import sk.tb.ib.tatraandroid.databinding.ItemEntranceAccountBalanceBinding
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

    private val binding by lazy { ItemEntranceAccountBalanceBinding.bind(this) }

    fun setLoading() {
        showBalance(false)
        binding.subtitleText.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
    }

    fun setData(response: SimpleAccountInfoBeforeLoginResponse) {
        binding.progressBar.visibility = View.GONE
        val info = response.simpleAccountInfo
        showBalance(info != null)
        if (info != null) {
            binding.titleText.text = info.accountName
            binding.balanceText.text = FormattingUtils.formatAmount(info.balance)
            binding.currencyText.text = info.currency
            binding.dateText.text = FormattingUtils.formatDateTime(info.validTS)
        }
        showMessage(response.errorMessage)
    }

    fun setError(message: String) {
        binding.progressBar.visibility = View.GONE
        showBalance(false)
        showMessage(message)
    }

    private fun showBalance(shown: Boolean) {
        val visibility = if (shown) View.VISIBLE else View.GONE
        listOf(binding.titleText, binding.balanceText, binding.currencyText, binding.dateText).forEach { it.visibility = visibility }
    }

    private fun showMessage(message: String?) {
        binding.subtitleText.text = message
        binding.subtitleText.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
