/*
 * Wraps the NuanMessaging singleton for the chatbot. initializeChatbot sets up the SDK with client
 * credentials, optional domain overrides, hidden transcript messages and a customer id.
 * createNinaVars builds JSON context, which getChatbotFragment embeds as text in the engagement
 * config it uses to create or restore the chat fragment. sendText can pass key/value data to the
 * agent before sending its text. Apart from the public chatbotRunningInBackstack flag, initialized
 * is the only state here; initializeChatbot sets it and closeEngagement clears it.
 */
package sk.tb.ib.tatraandroid.chatbot

import android.app.Activity
import android.content.Context
import androidx.annotation.Keep
import com.ixnotec.Listener.NinaTransitionListener
import com.ixnotec.chat.DataPassAPI
import com.ixnotec.chat.NuanMessaging
import com.ixnotec.chat.components.NuanceMessagingFragment
import org.json.JSONObject
import sk.tb.ib.tatraandroid.common.logError
import sk.tb.ib.tatraandroid.common.logInfo
import sk.tb.ib.tatraandroid.session.SessionService
import sk.tb.mobapp.token.types.chatbot.ChatbotEngagementConfigParams
import sk.tb.mobapp.types.forms.actions.SendChatbotMessage
import strings.E

@Keep
object ChatbotApi {

    private var initialized: Boolean = false
    var chatbotRunningInBackstack: Boolean = false

    /**
     * Registers two fixed sets of messages for the SDK to hide, one for agent messages and one for
     * customer messages. The value E.a(62024) is in both sets.
     */
    private fun hideTranscriptMessage() {
        val nuanMessaging = NuanMessaging.getInstance()
        nuanMessaging.agentHiddenMessageHandler.setHiddenMessages(HashSet<String>().apply {
            add(E.a(62022))
            add(E.a(62023))
            add(E.a(62024))
        })
        nuanMessaging.customerHiddenMessageHandler.setHiddenMessages(HashSet<String>().apply {
            add(E.a(62024))
            add(E.a(62025))
        })
    }

    /**
     * Builds the string map the SDK takes as engagement config: the four mix ids, the nina vars
     * serialized to JSON text, then entries chosen by the token. A null token adds one fixed entry
     * and a non-null token adds two others, so the token value itself never enters this map.
     */
    private fun createEngagementConfig(
        engagementConfigParams: ChatbotEngagementConfigParams,
        token: String?,
        ninaVars: JSONObject
    ): HashMap<String, String> {
        return HashMap<String, String>().apply {
            engagementConfigParams.mixSiteId.let {
                put(E.a(62007), it)
            }
            engagementConfigParams.mixBusinessUnitId.let {
                put(E.a(62009), it)
            }
            engagementConfigParams.mixAgentGroupId.let {
                put(E.a(62011), it)
            }
            engagementConfigParams.mixBusinessRuleId.let {
                put(E.a(62013), it)
            }
            ninaVars.toString().let {
                put(E.a(62015), it)
            }
            if (token == null) {
                put(E.a(62016), E.a(62017))
            } else {
                put(E.a(62018), E.a(62019))
                put(E.a(62020), E.a(62021))
            }
        }
    }

    /**
     * Collects chat context into one JSON object: a fixed marker, the business unit and agent
     * group ids, the session's primary and secondary ids as strings, clientFCM, the environment,
     * the language and the number 50.
     */
    fun createNinaVars(
        engagementConfigParams: ChatbotEngagementConfigParams,
        sessionService: SessionService,
        language: String,
        clientFCM: String?,
        chatbotId: String?,
        clientChatBotIdSignature: String?
    ): JSONObject {
        return JSONObject().apply {
            put(E.a(62039), E.a(62040))
            put(E.a(62041), engagementConfigParams.mixBusinessUnitId)
            put(E.a(62042), engagementConfigParams.mixAgentGroupId)
            put(E.a(62043), sessionService.primaryId().toString())
            put(E.a(62044), sessionService.secondaryId().toString())
            // A null clientFCM is replaced by a fixed fallback, so this key is always present.
            put(E.a(62046), clientFCM ?: E.a(62045))
            put(E.a(62047), engagementConfigParams.environment)
            put(E.a(62048), language)
            put(E.a(62049), 50)
            // The chatbot id and its signature are added together, and only when chatbotId is
            // non-null. The signature itself is not checked for null.
            if (chatbotId != null) {
                put(E.a(62050), chatbotId)
                put(E.a(62051), clientChatBotIdSignature)
            }
        }
    }

    /**
     * Always an empty map; it is used only on the new-fragment path below.
     */
    private fun createDataPassParameters(): HashMap<String, String> = HashMap()

