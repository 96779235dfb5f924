package sk.tb.ib.tatraandroid.gen_ai_chatbot

// Computes a value for the message at the given index.
internal class ConversationItemAt(
    private val itemContent: (Int, GenAiChatBotMessage) -> Any,
    private val items: List<GenAiChatBotMessage>,
) : (Int) -> Any {

    /**
     * Index must be within items, otherwise the list lookup throws.
     */
    override fun invoke(index: Int): Any {
        return itemContent(index, items[index])
    }
}
