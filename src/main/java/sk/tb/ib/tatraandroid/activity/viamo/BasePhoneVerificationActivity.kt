package sk.tb.ib.tatraandroid.activity.viamo

import androidx.fragment.app.Fragment
import sk.tb.ib.tatraandroid.activity.base.BaseActivity

/**
 * A screen that verifies a phone number by the code of an SMS: it shows the fragment that
 * createFragment gives, with the intent's extras as the fragment's arguments.
 */
abstract class BasePhoneVerificationActivity : BaseActivity() {

    abstract fun createFragment(): Fragment

    override fun onCreatePane(): Fragment = createFragment().apply { arguments = intent.extras }
}
