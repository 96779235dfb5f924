package sk.tb.ib.tatraandroid.datastore

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.lifecycle.MutableLiveData
import eu.inmite.android.fw.async.execution.Tasks
import java.net.CookieManager
import java.util.Date
import java.util.Timer
import org.greenrobot.eventbus.EventBus
import sk.tb.ib.tatraandroid.ForegroundBackgroundListener
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.loadAsync
import sk.tb.ib.tatraandroid.common.valueOrNull
import sk.tb.ib.tatraandroid.common.wrapValue
import sk.tb.ib.tatraandroid.injection.Api
import sk.tb.ib.tatraandroid.landing.applyConsent
import sk.tb.ib.tatraandroid.reader.ReaderService
import sk.tb.ib.tatraandroid.reader.SecurityUtils
import sk.tb.ib.tatraandroid.reader.getAndroidId
import sk.tb.ib.tatraandroid.securitymodule.SecurityModule
import sk.tb.ib.tatraandroid.service.SslPinning
import sk.tb.ib.tatraandroid.session.LogoutListener
import sk.tb.ib.tatraandroid.session.LogoutReason
import sk.tb.ib.tatraandroid.session.PingTimerTask
import sk.tb.ib.tatraandroid.session.SessionService
import sk.tb.mobapp.login.service.LoginService
import sk.tb.mobapp.login.types.HelloRequest
import sk.tb.mobapp.login.types.HelloResponse
import sk.tb.mobapp.login.types.PingResponse
import sk.tb.mobapp.login.types.SystemInfo
import strings.E

/**
 * Holds the latest hello response and ping system info. Registers for logout and foreground events
 * at construction, so pings stop on logout or in background.
 */
