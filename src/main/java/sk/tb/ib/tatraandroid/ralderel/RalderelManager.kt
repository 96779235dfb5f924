/*
 * Keeps one Ralderel visitor client for the whole process. launch builds the client, with
 * cobrowsing and call modules, from the RAS init parameters and wires its Rx streams to the
 * caller's callbacks; deinitClient, endSession and resetSession tear it down. The cobrowsing and
 * call flags are stored in RalderelManager and, through setSessionState, drive the notification
 * and the wake lock. runAfterDelay reads the same flags to decide whether to postpone work. The
 * composable reports screen bounds as named private areas, and those calls are dropped until
 * launch creates the cobrowsing module and after deinitClient clears it.
 */
package sk.tb.ib.tatraandroid.ralderel

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import com.ralderel.sdk.core.Ralderel
import com.ralderel.sdk.core.RalderelClient
import com.ralderel.sdk.core.callback.InitializeExceptionCallback
import com.ralderel.sdk.core.configuration.RalderelClientConfiguration
import com.ralderel.sdk.core.configuration.RalderelDownloadHandler
import com.ralderel.sdk.core.configuration.RalderelPreferencesStorage
import com.ralderel.sdk.core.errortype.RalderelClientErrorType
import com.ralderel.sdk.core.internal.IRalderelJoinConversationErrorCallback
import com.ralderel.sdk.core.links.RalderelExternalLinkHandler
import com.ralderel.sdk.core.notification.RalderelNotificationApi
import com.ralderel.sdk.core.visitor.RalderelVisitorClient
import com.ralderel.sdk.module.call.CallModuleProvider
import com.ralderel.sdk.module.mobilecobrowsing.MobileCoBrowsingModule
import com.ralderel.sdk.module.mobilecobrowsing.MobileCoBrowsingModuleProvider
import io.reactivex.rxjava3.disposables.CompositeDisposable
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.mobapp.ras.types.CreateTokenResponse
import sk.tb.mobapp.ras.types.GetRasInitParametersResponse
import sk.tb.mobapp.ras.types.RasAction

/**
 * Reports the bounds of [content] to Ralderel as a private area, so it is hidden during cobrowsing,
 * and removes the area again when leaving the composition.
 */
