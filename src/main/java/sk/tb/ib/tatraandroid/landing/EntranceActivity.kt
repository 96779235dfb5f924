/*
 * Drives the pre-login landing screen: it watches the hello response and the welcome-screen data,
 * builds the entrance view from them, and sends each button to one of several result-returning
 * login, activation, onboarding or consent activities. Each starter hands its outcome back through
 * handleLoginAction. On failure or cancel, most of them refresh hello and clear the pending login
 * action, so control comes back here. Shared state lives in singletons (loginState, session,
 * appSettings, helloDataStore). The companion start methods set loginState flags such as
 * auto-login before launching, and updateLandingScreen reads them later to continue on its own.
 * Welcome screens wait until the location-permission step is marked ANSWERED.
 */
package sk.tb.ib.tatraandroid.landing

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import java.io.File
import java.io.Serializable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import protection.WindowFlagHelper
import sk.tb.ib.tatraandroid.FeatureToggles
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.DortevikPosition
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.activity.ExchangeRateActivity
import sk.tb.ib.tatraandroid.activity.PINAuthorizationActivity
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.api.ApiErrorTranslator
import sk.tb.ib.tatraandroid.api.service.currentServerConfig
import sk.tb.ib.tatraandroid.chatbot.ChatbotLoaderActivity
import sk.tb.ib.tatraandroid.common.ActivityResultStarter
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.dialogAction
import sk.tb.ib.tatraandroid.common.isDebugBuild
import sk.tb.ib.tatraandroid.common.isFailure
import sk.tb.ib.tatraandroid.common.isLoading
import sk.tb.ib.tatraandroid.common.isNull
import sk.tb.ib.tatraandroid.common.isValue
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.common.showDialog
import sk.tb.ib.tatraandroid.common.showMessageDialog
import sk.tb.ib.tatraandroid.common.valueOrNull
import sk.tb.ib.tatraandroid.common_activities.web_activity.WebActivity
import sk.tb.ib.tatraandroid.databinding.FragmentEntranceBinding
import sk.tb.ib.tatraandroid.datastore.HelloDataStore
import sk.tb.ib.tatraandroid.datastore.PingError
import sk.tb.ib.tatraandroid.event.VersionStatusEvent
import sk.tb.ib.tatraandroid.fragment.dialog.DebugActivationDialogFragment
import sk.tb.ib.tatraandroid.fragment.login.PIDLoginActivity
import sk.tb.ib.tatraandroid.fragment.login.PINLoginActivity
import sk.tb.ib.tatraandroid.hello.HelloScreenActivity
import sk.tb.ib.tatraandroid.hello.HelloScreenViewModel
import sk.tb.ib.tatraandroid.home.HomeActivity
import sk.tb.ib.tatraandroid.home.LogoutViewModel
import sk.tb.ib.tatraandroid.home.showCrashNotification
import sk.tb.ib.tatraandroid.injection.Api
import sk.tb.ib.tatraandroid.livedata.SingleEventObserver
import sk.tb.ib.tatraandroid.livedata.combine
import sk.tb.ib.tatraandroid.livedata.observeWith
import sk.tb.ib.tatraandroid.livedata.zipWith
import sk.tb.ib.tatraandroid.prelogin.PublicWebActivity
import sk.tb.ib.tatraandroid.prelogin.loginflow.BioLoginEnrollmentActivity
import sk.tb.ib.tatraandroid.prelogin.loginflow.LandingViewModel
import sk.tb.ib.tatraandroid.prelogin.loginflow.LoginChallengeActivity
import sk.tb.ib.tatraandroid.prelogin.loginflow.LoginMessageActivity
import sk.tb.ib.tatraandroid.prelogin.loginflow.PidWizardActivity
import sk.tb.ib.tatraandroid.prelogin.onboarding.OnboardingPreloginActivity
import sk.tb.ib.tatraandroid.prelogin.settings.PublicAppSettingsActivity
import sk.tb.ib.tatraandroid.service.AppSettingsService
import sk.tb.ib.tatraandroid.session.LogoutReason
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.ib.tatraandroid.utils.FileHelper
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.ib.tatraandroid.utils.LoginState
import sk.tb.ib.tatraandroid.utils.TatraDialogHelper
import sk.tb.ib.tatraandroid.utils.applyInsets
import sk.tb.ib.tatraandroid.utils.hasLocationPermission
import sk.tb.ib.tatraandroid.utils.isGooglePlayServicesAvailable
import sk.tb.ib.tatraandroid.vm.BioLoginEnrollmentViewModel
import sk.tb.ib.tatraandroid.vm.EntranceViewModel
import sk.tb.mobapp.account.types.SimpleAccountInfoBeforeLoginResponse
import sk.tb.mobapp.common.extensions.htmlString
import sk.tb.mobapp.common.extensions.invisibleIf
import sk.tb.mobapp.common.extensions.loadImg
import sk.tb.mobapp.common.extensions.onClick
import sk.tb.mobapp.common.extensions.onClickPopup
import sk.tb.mobapp.common.extensions.setFormattedText
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.common.extensions.visible
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.info.types.LocationInfoResponse
import sk.tb.mobapp.info.types.WelcomeScreens
import sk.tb.mobapp.login.types.ActivationType
import sk.tb.mobapp.login.types.ActivationTypeWrap
import sk.tb.mobapp.login.types.BioLoginEnrollRequest
import sk.tb.mobapp.login.types.GenericLoginAction
import sk.tb.mobapp.login.types.HelloResponse
import sk.tb.mobapp.login.types.LoginAction
import sk.tb.mobapp.token.types.ProcessAppLinkResponse
import sk.tb.mobapp.types.forms.actions.Login
import sk.tb.ib.tatraandroid.common.defaultAnimation
import sk.tb.ib.tatraandroid.injection.helloDataStore
import sk.tb.ib.tatraandroid.injection.startupTasks