    fun getChatbotFragment(
        context: Context,
        engagementConfigParams: ChatbotEngagementConfigParams,
        token: String?,
        ninaVars: JSONObject
    ): NuanceMessagingFragment {
        val engagementConfig = createEngagementConfig(engagementConfigParams, token, ninaVars)
        // A running chat goes through restoreBrandedMessagingFragment with the same config. Only a
        // new fragment gets the extra null argument and the data pass map.
        return if (isChatInProgress()) {
            NuanMessaging.getInstance().restoreBrandedMessagingFragment(context, engagementConfig)
        } else NuanMessaging.getInstance()
            .getBrandedMessagingFragment(context, engagementConfig, null, createDataPassParameters())
    }

    fun initializeChatbot(
        activity: Activity,
        engagementConfigParams: ChatbotEngagementConfigParams,
        token: String?,
        clientId: String?
    ): NuanMessaging {
        val nuanMessagingInstance = NuanMessaging.getInstance()
        // A null token is replaced by a fixed fallback before initialize is called.
        nuanMessagingInstance.initialize(activity, token ?: E.a(62059), engagementConfigParams.mixClientID, engagementConfigParams.mixClientSecret, engagementConfigParams.mixTagServerName)
        // Each domain override is applied only when its URL is non-null and non-empty; otherwise
        // no override call is made.
        engagementConfigParams.mixAuthUrl?.let {
            if(it.isNotEmpty()) nuanMessagingInstance.overrideAuthDomain(it)
        }
        engagementConfigParams.mixApiUrl?.let {
            if(it.isNotEmpty()) nuanMessagingInstance.overrideAPIDomain(it)
        }
        hideTranscriptMessage()
        // The unique customer id is set only when clientId is non-null.
        if(clientId != null){
            NuanMessaging.getInstance().profileManager.setUniqueCustomerId(E.a(62060), clientId)
        }
        initialized = true

        return nuanMessagingInstance
    }

    fun isChatInProgress(): Boolean = NuanMessaging.getInstance().isChatInProgress

    @JvmStatic
    fun closeEngagement() {
        // Without a prior initializeChatbot this call does nothing. Resetting the flag makes a
        // second call a no-op as well, until the next initialization.
        if (!initialized) return

        NuanMessaging.getInstance().closeEngagement()
        initialized = false
    }

    fun setOnWindowStateListener(customWindowStateListener: WindowStateListener) {
        NuanMessaging.getInstance().setOnWindowStateListener(customWindowStateListener)
    }

    fun registerTransitionListener(listener: NinaTransitionListener) {
        NuanMessaging.getInstance().registerNinaTransitionListener(listener)
    }

    fun removeTransitionListener(listener: NinaTransitionListener) {
        NuanMessaging.getInstance().unregisterNinaTransitionListener(listener)
    }

    fun sendChatbotMessage(sendChatbotMessage: SendChatbotMessage) {
        // isHidden selects the info path, so hidden messages go through sendInfoText and visible
        // ones through sendCustomerText.
        sendText(sendChatbotMessage.message, sendChatbotMessage.additionalParams, sendChatbotMessage.isHidden)
    }

    /**
     * With the defaults, sendText(text) sends info text with no data pass.
     */
    fun sendText(text: String, params: Map<String, Any?>? = null, isInfoMessage: Boolean = true, success: () -> Unit = {}) {
        val builder = DataPassAPI.builder()
        var dataPassBuilder: DataPassAPI.DataPassBuilder? = null
        if (params != null) {
            for ((key, value) in params) {
                // Each value is converted with toString, so a null value is sent as the text
                // "null". dataPassBuilder becomes non-null only when params has at least one
                // entry.
                dataPassBuilder = builder.add(key, value.toString())
            }
        }
        // With at least one parameter the data pass goes first and the text follows once it completes
        if (dataPassBuilder != null) {
            // Both success and error go on to send the text, so a failed data pass never blocks
            // the message; only the logged prefix differs.
            dataPassBuilder.setSuccessListener { response ->
                logInfo(this, E.a(62032) + response.rawData)
                sendInfoOrCustomerText(text, isInfoMessage, success)
            }.setErrorListener { response ->
                logError(this, E.a(62035) + response.rawData)
                sendInfoOrCustomerText(text, isInfoMessage, success)
            }.build().sendDataPassToAgent()
        } else {
            sendInfoOrCustomerText(text, isInfoMessage, success)
        }
    }

    /**
     * Both callbacks of either send call success, so success runs whether the send succeeds or
     * fails, and callers cannot tell the two apart.
     */
    private fun sendInfoOrCustomerText(text: String, isInfoMessage: Boolean, success: () -> Unit = {}) {
        if (isInfoMessage) {
            NuanMessaging.getInstance().sendInfoText(text, { _ -> success() }, { _ -> success() })
        } else {
            NuanMessaging.getInstance().sendCustomerText(text, { _ -> success() }, { _ -> success() })
        }
    }
}
