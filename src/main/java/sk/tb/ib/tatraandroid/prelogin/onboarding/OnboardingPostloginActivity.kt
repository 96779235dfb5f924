package sk.tb.ib.tatraandroid.prelogin.onboarding

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.mobapp.clid.types.ClidState
import sk.tb.mobapp.clid.types.ClidTranslations
import sk.tb.mobapp.common.extensions.string

/**
 * The client identification (CLID) after login, at the state that the server's ClidAction or the
 * previous step names (the AML form, the documentation, ...).
 */
class OnboardingPostloginActivity : BaseActivity() {

    override val isSecure: Boolean
        get() = true

    override fun afterCreate(savedInstanceState: Bundle?) {
        @Suppress("DEPRECATION")
        val state = intent.getSerializableExtra(STATE) as? ClidState
        val padding = resources.getDimensionPixelSize(R.dimen.min_touch_target_size) / 2
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { text = state?.name })
            addView(Button(context).apply {
                text = string(R.string.close)
                setOnClickListener { finish() }
            })
        })
    }

    override fun afterResume() {
    }

    companion object {
        private const val STATE = "clidState"
        private const val TRANSLATIONS = "clidTranslations"

        fun start(activity: Activity, state: ClidState, translations: ClidTranslations? = null) {
            activity.startActivity(
                Intent(activity, OnboardingPostloginActivity::class.java)
                    .putExtra(STATE, state)
                    .putExtra(TRANSLATIONS, translations)
            )
        }
    }
}