/**
 * Implementing IDebugActivation makes onLoginAction the callback through which the debug
 * activation dialog passes a login action into the normal handleLoginAction path.
 */
class EntranceActivity : BaseActivity(), DebugActivationDialogFragment.IDebugActivation {

    /**
     * Resolved on first use; this property and the direct singletons.helloDataStore calls below
     * reach the same store.
     */
    val helloDataStore: HelloDataStore by lazy { singletons.helloDataStore }
    private val appSettings: AppSettingsService by lazy { singletons.appSettings }
    private val api: Api by lazy { singletons.api }
    internal val viewModel by ViewModelDelegate(EntranceViewModel::class) { EntranceViewModel() }
    val landingViewModel by ViewModelDelegate(LandingViewModel::class) { LandingViewModel() }
    val logoutViewModel by ViewModelDelegate(LogoutViewModel::class) { LogoutViewModel() }
    val bioLoginEnrollmentViewModel by ViewModelDelegate(BioLoginEnrollmentViewModel::class) { BioLoginEnrollmentViewModel() }
    private val helloScreenViewModel by ViewModelDelegate(HelloScreenViewModel::class) { HelloScreenViewModel() }
    /**
     * Computed once, when the activity is constructed, from the pairing state at that moment;
     * dortevikPosition keeps returning this value even if pairing changes while the activity
     * lives.
     */
    private val entryDortevikPosition =
        if (singletons.session.isPaired()) DortevikPosition.INITIAL_SCREEN_PAIRED else DortevikPosition.INITIAL_SCREEN_NOT_PAIRED

    /**
     * WAITING means the location permission prompt has been or will be shown and has not been
     * answered. ANSWERED means the user responded or no prompt was needed. Welcome screens are
     * only launched in the ANSWERED state.
     */
    private enum class PermissionRequestState {
        WAITING, ANSWERED
    }

    private lateinit var binding: FragmentEntranceBinding

    /**
     * Stays null when Google Play services are unavailable; startLocationUpdates then returns
     * without doing anything.
     */
    internal var locationClient: FusedLocationProviderClient? = null
    /**
     * Acts as a one-shot listener: the first result unregisters this callback before the last
     * location is passed to the view model, so a single position fix reaches the view model per
     * request.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            locationClient?.removeLocationUpdates(this)
            viewModel.updateLocation(result.lastLocation)
        }
    }

    /**
     * Starts with no value; afterCreate assigns it only after the zipped welcome-screen observer
     * is attached, so that observer receives the first state.
     */
    private val permissionRequestState = MutableLiveData<PermissionRequestState>()

    /**
     * Defaults to PID password only until a hello response supplies the real list. showLogin reads
     * it to choose between direct PID login and the activation options screen.
     */
    private var activationTypes = listOf(ActivationType.PID_PASSWORD)

    /**
     * Used as the pull-to-refresh handler on coverPull.
     */
    private fun retryEntrance() {
        viewModel.reload()
    }

    /**
     * Runs on every resume and deletes one named subfolder of the app cache directory with all its
     * contents.
     */
    private fun clearCache() {
        val cacheFolder = File(cacheDir, strings.E.a(37436))

        FileHelper.deleteDir(cacheFolder)
    }

    /**
     * True when no welcome-screens version has been stored yet; HelloScreenActivity receives this
     * flag both when screens are loaded and when they are launched.
     */
    private fun isWelcomeVersionMissing(): Boolean {
        return appSettings.welcomeScreensVersion() == null
    }

    /**
     * A fresh entry has no pending login, no login in progress and no data carried by the
     * launching intent. Location updates and the permission prompt are limited to fresh entries so
     * they don't interrupt a flow already under way.
     */
    private fun isFreshEntry(): Boolean {
        return singletons.loginState.pendingLogin() == null &&
                singletons.loginState.loginInProgress() == null &&
                intent.readIntentData() == null
    }

    /**
     * True only when the stored last app version differs from the running one and the entry is
     * fresh; afterCreate uses it to decide whether to load welcome screens at all.
     */
    private fun isFirstRunAfterUpdate(): Boolean {
        return (appSettings.lastAppVersion() != TatraApp.appVersion) && isFreshEntry()
    }

