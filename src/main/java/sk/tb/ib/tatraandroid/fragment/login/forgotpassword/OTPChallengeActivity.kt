/*
 * Hosts the forgot-password one-time-password screen, shown with OTPChallengeFragment as its
 * single pane. A caller launches it through start, which puts the message into the intent extras
 * and waits for a result. The same extras are read back to log analytics: an "opened" event once
 * on first creation, and a "completed" event when the fragment calls reportCompleted.
 */
package sk.tb.ib.tatraandroid.fragment.login.forgotpassword

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.setupActivity
import strings.E

class OTPChallengeActivity : BaseActivity() {
    /**
     * Returns null when there is no intent or no extras, so both analytics calls then log nothing.
     */
    private fun readIntentString(): String? {
        return intent?.extras?.getString(E.a(18325))
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        // Bundle is null only on first creation, so a recreated activity (e.g. after rotation)
        // does not log a second open event.
        if (savedInstanceState == null) {
            reportOpened()
        }

        setupActivity(this)
    }

    override fun afterResume() {
    }

    override fun onCreatePane(): Fragment {
        return OTPChallengeFragment()
    }

    private fun reportOpened() {
        // An empty string is treated like a missing one.
        readIntentString()?.takeIf { it.isNotEmpty() }?.let {
            analytics.logOpened(it)
        }
    }

    /**
     * Public because OTPChallengeFragment calls it after setting the result and before finishing.
     */
    fun reportCompleted() {
        readIntentString()?.takeIf { it.isNotEmpty() }?.let {
            analytics.logCompleted(it)
        }
    }

    companion object {
        /**
         * The caller gets the outcome in onActivityResult under requestCode.
         */
        fun start(activity: Activity, requestCode: Int, message: String) {
            val intent = Intent(activity, OTPChallengeActivity::class.java)
            intent.putExtra(E.a(54762), message)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
