package sk.tb.ib.tatraandroid.gen_ai_chatbot

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.yield
import sk.tb.ib.tatraandroid.api.service.rest.exception.RestException
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.launchInViewModel
import sk.tb.ib.tatraandroid.common.launchInViewModelWithLiveData
import sk.tb.ib.tatraandroid.common.runInViewModel
import sk.tb.ib.tatraandroid.datastore.AppDataStore
import sk.tb.mobapp.chatbotgenai.ChatbotGenAIService
import sk.tb.mobapp.chatbotgenai.types.ChatbotGenAIConversation
import sk.tb.mobapp.chatbotgenai.types.ChatbotGenAIConversationStatus
import sk.tb.mobapp.chatbotgenai.types.ChatbotGenAIMessage
import sk.tb.mobapp.chatbotgenai.types.ChatbotGenAIMessageRequest
import sk.tb.mobapp.chatbotgenai.types.ChatbotGenAIReply
import sk.tb.mobapp.chatbotgenai.types.ChatbotGenAIReplyRequest
import sk.tb.mobapp.chatbotgenai.types.ChatbotGenAISender
import sk.tb.mobapp.chatbotgenai.types.ChatbotGenAIstartConversationRequest
import sk.tb.mobapp.chatbotgenai.types.ChatbotGenAIstopConversationRequest
import strings.E

fun ChatbotGenAIConversationStatus.isBlocked(): Boolean = this == ChatbotGenAIConversationStatus.BLOCKED

/**
 * The when must cover every sender. A Disclaimer is never produced here, only questions and
 * responses.
 */
fun ChatbotGenAIMessage.toUiMessage(): GenAiChatBotMessage = when (sender) {
    ChatbotGenAISender.USER -> GenAiChatBotMessage.UserQuestion(
        text = text
    )

    ChatbotGenAISender.CHATBOT -> GenAiChatBotMessage.BotResponse(
        text = text
    )
}