    /**
     * On RESULT_OK the returned LoginAction, which may be null, goes to handleLoginAction. Any
     * other result refreshes hello and clears the pending action, so the landing screen is rebuilt
     * from current server state.
     */
    private val pinLoginStarter =
            ActivityResultStarter(this, PINLoginActivity::class.java, registerForActivityResult(
                StartActivityForResult()
            ) { result ->
                val action = result.data?.serializableExtra<LoginAction>(strings.E.a(13534))
                    if (result.resultCode == RESULT_OK) {
                        handleLoginAction(this, action)
                    } else {
                        helloDataStore.refreshHello()
                        singletons.loginState.setPendingAction(null)
                    }
                })

    /**
     * A successful PID login must return the PID string; if it is missing, an
     * IllegalArgumentException is thrown instead of starting the wizard without a PID. The PID is
     * then handed straight to pidWizardStarter.
     */
    private val pidLoginStarter =
            ActivityResultStarter(this, PIDLoginActivity::class.java, registerForActivityResult(
                StartActivityForResult()
            ) { result ->
                if (result.resultCode == RESULT_OK) {
                    // pidWizardStarter is declared further down, but this lambda only runs when a
                    // result arrives, after every property has been initialised.
                    pidWizardStarter.start(PidWizardActivity.withPid(
                        result.data?.getStringExtra(strings.E.a(13515)) ?: throw IllegalArgumentException(strings.E.a(13516))
                    ))
                } else {
                    helloDataStore.refreshHello()
                    singletons.loginState.setPendingAction(null)
                }
            })

    /**
     * Handles three custom result codes. Code 12 restarts the login choice, 111 carries a PID into
     * the wizard the same way a PID login does, and 222 carries a LoginAction to
     * handleLoginAction. All other codes fall to the else branch.
     */
    private val activationOptionsStarter =
            ActivityResultStarter(this, ActivationOptionsActivity::class.java, registerForActivityResult(
                StartActivityForResult()
            ) { result ->
                when (result.resultCode) {
                    12 -> {
                        showLogin()
                    }
                    111 -> {
                        pidWizardStarter.start(PidWizardActivity.withPid(
                            result.data?.getStringExtra(strings.E.a(13508)) ?: throw IllegalArgumentException(strings.E.a(13509))
                        ))
                    }
                    222 -> {
                        val action = result.data?.serializableExtra<LoginAction>(strings.E.a(13507))
                        handleLoginAction(this, action)
                    }
                    else -> {
                        // A plain cancel keeps the activation state; any other unrecognised code
                        // resets activation before hello is refreshed.
                        if (result.resultCode != RESULT_CANCELED) {
                            singletons.session.resetActivation()
                        }
                        helloDataStore.refreshHello()
                        singletons.loginState.setPendingAction(null)
                    }
                }
            })

    /**
     * Unlike the activation options screen, every result other than RESULT_OK and 12 resets
     * activation here, including a plain cancel.
     */
    private val pidWizardStarter =
            ActivityResultStarter(this, PidWizardActivity::class.java, registerForActivityResult(
                StartActivityForResult()
            ) { result ->
                when (result.resultCode) {
                    RESULT_OK -> {
                        handleLoginAction(this, result.data?.serializableExtra<LoginAction>(strings.E.a(13436)))
                    }
                    12 -> {
                        showLogin()
                    }
                    else -> {
                        singletons.session.resetActivation()
                        helloDataStore.refreshHello()
                        singletons.loginState.setPendingAction(null)
                    }
                }
            })

    /**
     * A successful enrolment passes the returned BioLoginEnrollRequest to the enrolment view
     * model. Any other result ends the session with a manual logout and clears the pending action.
     */
    val bioLoginEnrollStarter =
            ActivityResultStarter(this, BioLoginEnrollmentActivity::class.java, registerForActivityResult(
                StartActivityForResult()
            ) { result ->
                if (result.resultCode == RESULT_OK) {
                    bioLoginEnrollmentViewModel.enroll(result.data?.serializableExtra<BioLoginEnrollRequest>(strings.E.a(13679)))
                } else {
                    singletons.session.logout(LogoutReason.Manual)
                    singletons.loginState.setPendingAction(null)
                }
            })

    /**
     * Same result contract as the PIN login starter: RESULT_OK continues the login, anything else
     * refreshes hello and drops the pending action.
     */
    val loginChallengeStarter =
            ActivityResultStarter(this, LoginChallengeActivity::class.java, registerForActivityResult(
                StartActivityForResult()
            ) { result ->
                if (result.resultCode == RESULT_OK) {
                    handleLoginAction(this, result.data?.serializableExtra<LoginAction>(strings.E.a(13675)))
                } else {
                    helloDataStore.refreshHello()
                    singletons.loginState.setPendingAction(null)
                }
            })

    /**
     * Onboarding and welcome screens share handleLoginResult, so on cancel they only clear the
     * pending action and do not refresh hello.
     */
    private val onboardingStarter = ActivityResultStarter(this, OnboardingPreloginActivity::class.java,
            registerForActivityResult(StartActivityForResult()) {
                handleLoginResult(it)
            })

    private val helloScreenStarter = ActivityResultStarter(this, HelloScreenActivity::class.java,
            registerForActivityResult(StartActivityForResult()) {
                handleLoginResult(it)
            })

