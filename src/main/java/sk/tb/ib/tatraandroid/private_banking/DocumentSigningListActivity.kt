package sk.tb.ib.tatraandroid.private_banking

import android.content.Context
import android.content.Intent
import android.os.Bundle
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.common.defaultAnimation

/**
 * The private-banking documents waiting for the client's signature.
 */
class DocumentSigningListActivity : BaseActivity() {

    override val isSecure: Boolean
        get() = true

    override fun afterCreate(savedInstanceState: Bundle?) {
        setupToolbar(R.string.private_banking_document_signing)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, DocumentSigningListActivity::class.java).apply {
                putAnimationExtra(defaultAnimation)
            })
        }
    }
}