class GenAiChatBotViewModel(
    private val chatbotService: ChatbotGenAIService,
    private val networkMonitor: NetworkMonitor,
    private val dataStore: AppDataStore,
    private val topic: String
) : ViewModel() {

    /**
     * Holds only the most recently launched job. stopResponse and onCleared cancel only that one.
     */
    private var job: Job? = null
    private var conversationId: String? = dataStore.getGenAiConversationId()

    private var retryCount = 0
    private var conversationActive = false
    /**
     * Atomic because the UI sets it while the polling coroutine reads it.
     */
    private val chunkLoadPaused = AtomicBoolean(false)

    val messagesLiveData = MutableLiveData<NetworkData<ChatbotGenAIConversation>>()
    val initialLoading = messagesLiveData.map { it is NetworkData.Loading }
    val messagesFlow = MutableStateFlow<List<GenAiChatBotMessage>>(emptyList())
    val reconnectedLiveData = MutableLiveData(false)
    /**
     * distinctUntilChanged passes on only real availability changes, not repeated reports of the
     * same state.
     */
    val networkStatus: LiveData<Boolean> = networkMonitor.getAvailability().distinctUntilChanged()

    val replyingLiveData = MutableLiveData(false)
    val messageState = MutableLiveData<GenAiChatBotMessageState>(GenAiChatBotMessageState.Done)

    val isChatBotReplying = messageState.map {
        it.isLoading
    }

    val isLoadingMessage = messageState.map {
        it == GenAiChatBotMessageState.LoadingFirstMessage
    }

    val isLoadingChunks = messageState.map {
        it == GenAiChatBotMessageState.LoadingChunks
    }

    init {
        // Starts the conversation as soon as the model is created.
        startConversation()
        networkMonitor.register()
    }

    // Polls the remaining chunks of a reply and keeps the last bot message updated with the text received so far.
    private suspend fun loadMessageChunks(reply: ChatbotGenAIReply) {
        var chunkId: String? = reply.nextChunkId
        var messageText = reply.text
        tryRequest {
            while (chunkId != null) {
                if (!chunkLoadPaused.get()) {
                    messageState.value = GenAiChatBotMessageState.LoadingChunks
                    val request = ChatbotGenAIReplyRequest().apply {
                        this.chunkId = chunkId
                        this.conversationId = this@GenAiChatBotViewModel.conversationId
                    }
                    val response = chatbotService.getResponse(request)
                    // yield() throws if stopResponse cancelled the job while the request ran, so a
                    // late chunk is never applied. The StopChatBotException cause is then absorbed
                    // quietly by tryRequest.
                    yield()
                    applyReplying(response.conversationStatus.isBlocked())
                    if (!response.isReplyFailed) {
                        if (response.nextChunkId == null) {
                            // Done is set before the final text is emitted, so the loading state
                            // ends with this response.
                            messageState.value = GenAiChatBotMessageState.Done
                        }
                        response.text?.let { newText ->
                            messageText += newText
                            if (messageText.isNotBlank()) {
                                messagesFlow.emit(messagesFlow.value.toMutableList().apply {
                                    // The first chunk with text adds a BotResponse after the
                                    // question. Later chunks overwrite it with the whole
                                    // accumulated text. If the last message is of another kind,
                                    // the text is not shown.
                                    when (last()) {
                                        is GenAiChatBotMessage.BotResponse -> {
                                            set(lastIndex, GenAiChatBotMessage.BotResponse(messageText))
                                        }
                                        is GenAiChatBotMessage.UserQuestion -> {
                                            add(GenAiChatBotMessage.BotResponse(messageText))
                                        }
                                        else -> {}
                                    }
                                })
                            }
                        }
                        chunkId = response.nextChunkId
                        // Waits two seconds between chunk requests, but not after the last one.
                        if (chunkId != null) delay(2000L)
                    } else {
                        chunkId = null
                        messageState.value = GenAiChatBotMessageState.Failure(
                            error = Exception(E.a(54776))
                        )
                    }
                } else {
                    // While paused, chunkId is kept and checked again every second, so loading
                    // resumes at the same chunk.
                    delay(1000)
                }
            }
        }
    }

    private fun launchJob(function: suspend () -> Unit) {
        job = launchInViewModel {
            function()
        }
    }

    private fun resetRetryCount() {
        retryCount = 0
    }

    // Retries retryable REST failures up to five times, two seconds apart; otherwise reports a failure with a resend action.
    private suspend fun tryRequest(block: suspend () -> Unit) {
        try {
            block.invoke()
            resetRetryCount()
        } catch (ex: Throwable) {
            when (ex) {
                is StopChatBotException -> {
                    resetRetryCount()
                }
                else -> {
                    // Only retryable REST errors are retried. Any other Throwable is reported at
                    // once.
                    val restException = ex as? RestException
                    if (restException != null && restException.isRetryable() && retryCount < 5) {
                        retryCount++
                        delay(2000L)
                        // A retry re-runs the whole block. Here chunkId and messageText are
                        // captured variables, so polling resumes at the current chunk with the
                        // text kept. Up to six attempts in total, with 5 × 2 s of waiting.
                        tryRequest(block)
                    } else {
                        resetRetryCount()
                        messageState.value = GenAiChatBotMessageState.Failure(
                            error = ex,
                            onRetry = {
                                launchJob {
                                    // The resend runs in a new job stored in job, so stopResponse
                                    // can still cancel it. The retry count was reset just before.
                                    tryRequest(block)
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    private suspend fun sendMessage(questionText: String) {
        tryRequest {
            messageState.value = GenAiChatBotMessageState.LoadingFirstMessage
            val request = ChatbotGenAIMessageRequest().apply {
                this.conversationId = this@GenAiChatBotViewModel.conversationId
                this.text = questionText
            }
            val response = chatbotService.sendMessage(request)
            yield()
            if (response.isReplyFailed) {
                messageState.value = GenAiChatBotMessageState.Failure(
                    error = Exception(E.a(31238))
                )
            } else {
                // A blank first text adds no bot message. Any chunks still fill one in later.
                appendBotText(response.text)
                applyReplying(response.conversationStatus.isBlocked())
                if (response.nextChunkId == null) {
                    messageState.value = GenAiChatBotMessageState.Done
                } else {
                    loadMessageChunks(response)
                }
            }
        }
    }

    private fun applyReplying(replying: Boolean) {
        replyingLiveData.value = replying
    }

    private suspend fun appendMessage(message: GenAiChatBotMessage) {
        appendMessages(listOf(message))
    }

    private suspend fun appendBotText(text: String?) {
        takeIf { !text.isNullOrBlank() }?.let { appendMessage(GenAiChatBotMessage.BotResponse(text.orEmpty())) }
    }

    private suspend fun appendMessages(list: List<GenAiChatBotMessage>) {
        messagesFlow.emit(messagesFlow.value + list)
    }

    fun askQuestion(value: String) {
        if (value.isNotBlank()) {
            val cleanInput = value.trim()
            launchJob {
                appendMessage(GenAiChatBotMessage.UserQuestion(cleanInput))
                sendMessage(cleanInput)
            }
        }
    }

    fun pauseChunkLoading() {
        chunkLoadPaused.set(true)
    }

    fun resumeChunkLoading() {
        chunkLoadPaused.set(false)
    }

    fun setConversationActive(active: Boolean) {
        conversationActive = active
    }

    fun showReconnectedMessage() {
        launchInViewModel {
            reconnectedLiveData.value = true
            // The reconnected banner stays true for three seconds and is then reset.
            delay(3000L)
            reconnectedLiveData.value = false
        }
    }

    fun startConversation() {
        launchInViewModelWithLiveData(messagesLiveData) {
            val response = chatbotService.startConversation(
                ChatbotGenAIstartConversationRequest().apply {
                    conversationId = this@GenAiChatBotViewModel.conversationId
                        topic = this@GenAiChatBotViewModel.topic
                }
            )
            // The id is stored so that a later instance reads it at construction and continues
            // this conversation.
            conversationId = response.conversationId
            dataStore.setGenAiConversationId(response.conversationId)
            applyReplying(response.conversationStatus.isBlocked())
            response.disclaimerTextFormatted?.let { disc ->
                if (disc.value.isNotBlank()) {
                    appendMessage(GenAiChatBotMessage.Disclaimer(text = disc, action = response.action))
                }
            }
            // History messages with blank text are dropped before display.
            response.messages
                .filter { it.text.isNotBlank() }
                .map { it.toUiMessage() }
                .also { appendMessages(it) }
            response
        }
    }

    fun stopResponse() {
        messageState.value = GenAiChatBotMessageState.Done
        // Cancelling with StopChatBotException lets tryRequest tell a user stop from a real
        // failure, so no failure state replaces the Done set above.
        job?.cancel(StopChatBotException())
        // The server is asked to stop only once a conversation id is known.
        if (conversationId != null) {
            runInViewModel {
                chatbotService.stopResponse(
                    ChatbotGenAIstopConversationRequest().apply {
                        conversationId = this@GenAiChatBotViewModel.conversationId
                    }
                )
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        networkMonitor.unregister()
        job?.cancel()
        // Clears the stored id only when the conversation was marked active, so the next start
        // sends no id.
        if (conversationActive) {
            dataStore.setGenAiConversationId(null)
        }
    }

    companion object
}
