/*
 * Hosts the detail screen for one notification item. A caller builds the launch intent with
 * createIntent, and onCreatePane reads a payer and an item from serializable intent extras and
 * passes them to BMailDetailFragment.
 */
package sk.tb.ib.tatraandroid.settings.bmail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.model.PayerBase
import strings.E

class BMailDetailActivity : BaseActivity() {

    override val isSecure: Boolean = true

    override fun afterCreate(savedInstanceState: Bundle?) = Unit

    override fun afterResume() = Unit

    override fun onCreatePane(): BMailDetailFragment {
        // Both casts are non-null casts, so a missing extra, or one of another type, makes the
        // cast throw while the pane is being created.
        val payer = intent.getSerializableExtra(E.a(45318)) as PayerBase
        val item = intent.getSerializableExtra(E.a(45320)) as BMailItem
        return BMailDetailFragment.newInstance(payer = payer, item = item)
    }

    companion object {

        fun createIntent(context: Context, payer: PayerBase, item: BMailItem): Intent {
            return Intent(context, BMailDetailActivity::class.java)
                .putExtra(E.a(41413), payer)
                .putExtra(E.a(41414), item)
        }
    }
}
