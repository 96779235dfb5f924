package sk.tb.ib.tatraandroid.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.common.defaultAnimation

/**
 * The client's accounts, or the children's accounts of the parent section.
 */
class AccountListActivity : BaseActivity() {

    override val isSecure: Boolean
        get() = true

    val type: AccountListType
        get() = intent.getSerializableExtra(TYPE_KEY) as? AccountListType ?: AccountListType.ALL

    override fun afterCreate(savedInstanceState: Bundle?) {
        setupToolbar(if (type == AccountListType.PARENTAL) R.string.title_wizard_parent_section else R.string.tab_my_accounts)
    }

    companion object {
        private val TYPE_KEY = AccountListActivity::class.java.name + ".type"

        fun start(context: Context, type: AccountListType = AccountListType.ALL) {
            context.startActivity(Intent(context, AccountListActivity::class.java).apply {
                putExtra(TYPE_KEY, type)
                putAnimationExtra(defaultAnimation)
            })
        }
    }
}