@Composable
fun hideForRalderelCobrowse(
    areaName: String,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {

    // onGloballyPositioned fires after each layout pass that moves or resizes the column, so the
    // area is sent again with fresh window coordinates; toInt truncates, e.g. x = 12.7 becomes 12.
    Column(
        modifier = modifier.onGloballyPositioned { coordinates ->
            RalderelManager.setPrivateArea(
                areaName,
                left = coordinates.positionInWindow().x.toInt(),
                top = coordinates.positionInWindow().y.toInt(),
                width = coordinates.size.width,
                height = coordinates.size.height
            )
        },
        content = content
    )

    // Keyed on Unit, so the effect starts once per entry into composition and onDispose runs only
    // when this call leaves it, removing the area under the name captured when the effect first
    // ran.
    DisposableEffect(Unit) {
        onDispose {
            RalderelManager.removePrivateArea(areaName)
        }
    }
}

/**
 * Runs function at once when isSessionActive is false; while a call or cobrowsing runs, it posts
 * function to view to run on the main thread 1000 ms later instead.
 */
fun runAfterDelay(view: View, function: () -> Unit) {
    if (RalderelManager.isSessionActive()) {
        view.postDelayed({ runFunction(function) }, 1000)
    } else {
        function.invoke()
    }
}

private fun runFunction(function: () -> Unit) {
    function.invoke()
}

/**
 * Drives the Ralderel visitor client: builds it from the RAS init parameters, hands its view and
 * events to [RalderelActivity], and keeps the call and cobrowse session state for the notification,
 * the wake lock and the private areas.
 */
object RalderelManager {

    /**
     * Set only in the createVisitorClient success callback and cleared by deinitClient;
     * getActiveClient also treats a de-initialized client as absent.
     */
    private var client: RalderelVisitorClient? = null
    /**
     * Assigned in launch before the client exists, so setPrivateArea forwards to it from that
     * point on; cleared by deinitClient.
     */
    private var coBrowsingModule: MobileCoBrowsingModule? = null
    /**
     * The activity from the latest launch; resetState nulls it, after which deinitClient falls
     * back to appContext.
     */
    private var activity: Activity? = null
    private var appContext: Context? = null
    /**
     * Set by launch and cleared only by clearSession, so RalderelViewModel.loadAccessData can
     * reuse it across launches.
     */
    private var cachedInitParameters: GetRasInitParametersResponse? = null
    /**
     * Set to true by the SDK's de-initialization event or by resetSession, and back to false by
     * the next launch.
     */
    private var refreshInitParameters = false
    /**
     * Only resetSession invokes it, always with true; each new RalderelViewModel replaces the
     * previous callback.
     */
    private var readyCallback: ((Boolean) -> Unit)? = null
    /**
     * These two flags hold the last reported states; setSessionState writes them and clearSession
     * resets them without touching the notification.
     */
    private var coBrowsing = false
    private var callActive = false
    /**
     * Holds every SDK subscription made in launch; clear in deinitClient disposes them but keeps
     * the container usable for the next launch.
     */
    private val subscriptions = CompositeDisposable()

    fun setReadyCallback(callback: (Boolean) -> Unit) {
        readyCallback = callback
    }

    fun getCachedInitParameters(): GetRasInitParametersResponse? = cachedInitParameters

    fun shouldRefreshInitParameters(): Boolean = refreshInitParameters

    /**
     * Returns null before initialization and also once the SDK marks the client de-initialized,
     * even while the field still holds it.
     */
    fun getActiveClient(): RalderelClient? = client?.takeUnless { it.isDeInitialized }

    fun isInitialized(): Boolean = getActiveClient() != null

    fun isNotInitialized(): Boolean = !isInitialized()

    fun isSessionActive(): Boolean = coBrowsing || callActive

    /**
     * With a live client, launch fires both UI callbacks at once, opens conversationId if given
     * and skips all setup. Otherwise it creates a new client. onInitializationError receives false
     * as its last argument for errors from the global error stream and true for initialization
     * failures.
     */
    fun launch(
        activity: Activity,
        rasParameters: GetRasInitParametersResponse,
        conversationId: String?,
        viewToShowAction: () -> Unit,
        onMessageReceivedAction: () -> Unit,
        onTrackingEvent: (RasAction, String?) -> Unit,
        onInitializationError: (String, String, Boolean) -> Unit,
        onEstablishInfoAction: ((CreateTokenResponse) -> Unit) -> Unit,
    ) {
        this.activity = activity
        appContext = activity.applicationContext
        cachedInitParameters = rasParameters
        // A launch consumes any pending refresh request, because the parameters passed in are
        // taken as current.
        refreshInitParameters = false
        val running = getActiveClient()
        if (running != null) {
            viewToShowAction()
            onMessageReceivedAction()
            conversationId?.let { running.openConversation(it, null, null) }
            return
        }
        val application = activity.application
        val newCoBrowsingModule = MobileCoBrowsingModuleProvider.create().also { coBrowsingModule = it }
        val newCallModule = CallModuleProvider.create()
        // The trailing lambda answers every external link with the OPEN policy.
        val configuration = RalderelClientConfiguration.Builder(
            rasParameters.url,
            rasParameters.apiKey,
            RalderelPreferencesStorage.createSharedPreferencesStorage(application),
            RalderelDownloadHandler.createExternalStorageDownloadHandler(application),
        ) { RalderelExternalLinkHandler.RalderelExternalLinkHandlingPolicy.OPEN }
            .setNamedArea(rasParameters.namedArea)
            .setAccessToken(rasParameters.jwt)
            .registerModule(newCoBrowsingModule)
            .registerModule(newCallModule)
            .build()
        // This global error subscription is added on each launch that creates a client and stays
        // until deinitClient clears it.
        subscriptions.add(Ralderel.onError().subscribe { error ->
            onInitializationError(error.errorType.name, error.message.orEmpty(), false)
        })
        Ralderel.createVisitorClient(
            application,
            activity,
            configuration,
            RalderelNotificationApi.createNotificationApi(),
            { visitor ->
                client = visitor
                // START_RAS_SESSION is tracked once per created client, not on the reuse path.
                onTrackingEvent(RasAction.START_RAS_SESSION, conversationId)
                subscriptions.add(visitor.onUiPreloaded().subscribe { viewToShowAction() })
                subscriptions.add(visitor.onUiReady().subscribe { onMessageReceivedAction() })
                // Each cobrowsing change passes the current callActive, so only its own half
                // changes; e.g. cobrowsing starting during a call gives COBROWSE_CALL.
                subscriptions.add(visitor.isMobileCoBrowsing().subscribe { active ->
                    onTrackingEvent(if (active) RasAction.START_COBROWSE else RasAction.END_COBROWSE, conversationId)
                    setSessionState(activity, active, callActive)
                })
                // Mirrors the cobrowsing stream: the call flag changes and the stored coBrowsing
                // is kept.
                subscriptions.add(newCallModule.isCallActive().subscribe { active ->
                    onTrackingEvent(if (active) RasAction.START_CALL else RasAction.END_CALL, conversationId)
                    setSessionState(activity, coBrowsing, active)
                })
                // Marks the cached parameters stale so the next loadAccessData fetches new ones.
                subscriptions.add(visitor.onApiDeInitialized().subscribe { refreshInitParameters = true })
                // The caller obtains a CreateTokenResponse and hands it back through this
                // function, which sets its token as visitor data.
                onEstablishInfoAction { token -> visitor.setVisitorData(token.token) }
                // The null is cast to the error callback type so that the overload of
                // joinConversation taking that callback is chosen.
                conversationId?.let { visitor.joinConversation(it, null, null as IRalderelJoinConversationErrorCallback?) }
            },
            object : InitializeExceptionCallback {
                override fun onInitFailed(error: RalderelClientErrorType, errorMessage: String?) =
                    onInitializationError(error.name, errorMessage.orEmpty(), true)

                // Both of these states report INTERNAL with an empty message, so the caller cannot
                // tell them apart.
                override fun onConfigureNotCalled() =
                    onInitializationError(RalderelClientErrorType.INTERNAL.name, "", true)

                override fun onInErrorState() =
                    onInitializationError(RalderelClientErrorType.INTERNAL.name, "", true)
            }
        )
    }

    /**
     * Shows the session notification and holds the screen awake while a call or cobrowsing runs.
     */
    private fun setSessionState(context: Context, coBrowsing: Boolean, callActive: Boolean) {
        // Read before the flags change, so the wake lock is acquired only on the change from no
        // session to a session; e.g. a call starting while cobrowsing runs keeps the existing
        // lock.
        val wasActive = isSessionActive()
        this.coBrowsing = coBrowsing
        this.callActive = callActive
        val type = when {
            coBrowsing && callActive -> RalderelNotificationType.COBROWSE_CALL
            callActive -> RalderelNotificationType.CALL
            coBrowsing -> RalderelNotificationType.COBROWSE
            else -> null
        }
        if (type != null) {
            // The notification id is fixed, so re-posting updates it in place, e.g. from COBROWSE
            // to COBROWSE_CALL.
            showNotification(context.applicationContext, type)
            if (!wasActive) RalderelWakeLock.acquireWakeLock()
        } else {
            cancelNotification(context.applicationContext)
            // Also runs when nothing was active; releaseWakeLock checks isHeld first.
            RalderelWakeLock.releaseWakeLock()
        }
    }

    fun setPrivateArea(areaName: String, left: Int, top: Int, width: Int, height: Int) {
        // Ignored while no cobrowsing module exists.
        coBrowsingModule?.setPrivateArea(areaName, left, top, width, height)
    }

    fun removePrivateArea(areaName: String) {
        coBrowsingModule?.removePrivateArea(areaName)
    }

    /**
     * Subscriptions are cleared first, so the session streams stop calling setSessionState while
     * the client shuts down; the final setSessionState then cancels the notification and releases
     * the wake lock.
     */
    fun deinitClient() {
        subscriptions.clear()
        client?.deinitClient(null, null)
        client = null
        coBrowsingModule = null
        (activity ?: appContext)?.let { setSessionState(it, false, false) }
    }

    /**
     * Called when the chat screen goes away: the client stays only while a session runs.
     */
    fun resetState() {
        // The activity reference is dropped in both cases, so closeActivity does nothing
        // afterwards.
        if (!isSessionActive()) {
            deinitClient()
        }
        activity = null
    }

    fun closeActivity() {
        activity?.finish()
    }

    /**
     * Opens the chat screen over the current secure activity.
     */
    fun openChat() {
        // Nothing opens when the app reports no current activity.
        TatraApp.instance().currentActivity()?.let { RalderelActivity.start(it) }
    }

    /**
     * Ends the running call and cobrowsing by closing the client.
     */
    fun endSession() {
        // deinitClient runs before finish, while the stored activity can still serve as its
        // context.
        deinitClient()
        closeActivity()
    }

    /**
     * Leaves the client alone; endSession or deinitClient must run first to stop it.
     */
    fun clearSession() {
        coBrowsing = false
        callActive = false
        cachedInitParameters = null
        RalderelWakeLock.releaseWakeLock()
    }

    /**
     * After a new login the cached parameters belong to the old session, so they are fetched again.
     */
    fun resetSession() {
        // deinitClient reports the session as ended and then clearSession drops the cache. The
        // refresh flag is set last so that the next loadAccessData fetches new parameters.
        deinitClient()
        clearSession()
        refreshInitParameters = true
        readyCallback?.invoke(true)
    }
}
