package sk.tb.ib.tatraandroid.prelogin.loginflow

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.login.types.BioLoginEnrollRequest
import sk.tb.mobapp.login.types.BioLoginEnrollment
import strings.E

/**
 * Offers biometric login during login, with the server's reason. Accepting returns RESULT_OK with
 * the enrollment request; going back declines.
 */
class BioLoginEnrollmentActivity : BaseActivity() {

    @Suppress("DEPRECATION")
    private val enrollment: BioLoginEnrollment by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(ENROLLMENT_KEY, BioLoginEnrollment::class.java)!!
        } else {
            intent.getSerializableExtra(ENROLLMENT_KEY) as BioLoginEnrollment
        }
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        val padding = resources.getDimensionPixelSize(R.dimen.min_touch_target_size) / 2
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { text = enrollment.reasonMessage })
            addView(Button(context).apply {
                text = string(R.string.btn_continue)
                setOnClickListener { accept() }
            })
        })
    }

    override fun afterResume() {
    }

    private fun accept() {
        val request = BioLoginEnrollRequest().apply { pinAuthorizationEnabled = true }
        setResult(RESULT_OK, Intent().putExtra(E.a(13679), request))
        finish()
    }

    companion object {
        private val ENROLLMENT_KEY = BioLoginEnrollmentActivity::class.java.name + ".enrollment"

        fun createIntent(enrollment: BioLoginEnrollment): Intent.(Intent) -> Unit = {
            putExtra(ENROLLMENT_KEY, enrollment)
        }
    }
}
