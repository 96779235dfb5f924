package sk.tb.ib.tatraandroid.chatbot

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.activity.base.security.SecureComponent
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.databinding.ActivityChatbotBinding
import sk.tb.mobapp.token.types.chatbot.ChatbotEngagementConfigParams

/**
 * The chat with the bot: the messaging SDK's fragment in the middle frame, set up from the
 * engagement parameters that the loader or the cache handed over.
 */
class ChatbotActivity : BaseActivity() {

    private lateinit var binding: ActivityChatbotBinding

    override val isSecure: Boolean by lazy {
        SecureComponent.getSecureExtra(intent)
    }

    private val viewModel by ViewModelDelegate(ChatbotViewModel::class) {
        ChatbotViewModel(it.api().getChatbotService())
    }

    private val params by lazy {
        val key = EXTRA_PARAMS
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(key, ChatbotEngagementConfigParams::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(key) as? ChatbotEngagementConfigParams
        }!!
    }

    override fun getBinding(): ViewBinding {
        binding = ActivityChatbotBinding.inflate(layoutInflater)
        return binding
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        setupActionBar(binding, this)
        val token = intent.getStringExtra(EXTRA_TOKEN)
        val session = singletons.session()
        ChatbotApi.initializeChatbot(this, params, token, session.primaryId())
        ChatbotApi.setOnWindowStateListener(WindowStateListener(this) { finish() })
        // A fragment restored with the activity already holds the chat.
        if (savedInstanceState == null) {
            val ninaVars = ChatbotApi.createNinaVars(
                params,
                session,
                singletons.appSettings().language.code,
                null,
                null,
                null
            )
            supportFragmentManager.beginTransaction()
                .replace(binding.middleFrame.id, ChatbotApi.getChatbotFragment(this, params, token, ninaVars))
                .commit()
        }
        viewModel.logPid(true, intent.getStringExtra(EXTRA_ENGAGEMENT_ID).orEmpty())
        ChatbotApi.chatbotRunningInBackstack = true
    }

    override fun onDestroy() {
        super.onDestroy()
        ChatbotApi.chatbotRunningInBackstack = false
    }

    companion object {
        private const val EXTRA_PARAMS = "chatbot_engagement_params"
        private const val EXTRA_ENGAGEMENT_ID = "chatbot_engagement_id"
        private const val EXTRA_TOKEN = "chatbot_token"
        private const val EXTRA_SILENT = "chatbot_silent"

        fun start(
            activity: BaseActivity,
            params: ChatbotEngagementConfigParams,
            engagementId: String?,
            token: String?,
            isSilent: Boolean
        ) {
            val intent = Intent(activity, ChatbotActivity::class.java)
            SecureComponent.putFlagExtra(intent, activity.isSecure)
            intent.putExtra(EXTRA_PARAMS, params)
            intent.putExtra(EXTRA_ENGAGEMENT_ID, engagementId)
            intent.putExtra(EXTRA_TOKEN, token)
            intent.putExtra(EXTRA_SILENT, isSilent)
            activity.startActivity(intent)
        }
    }
}
