package sk.tb.ib.tatraandroid.chatbot

import java.util.WeakHashMap
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.datastore.AppDataStore
import sk.tb.ib.tatraandroid.datastore.StoreItem
import sk.tb.mobapp.token.types.chatbot.ChatbotEngagementConfigParams

/**
 * The chat's engagement parameters of one data store, cleared with the store. No sk.tb.mobapp
 * service returns ChatbotEngagementConfigParams, so the load ends in this error, which the chat's
 * loader shows with a retry.
 */
private class ChatbotEngagementItem(store: AppDataStore) : StoreItem<ChatbotEngagementConfigParams>(store) {
    override fun loadValue(): ChatbotEngagementConfigParams =
        throw UnsupportedOperationException("No call returns the chat's engagement parameters")
}

private val engagementItems = WeakHashMap<AppDataStore, ChatbotEngagementItem>()

/**
 * The parameters' state; observing it starts the load.
 */
fun AppDataStore.chatbotEngagementParamsData(): StoreItem<ChatbotEngagementConfigParams> = synchronized(engagementItems) {
    engagementItems.getOrPut(this) { ChatbotEngagementItem(this) }
}

/**
 * The loaded parameters, or null while they are not loaded.
 */
fun AppDataStore.chatbotEngagementParams(): ChatbotEngagementConfigParams? =
    (chatbotEngagementParamsData().value as? NetworkData.Value)?.value

fun AppDataStore.loadChatbotEngagementParams() = chatbotEngagementParamsData().load()
