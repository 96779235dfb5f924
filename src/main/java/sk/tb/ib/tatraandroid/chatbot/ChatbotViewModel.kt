/*
 * Sends at most one PID log request per view model instance to the chatbot service, on a
 * background dispatcher, and reports any failure to Firebase instead of rethrowing it.
 */
package sk.tb.ib.tatraandroid.chatbot

import androidx.annotation.Keep
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sk.tb.ib.tatraandroid.FirebaseApi
import sk.tb.mobapp.token.service.chatbot.ChatbotService
import sk.tb.mobapp.token.types.chatbot.LogPidRequest

@Keep
class ChatbotViewModel(private val service: ChatbotService) : ViewModel() {
    private var pidLogged = false

    fun logPid(chatEnabled: Boolean, engagementId: String) {
        if (!pidLogged && chatEnabled && engagementId.isNotEmpty()) {
            // Set before the launch, so later calls do nothing even if this request fails.
            pidLogged = true
            viewModelScope.launch(Dispatchers.Default) {
                try {
                    service.logPid(LogPidRequest().apply { this.engagementId = engagementId })
                } catch (e: Throwable) {
                    FirebaseApi.logException(e)
                }
            }
        }
    }
}
