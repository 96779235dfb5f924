package sk.tb.ib.tatraandroid.prelogin.onboarding

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import java.io.Serializable
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.hello.HelloClidResponse
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.login.types.ClidInitResponse
import sk.tb.mobapp.login.types.ClidProcessInfo
import sk.tb.mobapp.types.forms.actions.ShowClidProcess

/**
 * The start of a client identification (CLID) process before login: the process that the hello
 * screens, a form's action or the entrance's resume chose, shown by its title and description.
 * Continuing returns RESULT_OK with the process's init response, which the caller carries on with.
 */
class OnboardingPreloginActivity : BaseActivity() {

    override fun afterCreate(savedInstanceState: Bundle?) {
        val processInfo = intent.serializable<ClidProcessInfo>(PROCESS_INFO)
        val processType = processInfo?.processType ?: intent.serializable<ShowClidProcess>(SHOW_PROCESS)?.processType
        val padding = resources.getDimensionPixelSize(R.dimen.min_touch_target_size) / 2
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { text = processInfo?.title ?: processType })
            addView(TextView(context).apply { text = processInfo?.description })
            addView(Button(context).apply {
                text = string(R.string.btn_continue)
                setOnClickListener {
                    setResult(RESULT_OK, Intent().putExtra(INIT_RESPONSE, intent.serializable<ClidInitResponse>(INIT_RESPONSE)))
                    finish()
                }
            })
        })
    }

    override fun afterResume() {
    }

    companion object {
        private const val SHOW_PROCESS = "showClidProcess"
        private const val INIT_RESPONSE = "clidInitResponse"
        private const val PROCESS_INFO = "clidProcessInfo"

        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        private fun <T : Serializable> Intent.serializable(key: String): T? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getSerializableExtra(key, Serializable::class.java) as? T
            else getSerializableExtra(key) as? T

        fun putShowClidProcessExtra(intent: Intent, action: ShowClidProcess) {
            intent.putExtra(SHOW_PROCESS, action)
        }

        fun putClidExtras(intent: Intent, initResponse: ClidInitResponse, processInfo: ClidProcessInfo) {
            intent.putExtra(INIT_RESPONSE, initResponse).putExtra(PROCESS_INFO, processInfo)
        }

        fun putClidInitExtras(intent: Intent, initResponse: ClidInitResponse, processInfo: ClidProcessInfo) =
            putClidExtras(intent, initResponse, processInfo)

        fun putClid(intent: Intent, initiated: HelloClidResponse.Initiated) =
            putClidExtras(intent, initiated.initResponse, initiated.processInfo)

        fun startClidProcess(activity: Activity, action: ShowClidProcess) {
            activity.startActivity(Intent(activity, OnboardingPreloginActivity::class.java).also {
                putShowClidProcessExtra(it, action)
            })
        }
    }
}
