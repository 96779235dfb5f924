package sk.tb.ib.tatraandroid.prelogin.loginflow

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.databinding.FragmentLoginMessageBinding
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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(MESSAGE_KEY, LoginMessage::class.java)!!
        } else {
            intent.getSerializableExtra(MESSAGE_KEY) as LoginMessage
        }
    }

    private lateinit var binding: FragmentLoginMessageBinding

    override fun getBinding(): ViewBinding {
        binding = FragmentLoginMessageBinding.bind(layoutInflater.inflate(R.layout.fragment_login_message, null))
        return binding
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        binding.firstText.text = message.title
        binding.secondText.text = message.text?.value
        binding.button.setOnClickListener { confirm() }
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
