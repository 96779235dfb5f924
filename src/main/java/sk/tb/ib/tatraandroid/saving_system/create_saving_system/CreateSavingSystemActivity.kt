package sk.tb.ib.tatraandroid.saving_system.create_saving_system

import android.content.Context
import android.content.Intent
import android.os.Bundle
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.putAnimationExtra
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
        setupToolbar(R.string.saving_system)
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
