package sk.tb.ib.tatraandroid.statements

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.defaultAnimation
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.databinding.ActivityStatementsDetailBinding
import sk.tb.mobapp.account.types.AccountBalanceBase
import sk.tb.mobapp.account.types.AccountStatement

/**
 * One statement of the account picked in the list: how and where it is delivered, how often and
 * in which language.
 */
class StatementsDetailActivity : BaseActivity() {
    private lateinit var binding: ActivityStatementsDetailBinding

    override val isSecure: Boolean = true

    override fun afterCreate(savedInstanceState: Bundle?) {
        val account = serializableExtra(EXTRA_ACCOUNT, AccountBalanceBase::class.java)
        val statement = serializableExtra(EXTRA_STATEMENT, AccountStatement::class.java) ?: return finish()
        setTitle(R.string.statements_title)
        binding.balanceText.text = account?.accountName
        binding.amountText.text = statement.deliveryWayTypeName
        binding.noteText.text = statement.addressLabel
        binding.descriptionText.text = statement.address
        binding.dateText.text = statement.frequency
        binding.currencyText.text = statement.language
    }

    override fun afterResume() {
    }

    override fun getBinding(): ViewBinding {
        binding = ActivityStatementsDetailBinding.inflate(layoutInflater)
        return binding
    }

    private fun <T : java.io.Serializable> serializableExtra(key: String, type: Class<T>): T? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent.getSerializableExtra(key, type)
        else
            @Suppress("DEPRECATION")
            type.cast(intent.getSerializableExtra(key))

    companion object {
        private const val EXTRA_ACCOUNT = "account"
        private const val EXTRA_STATEMENT = "statement"

        fun start(activity: BaseActivity, account: AccountBalanceBase, statement: AccountStatement) {
            val intent = Intent(activity, StatementsDetailActivity::class.java)
                .putExtra(EXTRA_ACCOUNT, account)
                .putExtra(EXTRA_STATEMENT, statement)
            putAnimationExtra(intent, defaultAnimation)
            activity.startActivity(intent)
        }
    }
}
