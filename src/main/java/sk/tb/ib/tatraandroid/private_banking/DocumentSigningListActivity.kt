package sk.tb.ib.tatraandroid.private_banking

import android.content.Context
import android.content.Intent
import android.os.Bundle
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.common.defaultAnimation
import sk.tb.ib.tatraandroid.databinding.FragmentDocumentSigningListBinding

/**
 * The private-banking documents waiting for the client's signature.
 */
class DocumentSigningListActivity : BaseActivity() {

    override val isSecure: Boolean
        get() = true

    private lateinit var binding: FragmentDocumentSigningListBinding

    /**
     * The list and its search field go under the toolbar, in the layout's content container.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_singlepane_toolbar)
        setupToolbar(R.string.private_banking_document_signing)
        binding = FragmentDocumentSigningListBinding.inflate(layoutInflater, requireViewById(R.id.content_container), true)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, DocumentSigningListActivity::class.java).apply {
                putAnimationExtra(defaultAnimation)
            })
        }
    }
}