class HelloDataStore(
    private val app: TatraApp,
    private val sslPinning: SslPinning,
    private val sessionService: SessionService,
    private val foregroundListener: ForegroundBackgroundListener,
    private val api: Api,
    private val securityModule: SecurityModule,
    private val loginService: LoginService,
    private val eventBus: EventBus,
    private val cookieManager: CookieManager
) : LogoutListener {
    private val _helloLiveData by lazy {
        MutableLiveData<NetworkData<out HelloResponse>>(NetworkData.Null)
    }
    private val _systemInfo by lazy {
        MutableLiveData<SystemInfo?>(null)
    }

    private var pingTimer: Timer? = null
    private var lastRefreshTime = 0L
    private var lastHelloTime = 0L
    /**
     * Set only from a hello response; reading it before the first one throws, as it is lateinit.
     */
    private lateinit  var  chatbotMixDataCenter: String
    private var loggedOutByServer = false

    private val backgroundListener = object : ForegroundBackgroundListener.IForegroundListener {
        override fun onBackground() {
            cancelPingTimer()
        }

        // Pings resume only when a hello response is cached, with the first ping sent at once
        // because none ran while in background.
        override fun onForeground() {
            val helloResponse = getHelloResponse()

            if (helloResponse == null) {
                return
            }

            schedulePingTimer(true)
        }
    }

    init {
        sessionService.addLogoutListener(this)
        foregroundListener.addListener(backgroundListener)
    }

    fun isLoggedOutByServer(): Boolean = loggedOutByServer

    fun setLoggedOutByServer(value: Boolean) {
        loggedOutByServer = value
    }

    /**
     * Resetting to Null makes the next getHelloDataLive call send a fresh hello.
     */
    override fun onLogout() {
        cancelPingTimer()
        _helloLiveData.postValue(NetworkData.Null)
    }

    /**
     * Sends null and clears the stored key id when either fingerprint check fails; a stored id of
     * 0 is also sent as null.
     */
    private fun resolveBioKeyId(context: Context): Int? {
        val fingerprintManager = FingerprintManagerCompat.from(context)
        return if (!fingerprintManager.isHardwareDetected()) {
            securityModule.clearBioKeyId()
            null
        } else if (!fingerprintManager.hasEnrolledFingerprints()) {
            securityModule.clearBioKeyId()
            null
        } else {
            securityModule.getBioKeyId().takeIf {
                it != 0
            }
        }
    }

    private fun handleHelloResponse(result: HelloResponse) {
        // A device paired locally but reported unpaired by the server is logged out, and the flag
        // records the server as the cause.
        if (shouldLogoutOnUnpaired(result)) {
            sessionService.logout(LogoutReason.Server)

            loggedOutByServer = true
        }

        // A null or empty device id keeps the saved one.
        result.deviceId.takeIf {
            !TextUtils.isEmpty(it)
        }?.let {
            sessionService.saveDeviceId(it)
        }

        val mixBankingDatacenter = result.chatbotMixDataCenter
        setChatbotMixDataCenter(mixBankingDatacenter)

        applyConsent(app, result)
    }

    fun shouldLogoutOnUnpaired(helloResponse: HelloResponse) =
        sessionService.isPaired() && !helloResponse.isPaired

    fun setChatbotMixDataCenter(value: String) {
        chatbotMixDataCenter = value
    }

    /**
     * Order matters: running tasks, data stores, api state and cookies are all cleared before the
     * request, so nothing from an earlier session is reused. With combine false, the caller
     * publishes the result, as sayHi does.
     */
    fun requestHello(combine: Boolean = true): HelloResponse {
        Tasks.cancelAll(Tasks.getDefaultTarget())
        TatraApp.instance().dataStore().clearAll()
        api.resetWrapper()

        cookieManager.cookieStore.removeAll()

        val helloRequest = HelloRequest().apply {
            this.deviceName = String.format(E.a(5055), Build.MANUFACTURER, Build.MODEL)
            this.deviceId = sessionService.deviceIdentity().deviceId()
            this.certificateInfoVersion = sslPinning.certificateInfoVersion()
            this.rooted = sessionService.isRooted()
            this.bioKeyId = resolveBioKeyId(app)
            this.idSharedBetweenTBApps = getAndroidId()
            this.isPaired = sessionService.isPaired()

            // True when the reader service is not declared; null when the package lookup fails.
            this.fakeEmv = try {
                !SecurityUtils.isServiceDeclared(
                    app.packageManager,
                    app.packageName,
                    ReaderService.serviceName()
                )
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
        }

        // Certificate info is stored before the response is handled, even if handling logs out.
        val helloResponse = loginService.hello(helloRequest).also {
            sslPinning.updateCertificateInfo(it.certificateInfo)
            handleHelloResponse(it)
        }

        // If hello throws, neither the refresh time nor the ping timer is touched.
        lastRefreshTime = System.currentTimeMillis()
        lastHelloTime = lastRefreshTime

        schedulePingTimer()

        if (combine) {
            _helloLiveData.postValue(helloResponse.wrapValue())
        }

        return helloResponse
    }

    /**
     * Pings synchronously on the calling thread, then restarts the timer, so the next scheduled
     * ping comes 60 000 ms later.
     */
    fun forcePing(
        onSuccess: (PingResponse) -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        cancelPingTimer()

        PingTimerTask(
            sessionService,
            loginService,
            {
                _systemInfo.postValue(it.systemInfo)
                setLastRefreshTime(System.currentTimeMillis())
                onSuccess(it)
            },
            onFailure
        ).run()

        schedulePingTimer()
    }

    // Pings the server every minute; the first ping runs at once when requested.
    private fun schedulePingTimer(immediately: Boolean = false) {
        cancelPingTimer()

        // Daemon timer; the period is 60 * 1000 = 60 000 ms.
        pingTimer = Timer(true).also {
            it.schedule(
                PingTimerTask(
                    sessionService,
                    loginService,
                    {
                        _systemInfo.postValue(it.systemInfo)
                        setLastRefreshTime(System.currentTimeMillis())
                    },
                    {
                        // Scheduled ping failures are posted as events, not thrown.
                        eventBus.post(PingError(it))
                    }
                ),
                (if (immediately) 0 else 60 * 1000).toLong(),
                60 * 1000.toLong()
            )
        }
    }

    private fun cancelPingTimer() {
        pingTimer?.cancel()
        pingTimer = null
    }

    fun getHelloResponse(): HelloResponse? = helloDataLive.value?.valueOrNull()

    /**
     * Reading while the value is Null starts a hello in the background as a side effect.
     */
    val helloDataLive: MutableLiveData<NetworkData<out HelloResponse>>
        get() = _helloLiveData.also {
            if (it.value == NetworkData.Null) {
                sayHi()
            }
        }

    fun hello() = helloDataLive

    fun helloData() = helloDataLive

    /**
     * System info from the last ping takes precedence over the hello response.
     */
    fun getSystemInfo(): SystemInfo? = _systemInfo.value ?: _helloLiveData.value?.valueOrNull()

    fun getCurrentBankingDate(): Date? =
        getSystemInfo()?.currentBankingDate

    val currentBankingDate: Date?
        @JvmName("currentBankingDate") get() = getCurrentBankingDate()

    fun getCurrentDate(): Date? = getCurrentBankingDate()

    /**
     * The hello response held, or null before the first answer.
     */
    val helloData: HelloResponse?
        get() = getHelloResponse()

    fun getCurrentSystemTime(): Date? =
        getSystemInfo()?.currentSystemTime
    fun getChatbotMixDataCenter() = this.chatbotMixDataCenter
    fun getLastRefreshTime() = lastRefreshTime

    fun setLastRefreshTime(value: Long) {
        lastRefreshTime = value
    }

    /**
     * Before any refresh, lastRefreshTime is 0, so this returns the current epoch milliseconds.
     */
    fun getTimeSinceRefresh() = System.currentTimeMillis() - lastRefreshTime

    fun sayHi() {
        _helloLiveData.loadAsync {
            requestHello(false)
        }
    }

    /**
     * Sends a new hello, whose answer replaces the one held.
     */
    fun refreshHello() = sayHi()

    fun reloadHello() = sayHi()

    /**
     * When the last hello was answered (wall-clock millis), 0 before the first.
     */
    fun lastHelloTime() = lastHelloTime
}
