package sk.tb.ib.tatraandroid.injection

import android.content.Context
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import org.greenrobot.eventbus.EventBus
import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper
import sk.tb.ib.tatraandroid.datastore.AppDataStore
import sk.tb.ib.tatraandroid.securitymodule.SecurityModule
import sk.tb.ib.tatraandroid.service.ActivationService
import sk.tb.ib.tatraandroid.service.AppSettingsService
import sk.tb.ib.tatraandroid.service.SslPinning
import sk.tb.ib.tatraandroid.session.SessionManager
import sk.tb.ib.tatraandroid.session.SessionService
import sk.tb.ib.tatraandroid.session.SessionState
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.ib.tatraandroid.session.TatraSessionService
import sk.tb.ib.tatraandroid.session.TokenStorage
import sk.tb.ib.tatraandroid.session.UserCache
import sk.tb.ib.tatraandroid.utils.DataStoreHelper
import sk.tb.ib.tatraandroid.utils.LoginState

/**
 * The app's service locator: the objects that screens and view models share, made once when the
 * app starts (TatraApp.onCreate) and handed out here. Callers read each either as a property or
 * by its function.
 */
class Singletons(
    context: Context,
    val eventBus: EventBus,
    val analyticsService: TBAnalyticsService
) {
    /**
     * The REST client of the server's services (one HTTP client and session for all).
     */
    val api = Api(RestApiWrapper())
    val restServices = api
    val tokenStorage = TokenStorage()
    val securityModule = SecurityModule(context)
    val sessionManager = SessionManager(context, tokenStorage, eventBus, api)
    val session: SessionService = sessionManager
    val loginState = LoginState()
    val appSettingsService = AppSettingsService(context)
    val appSettings = appSettingsService
    val appDataStore = AppDataStore(api, securityModule, sessionManager, loginState)
    val userCache = UserCache()
    val errorHandler = TaskErrorHandler()
    val sessionState = SessionState()
    val appComponent = AppComponent(this)
    val sslPinning = SslPinning(context)
    val loginService = TatraSessionService(context, api, sessionManager, securityModule, sessionState)
    val activationService = ActivationService(api.apiWrapper)
    val services = api

    val locationTracker = LocationTracker()
    val clidHolder = ClidHolder()
    val loginFlow = LoginFlow(loginState)
    val userStore = userCache
    val repositories = Repositories(api)
    val dataHolder = DataHolder()
    val dataStoreHelper = DataStoreHelper()
    val pairingManager = PairingManager(session)
    val crashReports = CrashReports(File(context.filesDir, "crash_reports"))
    val sessionService: SessionService
        get() = session

    private val instances = HashMap<Class<*>, Any?>()

    /**
     * The entrance's landing state, which a dialog's button (LandingScreenUpdater) clears.
     */
    private val landingState = AtomicReference<Any?>()

    /**
     * The one instance of the type that the app shares, made by create on first use.
     */
    @Synchronized
    fun <T> instanceOf(type: Class<T>, create: (Singletons) -> T): T {
        @Suppress("UNCHECKED_CAST")
        return instances.getOrPut(type) { create(this) } as T
    }

    fun eventBus() = eventBus
    fun api() = api
    fun restServices() = api
    fun analyticsService() = analyticsService
    fun tokenStorage() = tokenStorage
    fun sessionManager() = sessionManager
    fun session() = session
    fun loginState() = loginState
    fun appSettingsService() = appSettingsService
    fun appSettings() = appSettingsService
    fun appDataStore() = appDataStore
    fun dataStore() = appDataStore
    fun userCache() = userCache
    fun sessionState() = sessionState
    fun appComponent() = appComponent
    fun securityModule() = securityModule
    fun loginService() = loginService
    fun apiServices() = api
    fun services() = api
    fun preferences() = appSettingsService
    fun getPreferences() = appSettingsService
    fun userPreferences() = appSettingsService
    fun deviceConfig() = sessionManager
    fun storage() = sessionManager
    fun repositories() = repositories
    fun crashReports() = crashReports
    fun dataHolder() = dataHolder
    fun dataStoreHelper() = dataStoreHelper
    fun appState() = appDataStore
    fun landingState() = landingState
}
