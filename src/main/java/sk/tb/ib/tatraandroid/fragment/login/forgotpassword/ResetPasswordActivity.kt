package sk.tb.ib.tatraandroid.fragment.login.forgotpassword

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.activity.showLines

/**
 * The password's reset, from the PID login screen or a forced password change.
 */
class ResetPasswordActivity : BaseActivity() {

    override fun afterCreate(savedInstanceState: Bundle?) {
        showLines(getString(R.string.change_password))
    }

    override fun afterResume() {
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, ResetPasswordActivity::class.java))
        }
    }
}
