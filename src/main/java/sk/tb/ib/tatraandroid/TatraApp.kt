package sk.tb.ib.tatraandroid

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.gson.Gson
import eu.inmite.android.fw.async.execution.Tasks
import org.greenrobot.eventbus.EventBus
import sk.tb.ib.tatraandroid.activity.base.security.SecureComponent
import sk.tb.ib.tatraandroid.datastore.AppDataStore
import sk.tb.ib.tatraandroid.injection.AppComponent
import sk.tb.ib.tatraandroid.injection.Singletons
import sk.tb.ib.tatraandroid.landing.NonEntranceActivityFilter
import sk.tb.ib.tatraandroid.session.SessionService
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.ib.tatraandroid.utils.LoginState
import sk.tb.ib.tatraandroid.push.PushTokenManager
import sk.tb.mobapp.types.forms.actions.Action
import strings.ProtectedApplication

/**
 * The app's Application. onCreate makes the service locator (Singletons) and the objects that the
 * app hands out; the app also keeps the list of its open activities.
 */
class TatraApp : ProtectedApplication() {

    private val activities = mutableListOf<Activity>()
    private var resumedActivity: Activity? = null
    private val stashedActions = HashMap<String, MutableList<Action>>()

    private lateinit var locator: Singletons

    val dortevik: Dortevik by lazy { Dortevik.create(this) }

    private val foregroundBackgroundListener = ForegroundBackgroundListener()

    private val serverAnnouncement = ServerAnnouncement()

    /**
     * Registers a new push token (the messaging service's onNewToken).
     */
    val pushTokenManager = PushTokenManager()
    private var entranceCallback: (() -> Unit)? = null

    override fun onCreate() {
        super.onCreate()
        app = this
        locator = Singletons(this, EventBus.getDefault(), TBAnalyticsService())
        Tasks.init(locator)
        ProcessLifecycleOwner.get().lifecycle.addObserver(foregroundBackgroundListener)
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activities.add(activity)
            }

            override fun onActivityResumed(activity: Activity) {
                resumedActivity = activity
            }

            override fun onActivityPaused(activity: Activity) {
                if (resumedActivity === activity) resumedActivity = null
            }

            override fun onActivityDestroyed(activity: Activity) {
                activities.remove(activity)
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    fun appComponent(): AppComponent = locator.appComponent

    fun foregroundBackgroundListener(): ForegroundBackgroundListener = foregroundBackgroundListener

    fun component(): AppComponent = locator.appComponent

    /**
     * The state that the current launch and login carry (deep link token, pending action, ...).
     */
    val contextManager: LoginState
        get() = locator.loginState

    fun getAnalyticsService(): TBAnalyticsService = locator.analyticsService

    fun getSession(): SessionService = locator.session

    fun hasActiveSession(): Boolean = locator.session.hasActiveSession

    val dataStore: AppDataStore
        get() = locator.appDataStore

    fun dataStore(): AppDataStore = dataStore

    /**
     * The activity in front: the resumed one, else the last one opened.
     */
    fun currentActivity(): Activity? = resumedActivity ?: activities.lastOrNull()

    fun forEachActivity(action: (Activity) -> Unit) {
        activities.toList().forEach(action)
    }

    /**
     * True while an open screen needs the logged-in session.
     */
    fun isSecureSession(): Boolean = activities.any { SecureComponent.isSecureActivity(it) }

    fun finishActivities(predicate: (Activity) -> Boolean) {
        activities.filter(predicate).forEach { it.finish() }
    }

    fun finishActivities(classes: Set<Class<out Activity>>) = finishActivities { it.javaClass in classes }

    fun finishActivitiesMatching(predicate: (Activity) -> Boolean) = finishActivities(predicate)

    fun clearActivities(classes: Set<Class<out Activity>>) = finishActivities(classes)

    /**
     * Keeps an action for the generic-form screen with the id, which runs it when it shows.
     */
    fun putPendingAction(screenId: String?, action: Action) {
        screenId ?: return
        stashedActions.getOrPut(screenId) { mutableListOf() }.add(action)
    }

    /**
     * The actions kept for the screen, which are then forgotten.
     */
    fun popStashedActions(screenId: String?): List<Action> = stashedActions.remove(screenId).orEmpty()

    /**
     * Moves the app's task behind the others, as the home button does.
     */
    fun sendToBackground() {
        startActivity(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun serverAnnouncement(): ServerAnnouncement = serverAnnouncement

    /**
     * The entrance screen starts the app over: every other screen closes, and the callback that
     * the last entrance set runs.
     */
    fun onEntranceCreated() {
        finishActivities(NonEntranceActivityFilter)
        entranceCallback?.invoke()
    }

    fun setEntranceCallback(callback: () -> Unit) {
        entranceCallback = callback
    }

    fun exitApp() {
        activities.toList().forEach { it.finishAffinity() }
    }

    companion object {
        private lateinit var app: TatraApp

        @JvmStatic
        val gson = Gson()

        @JvmStatic
        val instance: TatraApp
            get() = app

        fun instance(): TatraApp = app

        fun app(): TatraApp = app

        @JvmStatic
        val singletons: Singletons
            get() = app.locator

        fun singletons(): Singletons = app.locator

        @JvmStatic
        val appComponent: AppComponent
            get() = app.locator.appComponent

        /**
         * Left without @JvmStatic: TatraApp has an instance appComponent() too.
         */
        fun appComponent(): AppComponent = app.locator.appComponent

        @JvmStatic
        fun getContext(): Context = app.applicationContext

        fun appContext(): Context = app.applicationContext

        val versionName: String
            get() = app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""

        val appVersion: String
            @JvmName("appVersionName") get() = versionName

        @JvmStatic
        fun getAppVersion(): String = versionName
    }
}
