package sk.tb.ib.tatraandroid.tam.documents

import android.os.Bundle
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.activity.showLines

/**
 * The documentation of a TAM contract, from which a payment may start (the payment screen is told
 * so). The server API has no documents call for it, so the screen shows its title.
 */
class TamDocumentationActivity : BaseActivity() {

    override fun afterCreate(savedInstanceState: Bundle?) {
        showLines(getString(R.string.tam_documentation_title))
    }
}
