/*
 * Opens the chatbot screen, loading the engagement parameters first when the store does not
 * already hold them. The static start methods either go straight to ChatbotActivity with cached
 * parameters or launch this activity with the engagement id, token and silent flag as intent
 * extras. Once created, the activity observes the store's parameter data. It shows a loading frame
 * while loading, and a failure frame with a retry dialog on error. When a value arrives it hands
 * off to ChatbotActivity and finishes itself.
 */
package sk.tb.ib.tatraandroid.chatbot

import android.content.Intent
import android.os.Bundle
import androidx.annotation.Keep
import androidx.viewbinding.ViewBinding
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.activity.base.security.SecureComponent
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.errorRetryDialog
import sk.tb.ib.tatraandroid.common.isFailure
import sk.tb.ib.tatraandroid.common.isLoading
import sk.tb.ib.tatraandroid.databinding.ActivityChatbotBinding
import sk.tb.ib.tatraandroid.livedata.observeData
import sk.tb.ib.tatraandroid.utils.TatraDialogHelper
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.login.types.HelloResponse
import strings.E

@Keep
class ChatbotLoaderActivity : BaseActivity() {
    private lateinit var binding: ActivityChatbotBinding

    /**
     * Read once, on first access, from the secure flag extra in the launching intent.
     */
    override val isSecure: Boolean by lazy {
        SecureComponent.getSecureExtra(intent)
    }

    companion object {
        @JvmStatic
        fun start(activity: BaseActivity, engagementId: String? = null, token: String? = null, isSilent: Boolean = false) {
            val chatbotParams = activity.store.chatbotEngagementParams()
            if (chatbotParams != null) {
                ChatbotActivity.start(activity, chatbotParams, engagementId, token, isSilent)
            } else {
                val intent = Intent(activity, ChatbotLoaderActivity::class.java)
                // Copies the caller's secure state so the new activity's isSecure matches it.
                SecureComponent.putFlagExtra(intent, activity.isSecure)
                intent.putExtra(E.a(28500), engagementId)
                intent.putExtra(E.a(28501), token)
                intent.putExtra(E.a(28502), isSilent)
                activity.startActivity(intent)
            }
        }

        fun start(activity: BaseActivity, response: HelloResponse?) {
            // A null response is treated like an offline chatbot. The server's offline message is
            // preferred, with a local fallback string, and it is shown in a dialog with only a
            // close button.
            if (response == null || !response.isChatbotOnline) {
                val err = response?.chatbotOfflineMessage ?: activity.string(R.string.chatbot_tech_in_conversation)
                TatraDialogHelper.showDialog(activity, activity.supportFragmentManager, null, 0, null, err, activity.string(R.string.close), null)
            } else {
                // Calls the other overload with no engagement id, no token and isSilent false.
                start(activity)
            }
        }
    }

    private fun loadChatbotEngagementParameters() {
        store.chatbotEngagementParamsData().observeData(this) {
            binding.topFrame.visibleIf(it.isLoading)
            binding.bottomFrame.visibleIf(it.isFailure)
            when (it) {
                is NetworkData.Failure -> {
                    errorRetryDialog(it.error,
                            { finish() },
                            { store.loadChatbotEngagementParams() })
                    // Resets the data to Null after the dialog is shown, so the same Failure does
                    // not raise a second dialog; a retry starts a fresh load through the store.
                    store.chatbotEngagementParamsData().value = NetworkData.Null
                }
                is NetworkData.Value -> {
                    // Extras missing from the intent give null strings and a false silent flag.
                    ChatbotActivity.start(this, it.value, intent.getStringExtra(E.a(29051)),
                                    intent.getStringExtra(E.a(29052)),
                                    intent.getBooleanExtra(E.a(29053), false)
                            )
                    // The loader closes itself, so going back from the chatbot skips it.
                    finish()
                }
                else -> {}
            }
        }
    }

    override fun getBinding(): ViewBinding {
        // The lateinit binding is assigned only here, so afterCreate depends on getBinding having
        // run first.
        binding = ActivityChatbotBinding.inflate(layoutInflater)
        return binding
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        setupActionBar(binding, this)
        loadChatbotEngagementParameters()
    }

    override fun afterResume() {
    }

    override fun finish() {
        super.finish()
        // Zero for both animations turns off the exit transition.
        overridePendingTransition(0, 0)
    }
}
