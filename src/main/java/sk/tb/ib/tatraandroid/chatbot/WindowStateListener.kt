/*
 * Passes chat window events from the chat library on to the hosting activity. Closing or
 * minimizing the window finishes the activity. Being assigned to an agent whose name passes the
 * bot-name filter runs the close callback. Every other event is only logged.
 */
package sk.tb.ib.tatraandroid.chatbot

import android.app.Activity
import com.ixnotec.chat.constants.MessagingErrorState
import sk.tb.ib.tatraandroid.common.logError
import sk.tb.ib.tatraandroid.common.logInfo
import strings.NativeReporter

class WindowStateListener(
    private val activity: Activity,
    private val closeCallback: () -> Unit
) : com.ixnotec.Listener.WindowStateListener {
    /**
     * True only when the lowercased name contains neither of the two marker substrings; a name
     * that contains either one counts as a bot and is ignored.
     */
    private fun isNotBotAgent(agentName: String) =
        !agentName.lowercase().contains(NativeReporter.a(40387)) &&
                !agentName.lowercase().contains(NativeReporter.a(40388))

    override fun onAssigned(agentName: String?) {
        if ((agentName != null) && isNotBotAgent(agentName)){
            closeCallback.invoke()
        }
    }

    override fun onClosed() {
        activity.finish()
    }

    override fun onConversationResolved() {
        logInfo(NativeReporter.a(40389))
    }

    override fun onEngagementCreated() {
        logInfo(NativeReporter.a(40390))
    }

    override fun onEngagementEnded() {
        logInfo(NativeReporter.a(40391))
    }

    override fun onError(state: MessagingErrorState?) {
        logError(NativeReporter.a(40392) + state)
    }

    override fun onMinimized() {
        activity.finish()
    }

}
