package sk.tb.ib.tatraandroid.saving_system

import android.content.Context
import android.content.Intent
import android.os.Bundle
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.mobapp.types.common.movements.TBAccountId
import sk.tb.ib.tatraandroid.common.defaultAnimation

/**
 * The saving accounts and their saving systems, under the title that the opener gives.
 */
class SavingAccountsListActivity : BaseActivity() {

    override val isSecure: Boolean
        get() = true

    /**
     * The saving account to show first, when one is given.
     */
    val accountId: TBAccountId?
        get() = intent.getSerializableExtra(ACCOUNT_KEY) as? TBAccountId

    override fun afterCreate(savedInstanceState: Bundle?) {
        setupToolbar(intent.getStringExtra(TITLE_KEY))
    }

    companion object {
        private val TITLE_KEY = SavingAccountsListActivity::class.java.name + ".title"
        private val ACCOUNT_KEY = SavingAccountsListActivity::class.java.name + ".account"
        private val CREATE_KEY = SavingAccountsListActivity::class.java.name + ".create"

        /**
         * offerCreate: the list offers a new saving system when the client has none.
         */
        fun start(context: Context, title: String, accountId: TBAccountId? = null, offerCreate: Boolean = true) {
            context.startActivity(Intent(context, SavingAccountsListActivity::class.java).apply {
                putExtra(TITLE_KEY, title)
                putExtra(ACCOUNT_KEY, accountId)
                putExtra(CREATE_KEY, offerCreate)
                putAnimationExtra(defaultAnimation)
            })
        }
    }
}
