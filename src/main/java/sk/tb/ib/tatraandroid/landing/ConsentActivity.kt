package sk.tb.ib.tatraandroid.landing

import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.ActivityResultStarter
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.login.types.HelloResponse

/**
 * The consents a user who is not paired accepts before the first login. Accepting returns
 * RESULT_OK and is remembered, so the screen shows once.
 */
class ConsentActivity : BaseActivity() {

    override fun afterCreate(savedInstanceState: Bundle?) {
        val padding = resources.getDimensionPixelSize(R.dimen.min_touch_target_size) / 2
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { text = string(R.string.activity_entrance_consents_text) })
            addView(Button(context).apply {
                text = string(R.string.btn_continue)
                setOnClickListener { accept() }
            })
        })
    }

    override fun afterResume() {
    }

    private fun accept() {
        prefs(this).edit().putBoolean(ACCEPTED_KEY, true).apply()
        setResult(RESULT_OK)
        finish()
    }

    companion object {
        private const val ACCEPTED_KEY = "accepted"

        private fun prefs(context: Context) =
            context.getSharedPreferences(ConsentActivity::class.java.name, MODE_PRIVATE)

        fun isAccepted(context: Context) = prefs(context).getBoolean(ACCEPTED_KEY, false)
    }
}

/**
 * Runs next once the consents are accepted; until then it opens the consent screen, whose OK
 * result brings the caller back here.
 */
fun EntranceActivity.showConsentScreen(starter: ActivityResultStarter, next: () -> Unit) {
    if (ConsentActivity.isAccepted(this)) {
        next()
    } else {
        starter.start()
    }
}

/**
 * With the consents accepted, the hello's behaviour-biometrics ids start its session; without
 * them, or when the hello names no customer, nothing is tracked.
 */
fun applyConsent(app: TatraApp, hello: HelloResponse) {
    if (ConsentActivity.isAccepted(app) && !hello.dortevikCustomerId.isNullOrEmpty()) {
        app.dortevik.startSession(hello)
    }
}
