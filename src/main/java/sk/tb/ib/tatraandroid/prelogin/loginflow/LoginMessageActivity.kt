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
import sk.tb.mobapp.info.types.LoginMessage
import sk.tb.mobapp.login.types.GenericLoginAction
import strings.E

/**
 * A message the server shows during login. Confirming it returns RESULT_OK with the message's
 * action as the next login action (null when it has none); going back cancels the login.
 */
class LoginMessageActivity : BaseActivity() {

    @Suppress("DEPRECATION")
    private val message: LoginMessage by lazy {
        if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra(MESSAGE_KEY, LoginMessage::class.java)!!
        } else {
            intent.getSerializableExtra(MESSAGE_KEY) as LoginMessage
        }
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        val padding = resources.getDimensionPixelSize(R.dimen.min_touch_target_size) / 2
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { text = message.title })
            addView(TextView(context).apply { text = message.text?.value })
            addView(Button(context).apply {
                text = string(R.string.btn_continue)
                setOnClickListener { confirm() }
            })
        })
    }

    override fun afterResume() {
    }

    private fun confirm() {
        setResult(RESULT_OK, Intent().putExtra(E.a(11046), message.action?.let { GenericLoginAction(it) }))
        finish()
    }

    companion object {
        private val MESSAGE_KEY = LoginMessageActivity::class.java.name + ".message"

        fun createIntent(message: LoginMessage): Intent.(Intent) -> Unit = {
            putExtra(MESSAGE_KEY, message)
        }
    }
}
