package sk.tb.ib.tatraandroid.private_banking

import android.content.Context
import android.content.Intent
import android.os.Bundle
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.common.defaultAnimation
import sk.tb.ib.tatraandroid.databinding.FragmentDsaPrivateDetailBinding

/**
 * The detail of one private-banking document for signing.
 */
class DsaPrivateDetailActivity : BaseActivity() {

    override val isSecure: Boolean
        get() = true

    val dsaId: DsaID?
        get() = intent.getSerializableExtra(ID_KEY) as? DsaID

    private lateinit var binding: FragmentDsaPrivateDetailBinding

    /**
     * The detail's layout goes under the toolbar, in the layout's content container.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_singlepane_toolbar)
        setupToolbar(R.string.private_banking_document_signing)
        binding = FragmentDsaPrivateDetailBinding.inflate(layoutInflater, requireViewById(R.id.content_container), true)
    }

    override fun onBackPressed() {
        if (intent.getBooleanExtra(BACK_TO_LIST_KEY, false)) {
            DocumentSigningListActivity.start(this)
        }
        super.onBackPressed()
    }

    companion object {
        private val ID_KEY = DsaPrivateDetailActivity::class.java.name + ".id"
        private val BACK_TO_LIST_KEY = DsaPrivateDetailActivity::class.java.name + ".backToList"

        /**
         * backToList: back from the detail leads to the signing list.
         */
        fun start(context: Context, id: DsaID, backToList: Boolean) {
            context.startActivity(Intent(context, DsaPrivateDetailActivity::class.java).apply {
                putExtra(ID_KEY, id)
                putExtra(BACK_TO_LIST_KEY, backToList)
                putAnimationExtra(defaultAnimation)
            })
        }
    }
}
