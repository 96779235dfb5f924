package sk.tb.ib.tatraandroid.chatbot

import java.util.WeakHashMap
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.datastore.AppDataStore
import sk.tb.ib.tatraandroid.datastore.StoreItem
import sk.tb.mobapp.token.service.chatbot.ChatbotService
import sk.tb.mobapp.token.types.chatbot.ChatbotEngagementConfigParams

/**
 * The chat's engagement parameters of one data store, cleared with the store; a failed load is
 * shown by the chat's loader with a retry.
 */
private class ChatbotEngagementItem(store: AppDataStore, private val chatbotService: ChatbotService) :
    StoreItem<ChatbotEngagementConfigParams>(store) {
    override fun loadValue(): ChatbotEngagementConfigParams = chatbotService.getChatbotEngagementConfigParams()
}

private val engagementItems = WeakHashMap<AppDataStore, ChatbotEngagementItem>()

/**
 * The parameters' state; observing it starts the load.
 */
fun AppDataStore.chatbotEngagementParamsData(): StoreItem<ChatbotEngagementConfigParams> = synchronized(engagementItems) {
    engagementItems.getOrPut(this) { ChatbotEngagementItem(this, TatraApp.singletons().api.getChatbotService()) }
}

/**
 * The loaded parameters, or null while they are not loaded.
 */
fun AppDataStore.chatbotEngagementParams(): ChatbotEngagementConfigParams? =
    (chatbotEngagementParamsData().value as? NetworkData.Value)?.value

fun AppDataStore.loadChatbotEngagementParams() = chatbotEngagementParamsData().load()
