package sk.tb.ib.tatraandroid.saving_system.create_saving_system

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.bindNetworkError
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.databinding.ItemAccountTwolineviewBinding
import sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding
import sk.tb.ib.tatraandroid.livedata.observeData
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.mobapp.account.types.AccountBalance
import sk.tb.mobapp.types.common.movements.TBAccountId
import sk.tb.ib.tatraandroid.common.defaultAnimation

/**
 * Sets up a saving system for an account (the given one, or one the client picks), also when a
 * push hands in the setup token.
 */
class CreateSavingSystemActivity : BaseActivity() {

    override val isSecure: Boolean
        get() = true

    val accountId: TBAccountId?
        get() = intent.getSerializableExtra(ACCOUNT_KEY) as? TBAccountId

    val pushToken: String?
        get() = intent.getStringExtra(TOKEN_KEY)

    override fun afterCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_saving_system_accounts)
        setupToolbar(R.string.saving_system)
        val contentLayout = requireViewById<LinearLayout>(R.id.content_layout)
        val loadingError = DataBindingUtil.bind<PartLoadingErrorFullscreenBinding>(requireViewById(R.id.loading_error))!!
        store.accountBalances().observeData(this) { data ->
            loadingError.bindNetworkError(data) { store.reloadAccounts() }
            contentLayout.removeAllViews()
            // The accounts that a saving system can be set up for: the given one, else those the bank allows it for.
            (data as? NetworkData.Value)?.value?.accounts.orEmpty().filterIsInstance<AccountBalance>()
                .filter { if (accountId != null) it.accountId == accountId else it.isSavingSystemCreateAllowed }
                .forEach { account ->
                    contentLayout.addView(ItemAccountTwolineviewBinding.bind(layoutInflater.inflate(R.layout.item_account_twolineview, contentLayout, false)).apply {
                        titleView.text = account.accountName
                        subtitleView.text = FormattingUtils.formatAmount(account.dispBalance, account.currency)
                    }.root)
                }
        }
    }

    companion object {
        private val ACCOUNT_KEY = CreateSavingSystemActivity::class.java.name + ".account"
        private val TOKEN_KEY = CreateSavingSystemActivity::class.java.name + ".token"

        fun start(context: Context, accountId: TBAccountId? = null, pushToken: String? = null) {
            context.startActivity(Intent(context, CreateSavingSystemActivity::class.java).apply {
                putExtra(ACCOUNT_KEY, accountId)
                putExtra(TOKEN_KEY, pushToken)
                putAnimationExtra(defaultAnimation)
            })
        }
    }
}
