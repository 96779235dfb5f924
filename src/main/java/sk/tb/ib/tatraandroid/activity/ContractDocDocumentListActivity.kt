package sk.tb.ib.tatraandroid.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.databinding.FragmentContractDocDocumentListBinding

/**
 * The documents of the client's contracts, from the bank overview and the home menu: their search
 * box. No call of the server API and no type of the tree gives a contract's documents, so it lists
 * none.
 */
class ContractDocDocumentListActivity : BaseActivity() {

    override val isSecure: Boolean
        get() = true

    override fun getBinding(): ViewBinding = FragmentContractDocDocumentListBinding.inflate(layoutInflater, null, false)

    override fun afterCreate(savedInstanceState: Bundle?) {
    }

    override fun afterResume() {
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, ContractDocDocumentListActivity::class.java))
        }
    }
}
