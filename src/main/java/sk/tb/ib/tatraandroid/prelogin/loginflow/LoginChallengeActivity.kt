package sk.tb.ib.tatraandroid.prelogin.loginflow

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.api.ApiErrorTranslator
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.launchInto
import sk.tb.ib.tatraandroid.fragment.dialog.ErrorDialogFragment
import sk.tb.ib.tatraandroid.livedata.observeValue
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.login.types.LoginAction
import strings.E

/**
 * The card reader check asked for during login: the user types the reader's answer to the
 * challenge. A verified answer returns RESULT_OK with the next login action.
 */
class LoginChallengeActivity : BaseActivity() {

    private val verification = MutableLiveData<NetworkData<LoginAction?>>(NetworkData.Null)

    private val challenge: String by lazy { intent.getStringExtra(CHALLENGE_KEY).orEmpty() }

    override fun afterCreate(savedInstanceState: Bundle?) {
        val padding = resources.getDimensionPixelSize(R.dimen.min_touch_target_size) / 2
        val answer = EditText(this).apply { inputType = InputType.TYPE_CLASS_NUMBER }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { text = challenge })
            addView(answer)
            addView(Button(context).apply {
                text = string(R.string.btn_continue)
                setOnClickListener {
                    val response = answer.text.toString()
                    launchInto(verification) { singletons.session.verifyEmvChallenge(challenge, response) }
                }
            })
        })
        verification.observeValue(this) {
            showProgressFor(it)
            when (it) {
                is NetworkData.Value -> {
                    setResult(RESULT_OK, Intent().putExtra(E.a(13675), it.value))
                    finish()
                }
                is NetworkData.Failure -> ErrorDialogFragment.show(this, supportFragmentManager,
                    ApiErrorTranslator.translate(it.error, this, null), null, it.error)
                else -> Unit
            }
        }
    }

    override fun afterResume() {
    }

    companion object {
        private val CHALLENGE_KEY = LoginChallengeActivity::class.java.name + ".challenge"

        fun createIntent(challenge: String?): Intent.(Intent) -> Unit = {
            putExtra(CHALLENGE_KEY, challenge)
        }
    }
}