    /**
     * On RESULT_OK the LoginAction extra, possibly null, is forwarded; otherwise only the pending
     * action is cleared.
     */
    private fun handleLoginResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            handleLoginAction(this, result.data?.serializableExtra<LoginAction>(strings.E.a(37438)))
        } else {
            singletons.loginState.setPendingAction(null)
        }
    }

    /**
     * Only RESULT_OK moves on to showLogin; any other result leaves the landing screen as it is.
     */
    private val consentStarter = ActivityResultStarter(this, ConsentActivity::class.java,
            registerForActivityResult(StartActivityForResult()) {
                if (it.resultCode == RESULT_OK) {
                    showLogin()
                }
            })

    /**
     * Same result contract as the login challenge starter.
     */
    val loginMessageStarter =
            ActivityResultStarter(this, LoginMessageActivity::class.java, registerForActivityResult(
                StartActivityForResult()
            ) { result ->
                if (result.resultCode == RESULT_OK) {
                    handleLoginAction(this, result.data?.serializableExtra<LoginAction>(strings.E.a(11046)))
                } else {
                    helloDataStore.refreshHello()
                    singletons.loginState.setPendingAction(null)
                }
            })

    /**
     * A failed or cancelled PIN authorisation logs the session out manually rather than just
     * refreshing hello.
     */
    val pinAuthorizationStarter =
            ActivityResultStarter(this, PINAuthorizationActivity::class.java, registerForActivityResult(
                StartActivityForResult()
            ) { result ->
                if (result.resultCode == RESULT_OK) {
                    handleLoginAction(this, result.data?.serializableExtra<LoginAction>(strings.E.a(11094)))
                } else {
                    singletons.session.logout(LogoutReason.Manual)
                    singletons.loginState.setPendingAction(null)
                }
            })

    /**
     * Maps each NetworkData state onto the account balance view. A failure shows the translated
     * error, falling back to err_unrecognized. Any state other than value, failure or loading is
     * ignored. The value is cast without a check, so a payload of another type throws
     * ClassCastException.
     */
    private val simpleAccountInfoObserver: (NetworkData<*>) -> Unit = { accountInfo: NetworkData<*> ->
        with(binding.accountBalance.root) {
            val context: Context = this@EntranceActivity
            when (accountInfo) {
                is NetworkData.Value -> setData(accountInfo.value as SimpleAccountInfoBeforeLoginResponse)
                is NetworkData.Failure -> {
                    setError(ApiErrorTranslator.translateOrDefault(
                        accountInfo.error,
                        context,
                        context.getString(R.string.err_unrecognized)
                    ))
                }
                is NetworkData.Loading -> setLoading()
                else -> Unit
            }
        }
    }

    /**
     * binding is assigned only here, so any access to it before this method has run throws
     * UninitializedPropertyAccessException.
     */
    override fun getBinding(): FragmentEntranceBinding {
        val binding = FragmentEntranceBinding.inflate(layoutInflater)
        this.binding = binding
        return binding
    }

    /**
     * Clears guest mode first. With an active session it opens Home and finishes this activity.
     * Otherwise it turns auto-login off before showLogin, so later hello updates in
     * updateLandingScreen don't call navigateAfterLogin again.
     */
    private fun navigateAfterLogin() {
        singletons.appSettings.setGuestMode(false)

        if (singletons.session.hasActiveSession) {
            HomeActivity.launch(this)
            finish()
        } else {
            singletons.loginState.setAutoLogin(false)
            showLogin()
        }
    }

    /**
     * Without permission, asks for it at most once, tracked by the view model flag. State becomes
     * WAITING only when Play services exist, which holds the welcome screens back. With
     * permission, it requests balanced-accuracy updates every 1000 ms on the main looper. The
     * self-removing callback turns this into a single fix.
     */
    private fun startLocationUpdates() {
        val lClient = locationClient ?: return

        if (!hasLocationPermission(this)) {
            if (!viewModel.isLocationPermissionRequested()) {
                analytics.trackClick(strings.E.a(37439))
                viewModel.setLocationPermissionRequested(true)
                if (isGooglePlayServicesAvailable(this)) {
                    permissionRequestState.setValue(PermissionRequestState.WAITING)
                }
                // Request code 103 must match the check in onRequestPermissionsResult, or the
                // answer is passed to super and the state never reaches ANSWERED.
                requestPermissions(arrayOf(strings.E.a(37440), strings.E.a(37441)), 103)
            }
        } else {
            val locationRequest = LocationRequest.create().apply {
                setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
                setInterval(1000L)
            }

            lClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
            singletons.locationTracker.onUpdatesRequested()
        }
    }

    /**
     * A paired device goes straight to PIN login. Otherwise the PID-or-options choice is passed to
     * showConsentScreen together with consentStarter. For example, activationTypes [PID_PASSWORD]
     * opens PID login, while [PID_PASSWORD, any other type] opens the activation options screen.
     */
    private fun showLogin() {
        if (singletons.session.isPaired()) {
            pinLoginStarter.start()
        } else {
            showConsentScreen(consentStarter) {
                if (activationTypes.size == 1 && activationTypes.single() == ActivationType.PID_PASSWORD) {
                    pidLoginStarter.start()
                } else {
                    activationOptionsStarter.start()
                }
            }
        }
    }

    /**
     * Prepares guest login state before switching on guest mode and the guest session, then opens
     * Home. Unlike navigateAfterLogin, it does not finish this activity.
     */
    internal fun startGuestSession() {
        singletons.loginState.prepareGuest()

        analytics.trackAction(strings.E.a(37443))
        singletons.appSettings.setGuestMode(true)
        singletons.session.beginGuestMode()
        HomeActivity.launch(this)
    }

    /**
     * Launches only when the version is non-empty, the screen list is non-empty and the version
     * differs from the stored one. For example, a stored version "3" with incoming version "3" is
     * skipped.
     */
    private fun tryToShowHelloScreens(data: WelcomeScreens) {
        val version = data.version
        if (!version.isNullOrEmpty() && !data.screens.isNullOrEmpty() && data.version != appSettings.welcomeScreensVersion()) {
            helloScreenStarter.start {
                HelloScreenActivity.prepareIntent(this, isWelcomeVersionMissing(), data)
            }
        }
    }

    /**
     * Runs on every combined hello/screens emission. A null hello triggers a refresh. While
     * screens are loading, only the loading layout is shown. For example, hello Value plus screens
     * Loading shows the loading layout, hides content and greeting, and makes actions and divider
     * invisible. Hello Failure with screens settled shows the error text and layout plus the
     * placeholder image.
     */
    private fun updateLandingScreen(
            helloData: NetworkData<*>,
            screensData: NetworkData<*>
    ) {
        val screensLoading = screensData.isLoading()
        if (helloData.isNull()) helloDataStore.refreshHello()

        if (helloData is NetworkData.Failure) {
            binding.errorText.text =
                ApiErrorTranslator.translate(helloData.error, this)
        }
        binding.loadingLayout.visibleIf(helloData.isLoading() || screensLoading)
        binding.errorText.visibleIf(helloData.isFailure() && !screensLoading)
        binding.helloContent.visibleIf(helloData.isValue() && !screensLoading)
        binding.errorLayout.visibleIf(helloData.isFailure() && !screensLoading)
        binding.greetingText.visibleIf(helloData.isValue() && !screensLoading)
        binding.actionsLayout.invisibleIf(!helloData.isValue() || screensLoading)
        binding.actionsDivider.invisibleIf(!helloData.isValue() || screensLoading)
        binding.placeholderImage.visibleIf(!helloData.isValue() && !screensLoading)
        binding.coverPull.visibleIf(helloData.isValue() && !screensLoading)

        // elapsedRealtime is the clock compared against the stored block timestamp in the branch
        // below.
        val currentTime = SystemClock.elapsedRealtime()
        val errorHandler = singletons.errorHandler

        // Only the first matching branch runs: a pending error dialog takes precedence over the
        // server logout dialog, then the blocked-hello toast, then a server announcement.
        when {
            errorHandler.hasError() -> {
                val error = errorHandler.lastError()
                TatraDialogHelper.showErrorDialog(this, supportFragmentManager, ApiErrorTranslator.translateOrDefault(
                    error,
                    this,
                    null
                ))
            }
            (helloData.valueOrNull as HelloResponse?)?.let { helloDataStore.shouldLogoutOnUnpaired(it) } == true ||
                    helloDataStore.isLoggedOutByServer() -> {
                helloDataStore.setLoggedOutByServer(false)
                showDialog(
                        R.string.alert, R.string.err_logged_out, false,
                        dialogAction(R.string._ok) { activity -> logoutViewModel.logoutFromActivity(activity as BaseActivity, false) },
                        null)
            }
            // Blocked less than 15 minutes ago (1000 × 60 × 15 = 900,000 ms). For example, blocked
            // at 1,000,000 and now 1,500,000 gives 500,000 < 900,000, so hello is refreshed and
            // the toast is shown.
            appSettings.helloBlockedSince() > 0L &&
                    currentTime - appSettings.helloBlockedSince() < 1000L * 60 * 15 -> {
                helloDataStore.refreshHello()
                Toast.makeText(this, R.string.err_hello_attempt_failed_due_to_many_attempts, Toast.LENGTH_SHORT).show()
            }
            TatraApp.instance.serverAnnouncement().current() != null -> {
                val announcement = TatraApp.instance.serverAnnouncement().current()
                if (announcement != null) {
                    showMessageDialog(announcement.first, announcement.second,
                            positiveButton = dialogAction(R.string._ok) {

                            }
                    )
                }
            }
        }

        // Only a successful hello rebuilds the content: activation types, background, version
        // status event, version text, buttons and greeting.
        if (helloData is NetworkData.Value) {
            val data = helloData.value as HelloResponse
            // A null list from the server falls back to PID password only, which keeps showLogin
            // on the direct PID path.
            activationTypes = data.activationTypes?.map(ActivationTypeWrap::getActivationType) ?: listOf(ActivationType.PID_PASSWORD)

            binding.backgroundImage.loadImg(
                data.backgroundUrl,
                R.drawable.bg_sign_in
            )
            singletons.eventBus.post(VersionStatusEvent(data.versionStatus,
                    data.versionMessage,
                    data.appStoreLink))

            // Version text is the placeholder, a separator and the version name. Debug builds
            // append the current server config name, then the formatted banking date.
            var head = string(R.string.activity_entrance_placeholder) +
                    strings.E.a(37457) + TatraApp.versionName
            if (isDebugBuild()) {
                head += strings.E.a(37458) + currentServerConfig(this).name
            }

            val banking = string(R.string.banking_date, FormattingUtils.formatDate(data.currentBankingDate))

            binding.versionText.text = head + strings.E.a(37460) + banking
            // Pairing decides the buttons. Paired shows resume and hides guest and not-client.
            // Unpaired shows guest, and shows not-client only when the hello says the feature is
            // available.
            val activated = singletons.session.isPaired()
            binding.continueButton.visible()
            binding.notClientButton.visibleIf(data.isClidAvailable() && !activated)
            binding.guestButton.visibleIf(!activated)
            binding.resumeButton.visibleIf(activated)
            data.greetingText?.let {
                binding.greetingText.setFormattedText(data.greetingText)
            } ?: run {
                // Used only when the server sends no greeting; the default text depends on
                // pairing.
                binding.greetingText.text = htmlString(if (activated) R.string.activity_entrance_default_greeting_auth else R.string.activity_entrance_default_greeting_anon_dnes)
            }
            if (activated) {
                binding.continueButton.text = string(R.string.btn_continue)
            } else {
                // An unpaired device may get its button labels from the server, with btn_continue
                // as the fallback for the continue button.
                binding.continueButton.text = data.activateButton ?: string(R.string.btn_continue)
                binding.notClientButton.text = data.notClientButton
            }

            binding.chatbotButton.setOnClickListener { ChatbotLoaderActivity.start(this, data) }

            // Auto-login is set by the companion start methods, so a launch through them continues
            // into login or Home as soon as a hello value arrives.
            if (singletons.loginState.isAutoLogin()) {
                navigateAfterLogin()
            }
        }

        // Cleared at the end of every update, so the blocked-hello branch fires at most once per
        // stored block timestamp.
        if (appSettings.helloBlockedSince() > 0L)
            appSettings.clearHelloBlockedSince()
    }

    /**
     * Order matters here. The intent is handled only without an active session, and an interrupted
     * login is cancelled before anything else. Then a returning guest goes to Home. After that,
     * startup work runs on first creation, views are wired, and observers are attached before
     * permissionRequestState gets its first value.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        if (!singletons.session.isActive()) {
            handleIntent(this, intent)
        }

        if (singletons.loginState.loginInProgress() != null) {
            singletons.loginService.cancelLogin()
            singletons.helloDataStore.refreshHello()
        }

        // The early return skips all view setup, so this instance is left without listeners or
        // observers.
        if (singletons.appSettings.isGuestMode() && singletons.loginService.isLoggedIn() && singletons.session.isActive()) {
            HomeActivity.launch(this)
            return
        }

        // Runs only on a fresh launch, not when the activity is recreated, so the store is
        // cleared, startup tasks start and the screen is tracked once, with 1 for paired and 0
        // otherwise.
        if (savedInstanceState == null) {
            (application as TatraApp).onEntranceCreated()

            store.clear()
            singletons.startupTasks.start()

            val authState = if (singletons.session.isPaired()) 1 else 0
            analytics.trackScreen(strings.E.a(37470), TBAnalyticsService.params(strings.E.a(37469), "$authState"))
        }

        // Play services availability decides whether any location work can happen in this
        // activity.
        if (isGooglePlayServicesAvailable(this)) {
            locationClient = LocationServices.getFusedLocationProviderClient(this)
        }

        WindowFlagHelper.update(window, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = Color.TRANSPARENT

        var placeholder = getString(R.string.activity_entrance_placeholder) +
                strings.E.a(37471) + TatraApp.versionName

        if (isDebugBuild()) {
            placeholder += strings.E.a(37472)
        }

        binding.versionText.text = placeholder

        binding.coverPull.isEnabled =
            resources.getDimension(R.dimen.min_touch_target_size) / resources.displayMetrics.density >= 80.0f

        // Pulling the cover triggers retryEntrance, which reloads the entrance view model.
        binding.coverPull.setHandler(::retryEntrance)
        debugShowEnvironmentSwitch(binding.environmentButton)

        // Continue uses login mode 0, while resume uses LoginState.resumeMode(); both then go
        // through navigateAfterLogin.
        binding.continueButton.setOnClickListener {
            singletons.loginState.setLoginMode(0)
            navigateAfterLogin()
        }

        binding.helpButton.setOnClickListener {
            PublicWebActivity.start(this, WebActivity.HelpType.INDEX)
        }

        binding.notClientButton.setOnClickListener {
            onboardingStarter.start()
            analytics.trackClick(strings.E.a(51167))
        }

        binding.guestButton.setOnClickListener {
            startGuestSession()
        }

        binding.resumeButton.setOnClickListener {
            singletons.loginState.setLoginMode(LoginState.resumeMode())
            navigateAfterLogin()
            analytics.trackAction(strings.E.a(51156))
        }

        binding.poiButton.setOnClickListener {
            showPoi()
        }

        binding.exchangeRatesButton.setOnClickListener {
            ExchangeRateActivity.start(this)
        }

        binding.menuButton.onClickPopup(R.layout.popup_menu_with_init_layout) {
        }

        applyInsets(binding.environmentButton) { }
        applyInsets(binding.helpButton) { }

        binding.settingsButton.setOnClickListener {
            PublicAppSettingsActivity.start(this)
        }

        binding.retryButton.setOnClickListener {
            helloDataStore.refreshHello()
        }

        // Every emission combining hello and welcome-screen data reaches updateLandingScreen, so
        // either source changing redraws the landing screen.
        singletons.helloDataStore.helloDataLive
            .zipWith(helloScreenViewModel.screensLiveData)
            .observeWith(this) { (helloData, screensData) -> updateLandingScreen(helloData, screensData) }
        // Welcome-screen data is paired with the permission state, so screens loaded early still
        // wait until the permission prompt is answered.
        val screensLiveData: LiveData<Pair<NetworkData<*>, PermissionRequestState?>> = helloScreenViewModel.screensLiveData
            .zipWith(permissionRequestState)
        screensLiveData.observe(this, Observer { (screensData, state) ->
            if (screensData is NetworkData.Value && state == PermissionRequestState.ANSWERED) {
                tryToShowHelloScreens(screensData.value as WelcomeScreens)
            }
        })

        // WAITING only when all five hold: no permission, Play services present, location enabled
        // in settings, fresh entry, and not asked before. For example, an already granted
        // permission gives ANSWERED at once, and screens show as soon as they load.
        permissionRequestState.setValue(if (!hasLocationPermission(this) && isGooglePlayServicesAvailable(this) &&
                singletons.appSettings.isLocationEnabled() && isFreshEntry() &&
                !viewModel.isLocationPermissionRequested())
            PermissionRequestState.WAITING
        else
            PermissionRequestState.ANSWERED)

        // Welcome screens are loaded only on the first fresh run after the app version changed.
        if (isFirstRunAfterUpdate()) {
            helloScreenViewModel.loadHelloScreens(isWelcomeVersionMissing())
        }

        // App link results are consumed as single events: errors are printed only in debug builds,
        // and a returned action is passed to performAction.
        viewModel.appLinkResult().liveData
            .observe(this, object : SingleEventObserver<ProcessAppLinkResponse>() {
                override fun onError(throwable: Throwable) {
                    if (isDebugBuild()) throwable.printStackTrace()
                }

                override fun onValue(response: ProcessAppLinkResponse?) {
                    response?.action?.let { performAction(it) }
                }
            })

        viewModel.simpleAccountInfo()
            .observeWith(this, simpleAccountInfoObserver)

        // The location row appears only when location info is a value and the hello response
        // reports the device as paired; the click handler is set again each time a location value
        // arrives.
        viewModel.locationInfo().combine(helloDataStore.helloDataLive).observeWith(this) { (location, hello) ->
            with(binding.locationLayout) {
                val shouldBeVisible = location.isValue() && hello != null &&
                        (hello.valueOrNull as HelloResponse?)?.isPaired == true
                visibleIf(shouldBeVisible)
                if (location is NetworkData.Value) {
                    with(binding.countryText) {
                        text = (location.value as LocationInfoResponse).countryName
                    }
                    onClick {
                        EntranceInfoActionClickListener(this@EntranceActivity, location).onClick(this)
                    }
                }
            }
        }

        val notificationManager = getSystemService(NotificationManager::class.java)
        showCrashNotification(this, notificationManager)
        landingViewModel.attach(this)
        observeBioLoginEnrollment()

        TatraApp.instance.setEntranceCallback { }
    }

    /**
     * Refreshes hello when the last one is older than 4 minutes (240,000 ms). For example, last
     * 1,000,000 and now 1,300,000 gives 300,000 > 240,000, so it refreshes. A zero time skips this
     * check.
     */
    override fun afterResume() {
        if (singletons.helloDataStore.lastHelloTime() > 0L &&
                System.currentTimeMillis() - singletons.helloDataStore.lastHelloTime() > 1000L * 60 * 4) {
            singletons.helloDataStore.refreshHello()
        }

        // Restarts location updates on every resume of a fresh entry; onPause removes them again.
        if (singletons.appSettings.isLocationEnabled() && isFreshEntry()) {
            startLocationUpdates()
        }

        supportActionBar?.hide()

        clearCache()
        binding.activationCodeLabel.text = string(R.string.debug_enter_activation_code)
        binding.signInDescription.text = string(R.string.activity_entrance_sign_in_description)
        binding.helpLabel.text = string(R.string.debug_need_help)
        binding.consentsLabel.text = string(R.string.activity_entrance_consents_text)
        binding.poiLabel.text = string(R.string.poi_push)
        binding.initialLayoutLabel.text = string(R.string.debug_change_initial_layout)
    }

    /**
     * The environment switch shows only in debug builds, with the debugOptionsAllowed resource
     * true and the test-environment toggle off.
     */
    fun debugShowEnvironmentSwitch(view: View) {
        val isDebugOptionsVisible = isDebugBuild() &&
                resources.getBoolean(R.bool.debugOptionsAllowed) && !FeatureToggles.ENABLE_TEST_ENVIRONMENT

        view.visibleIf(isDebugOptionsVisible)

        if (isDebugOptionsVisible) {
            view.onClickPopup(R.layout.popup_menu_with_environment_layout) {
            }
        }
    }

    override fun onLoginAction(action: LoginAction?) {
        handleLoginAction(this, action)
    }

    /**
     * Does nothing unless the store holds an initiated clid; otherwise onboarding opens with that
     * clid placed in its intent.
     */
    fun resumeClid() {
        store.initiatedClid()?.let { initiated ->
            onboardingStarter.start {
                OnboardingPreloginActivity.putClid(this, initiated)
            }
        }
    }

    /**
     * Returns the position fixed at construction rather than rereading the pairing state.
     */
    override val dortevikPosition: DortevikPosition get() {
        return entryDortevikPosition
    }

    /**
     * The PID, which may be null, is placed in the welcome screens intent; their result goes
     * through handleLoginResult.
     */
    fun startWelcomeScreens(pid: String?) {
        helloScreenStarter.start {
            HelloScreenActivity.putPid(this, pid)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        WindowFlagHelper.update(window, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = -0x1000000
    }

    /**
     * Delivered on the main thread; each ping error triggers a hello refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PingError) {
        helloDataStore.refreshHello()
    }

    companion object {

        /**
         * Every start method adds CLEAR_TOP and NEW_TASK. NEW_TASK lets non-activity contexts
         * start it, and CLEAR_TOP removes activities above an existing entrance instance.
         */
        fun start(context: Context) {
            defaultAnimation.also {
                context.startActivity(Intent(context, EntranceActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                    putAnimationExtra(it)
                })
            }
        }

        /**
         * The login action travels as an intent extra, so isFreshEntry is false for this launch
         * and location work is skipped.
         */
        fun startWithAction(context: Context, action: GenericLoginAction?) {
            defaultAnimation.also {
                context.startActivity(Intent(context, EntranceActivity::class.java).apply {
                    putExtra(strings.E.a(51220), action)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                    putAnimationExtra(it)
                })
            }
        }

        /**
         * loginState is changed before startActivity, so the auto-login flag and login are already
         * set when updateLandingScreen reads them.
         */
        fun startWithLogin(context: Context, login: Login) {
            defaultAnimation.also {
                context.startActivity(Intent(context, EntranceActivity::class.java).apply {
                    TatraApp.singletons.loginState.run {
                        setAutoLogin(true)
                        setLogin(login)
                    }

                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                    putAnimationExtra(it)
                })
            }
        }

        fun startAfterLogout(context: Context) {
            defaultAnimation.also {
                context.startActivity(Intent(context, EntranceActivity::class.java).apply {
                    TatraApp.singletons.loginState.run {
                        setAutoLogin(true)
                        clear()
                    }

                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                    putAnimationExtra(it)
                })
            }
        }

        /**
         * Sets the reset flag in addition to auto-login before clearing the rest of the login
         * state.
         */
        fun startWithReset(context: Context) {
            defaultAnimation.also {
                context.startActivity(Intent(context, EntranceActivity::class.java).apply {
                    TatraApp.singletons.loginState.run {
                        setReset(true)
                        setAutoLogin(true)
                        clear()
                    }

                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                    putAnimationExtra(it)
                })
            }
        }

        @JvmStatic
        fun startNewSession(context: Context) {
            defaultAnimation.also {
                context.startActivity(Intent(context, EntranceActivity::class.java).apply {
                    TatraApp.singletons.loginState.run {
                        setAutoLogin(true)
                        clear()
                    }
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                    putAnimationExtra(it)
                })
            }
        }
    }

    /**
     * Removing updates here stops any location request from outliving the foreground; afterResume
     * starts them again.
     */
    override fun onPause() {
        super.onPause()
        locationClient?.removeLocationUpdates(locationCallback)
    }

    /**
     * For request 103 the state becomes ANSWERED whatever the outcome, so welcome screens go ahead
     * even after a denial. Any single granted permission counts, and restarts location updates.
     * For example, coarse granted with fine denied still starts them.
     */
    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        if (requestCode == 103) {
            permissionRequestState.setValue(PermissionRequestState.ANSWERED)

            val isGranted = grantResults.any { it == PERMISSION_GRANTED }

            analytics.trackEvent(strings.E.a(37495), TBAnalyticsService.params(
                strings.E.a(37494), if (isGranted) strings.E.a(37492) else strings.E.a(37493)
            ))

            if (isGranted) {
                startLocationUpdates()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

}

// Reads a serializable extra with the typed API on Android 13 and newer.
@Suppress("DEPRECATION")
private inline fun <reified T : Serializable> Intent.serializableExtra(key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getSerializableExtra(key, T::class.java) else getSerializableExtra(key) as? T
