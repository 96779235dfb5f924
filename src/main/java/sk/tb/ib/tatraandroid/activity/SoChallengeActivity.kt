/*
 * Runs a standing order challenge for a calling fragment and reports back to it through
 * startActivityForResult with the caller's request code. start stores the id as an extra. After
 * creation setupActivity runs, and onCreatePane reads a string extra into
 * SoChallengeFragment.newInstance.
 */
package sk.tb.ib.tatraandroid.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.setupActivity
import sk.tb.ib.tatraandroid.fragment.SoChallengeFragment
import strings.E

class SoChallengeActivity : BaseActivity() {

    override val isSecure: Boolean = true

    companion object {
        @JvmStatic
        fun start(fragment: Fragment, requestCode: Int, id: String) {

            // start expects an attached fragment, because a detached fragment has a null context.
            val intent = Intent(fragment.context, SoChallengeActivity::class.java)
            intent.putExtra(E.a(21058), id)

            fragment.startActivityForResult(intent, requestCode)
        }
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        // This screen needs setupActivity after creation; the resume hook does nothing.
        setupActivity(this)
    }

    override fun afterResume() = Unit

    override fun onCreatePane(): Fragment {
        val msisdn = intent.getStringExtra(E.a(67029))
        return SoChallengeFragment.newInstance(msisdn)
    }

}
