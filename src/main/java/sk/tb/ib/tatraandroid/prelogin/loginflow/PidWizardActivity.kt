package sk.tb.ib.tatraandroid.prelogin.loginflow

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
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
 * Pairs this device after the PID login: the activation sends an SMS code, and the code the user
 * types completes it. A paired device returns RESULT_OK with the next login action.
 */
class PidWizardActivity : BaseActivity() {

    private val activationInit = MutableLiveData<NetworkData<Unit>>(NetworkData.Null)
    private val activation = MutableLiveData<NetworkData<LoginAction?>>(NetworkData.Null)

    private val pid: String by lazy { intent.getStringExtra(PID_KEY).orEmpty() }

    override fun afterCreate(savedInstanceState: Bundle?) {
        val padding = resources.getDimensionPixelSize(R.dimen.min_touch_target_size) / 2
        val code = EditText(this).apply { inputType = InputType.TYPE_CLASS_NUMBER }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(code)
            addView(Button(context).apply {
                text = string(R.string.btn_continue)
                setOnClickListener {
                    val smsCode = code.text.toString()
                    launchInto(activation) { singletons.session.verifySmsActivation(smsCode) }
                }
            })
        })
        // The SMS is asked for once per screen, not again after a recreation.
        if (savedInstanceState == null) {
            launchInto(activationInit) { singletons.session.initSmsActivation(pid) }
        }
        activationInit.observeValue(this) {
            showProgressFor(it)
            if (it is NetworkData.Failure) showError(it.error)
        }
        activation.observeValue(this) {
            showProgressFor(it)
            when (it) {
                is NetworkData.Value -> {
                    setResult(RESULT_OK, Intent().putExtra(E.a(13436), it.value))
                    finish()
                }
                is NetworkData.Failure -> showError(it.error)
                else -> Unit
            }
        }
    }

    override fun afterResume() {
    }

    private fun showError(error: Throwable) {
        ErrorDialogFragment.show(this, supportFragmentManager,
            ApiErrorTranslator.translate(error, this, null), null, error)
    }

    companion object {
        private val PID_KEY = PidWizardActivity::class.java.name + ".pid"

        fun withPid(pid: String): Intent.(Intent) -> Unit = {
            putExtra(PID_KEY, pid)
        }
    }
}
