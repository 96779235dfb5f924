/*
 * Guards secure activities: creation needs a stored access token, and resume needs the session
 * manager to report a logged-in or logging-in state. While the activity runs, the checker watches
 * inbox unread messages as a sign of activity. A logout event clears the user cache and session
 * state before sending the user to the entrance screen.
 */
package sk.tb.ib.tatraandroid.activity.base.security

import java.util.concurrent.TimeUnit
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.log
import sk.tb.ib.tatraandroid.event.session.LogOutEvent
import sk.tb.ib.tatraandroid.livedata.SimpleObserver
import sk.tb.mobapp.inbox.types.InboxUnreadMessages
import strings.E

/**
 * Component used to check if user is still logged in within application.
 */
internal class SecureActivitySessionChecker(activity: BaseActivity) : SecureComponent(
    activity
) {

    override fun checkOnCreate(): Status {
        return if (activity.singletons.tokenStorage().accessToken() != null) Status.CONTINUE else Status.TERMINATE
    }

    override fun checkOnResume(): Status {
        return if (activity.singletons.sessionManager().isLoggedIn() || activity.singletons.sessionManager().isLoggingIn()) Status.CONTINUE else Status.TERMINATE
    }

    override fun onCreateContinue() {
        super.onCreateContinue()
        activity.singletons.dataStore().observeInboxUnreadMessages(activity, object : SimpleObserver<InboxUnreadMessages?>() {
            override fun onDataChanged(data: InboxUnreadMessages?) {
                // Any non-null unread-messages update counts as activity and stamps the shared
                // timestamp.
                data?.let { setLastActivityTime(System.currentTimeMillis()) }
            }
        })
    }

    override fun onLogOutEvent(event: LogOutEvent) {
        log(this, E.a(20991) + activity.javaClass)
        activity.singletons.userCache().clear()
        activity.singletons.sessionState().reset()
        onResumeTerminate()
    }

    override fun onResumeContinue() {
        super.onResumeContinue()
        // Example: last activity stamped at 0 ms and resume at 400000 ms gives 400000 > 300000, so
        // unread messages are reloaded, and their arrival resets the stamp through the observer.
        if (System.currentTimeMillis() - lastActivityTime > SESSION_TIMEOUT) {
            activity.singletons.dataStore().reloadInboxUnreadMessages()
        }
    }

    companion object {
        private val SESSION_TIMEOUT = TimeUnit.MINUTES.toMillis(5);
        /**
         * Lives in the companion, so one timestamp is shared by every instance and starts at class
         * load time.
         */
        private var lastActivityTime = System.currentTimeMillis()
        fun setLastActivityTime(lastActivityTime: Long) {
            this.lastActivityTime = lastActivityTime
        }
    }
}
