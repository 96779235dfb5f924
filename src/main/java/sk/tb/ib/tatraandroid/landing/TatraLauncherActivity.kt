package sk.tb.ib.tatraandroid.landing

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkResult
import com.ralderel.sdk.core.application.RalderelApplicationHelper
import java.util.Date
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.activity.MessageDetailActivity
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.activity.base.security.SecureComponent
import sk.tb.ib.tatraandroid.cards.credit_card.movements.CreditCardMovementListActivity
import sk.tb.ib.tatraandroid.cards.detail_single_multi.CardDetailLocation
import sk.tb.ib.tatraandroid.cards.detail_single_multi.CardsActivity
import sk.tb.ib.tatraandroid.cards.detail_single_multi.CardsFragment
import sk.tb.ib.tatraandroid.cards.list.CardListActivity
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.bindNetworkState
import sk.tb.ib.tatraandroid.common.defaultAnimation
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.isFailure
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.common.setupAppsflyer
import sk.tb.ib.tatraandroid.databinding.ActivityTatraLauncherBinding
import sk.tb.ib.tatraandroid.docbox.detail.DocboxDetailActivity
import sk.tb.ib.tatraandroid.home.HomeActivity
import sk.tb.ib.tatraandroid.livedata.merge
import sk.tb.ib.tatraandroid.livedata.observe
import sk.tb.ib.tatraandroid.movements.account_movements.AccountMovementDetailActivity
import sk.tb.ib.tatraandroid.payment.authorization.PaymentAuthorizationActivity
import sk.tb.ib.tatraandroid.private_banking.DsaID
import sk.tb.ib.tatraandroid.private_banking.DsaPrivateDetailActivity
import sk.tb.ib.tatraandroid.push.PushNotificationLogger
import sk.tb.ib.tatraandroid.ralderel.RalderelActivity
import sk.tb.ib.tatraandroid.ralderel.RalderelManager
import sk.tb.ib.tatraandroid.session.LogoutReason
import sk.tb.ib.tatraandroid.temp.HelloRequestHistoryService
import sk.tb.ib.tatraandroid.utils.LoginState
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.login.types.GenericLoginAction
import sk.tb.mobapp.notification.types.NotificationTrackPushEvent
import sk.tb.mobapp.token.types.DeepLinkResponse
import sk.tb.mobapp.token.types.DeepLinkSource
import sk.tb.mobapp.types.common.movements.TBAccountId
import sk.tb.mobapp.types.forms.actions.Login
import sk.tb.mobapp.types.forms.actions.ShowWelcomeScreens
import strings.E
import sk.tb.ib.tatraandroid.injection.helloDataStore

fun isLaunchRequest(intent: Intent): Boolean {
    val bundle = intent.getBundleExtra(LoginState.launchBundleKey)
    // Only type 9 counts as a launch request. A missing type reads as 0 and yields false.
    if (bundle != null && bundle.getInt(LoginState.launchTypeKey) == 9)
        return true

    return false
}

// Opens the screen selected by the launch type stored in the bundle.
fun routeLaunchBundle(activity: BaseActivity, launchBundle: Bundle?, isEnd: Boolean) {
    // A null bundle is ignored.
    if (launchBundle == null) {
        return
    }

    val field = LoginState.launchTypeKey
    // Types with no branch here, including 0 and 9, open nothing.
    when (launchBundle.getInt(field)) {
        1 -> MessageDetailActivity.start(activity,
            launchBundle.getLong(MessageDetailActivity.messageIdKey), null)
        2 -> DocboxDetailActivity.start(activity,
            launchBundle.getLong(E.a(59797)),
            launchBundle.getLong(E.a(59798)), null)
        3 -> DocboxDetailActivity.startById(activity,
            launchBundle.getString(E.a(59796)))
        4 -> DsaPrivateDetailActivity.start(activity,
            DsaID(launchBundle.getString(E.a(59795))!!), !isEnd)
        5 -> AccountMovementDetailActivity.start(
            activity,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                launchBundle.getSerializable(E.a(59792), TBAccountId::class.java)
            } else {
                launchBundle.getSerializable(E.a(59792)) as? TBAccountId
            },
            launchBundle.getLong(E.a(59793)),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                launchBundle.getSerializable(E.a(59794), Date::class.java)
            } else {
                launchBundle.getSerializable(E.a(59794)) as? Date
            },
            TatraApp.instance.dataStore.movementSettings
        )
        6 -> CardListActivity.start(activity)
        7 -> {
            // Cards are invalidated before the detail screen opens so that it loads fresh card
            // data.
            activity.store.invalidateCards()
            CardsActivity.start(activity,
                CardsFragment.ShowAs.SingleCard(
                    launchBundle.getLong(E.a(59790)),
                    CardDetailLocation.PUSH))
        }
        // Types 7 and 8 read the card id from the same key. getLong returns 0 when the key is
        // absent.
        8 -> CreditCardMovementListActivity.start(activity,
            launchBundle.getLong(E.a(59790)))

        10 -> {
            PaymentAuthorizationActivity.start(activity,
                launchBundle.getString(E.a(59791)))
        }
    }
}

/**
 * Launcher that routes an incoming intent (push tap, chat notification, deep link or plain launch)
 * to the right screen and then finishes itself.
 */
class TatraLauncherActivity : AppCompatActivity() {

    private lateinit var binding: ActivityTatraLauncherBinding

    private val viewModelDelegate = ViewModelDelegate(TatraLauncherViewModel::class) {
        // The logged-in flag is read once, when the view model is first created.
        TatraLauncherViewModel(
            TatraApp.singletons().apiServices().deepLinkService(),
            TatraApp.singletons().sessionManager().isLoggedIn()
        )
    }
    private val viewModel: TatraLauncherViewModel by viewModelDelegate

    /**
     * RESOLVED means a handler has started an async deep-link load and the launcher must stay open
     * until it navigates; CONTINUE lets routing fall through.
     */
    enum class LoginRequestResult {
        RESOLVED, CONTINUE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every early return here calls finish() before the binding is inflated. Android then
        // skips onResume, so the lateinit binding is never read on these paths.
        if (intent?.action == E.a(21764)) {
            RalderelApplicationHelper.onNewIntent(intent?.extras)
            if (SecureComponent.isSecureActivity(TatraApp.instance().currentActivity())) {
                if (TatraApp.instance().currentActivity() !is RalderelActivity) {
                    RalderelManager.openChat()
                }
            } else {
                EntranceActivity.startWithReset(this)
            }
            finish()
            return
        } else if (isLauncherRelaunch()) {
            finish()
            return
        }

        binding = ActivityTatraLauncherBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
    }

    override fun onResume() {
        super.onResume()
        // The session is refreshed before routing, because the routing branches below read session
        // state.
        TatraApp.singletons().sessionManager().refreshSession()
        if (intent?.action == E.a(21767)) {
            handlePushIntent()
        } else if (shouldInitAppsflyer()) {
            initAppsflyer()
        } else {
            routeIntent(intent)
        }
        // commit() writes the flag synchronously, so it is stored before the launcher finishes.
        getPrefs().edit().putBoolean(E.a(21743), false).commit()
    }

    private fun getPrefs() = getSharedPreferences(E.a(21731), MODE_PRIVATE)

    private fun shouldInitAppsflyer() = intent?.data == null && !hasCustomAction() && isFirstRun()

    private fun isFirstRun() = getPrefs().getBoolean(E.a(21743), true)

    private fun hasCustomAction() = intent?.action?.contains(getString(R.string.deep_domain)) == true

    private fun initAppsflyer() {
        val appsflyer = AppsFlyerLib.getInstance()
        // The deep-link callback is subscribed before performOnDeepLinking, so a result delivered
        // during that call is not missed.
        appsflyer.subscribeForDeepLink { handleAppsflyerResult(it) }

        setupAppsflyer(appsflyer, this)
        appsflyer.performOnDeepLinking(intent, this)

        observe(merge(TatraApp.singletons().helloDataStore.hello(), viewModel.deferredDeepLink()), this) {
            // it.first comes from the hello request and it.second from the deferred deep link.
            // Navigation waits until both have values, a failure in either falls back to the
            // entrance screen, and loading states do nothing.
            val deepLinkData = it.first
            val flyerData = it.second
            if (deepLinkData is NetworkData.Value && flyerData is NetworkData.Value) {
                TatraApp.singletons().appSettingsService().setAnalyticsCookie(flyerData.data.analyticsCookie)
                TatraApp.singletons().loginState().setDeepLinkToken(flyerData.data.deepLinkToken)
                TatraApp.singletons().loginState().setLoginIntent(flyerData.data.loginIntent)
                val action = ShowWelcomeScreens()
                action.tag = flyerData.data.welcomeScreensTag
                EntranceActivity.startWithAction(this, GenericLoginAction(action))
            } else if (deepLinkData is NetworkData.Failure || flyerData is NetworkData.Failure) {
                EntranceActivity.start(this)
            }
        }
    }

    private fun handleAppsflyerResult(result: DeepLinkResult) {
        val deepLink = result.deepLink
        val linkHash = deepLink?.getStringValue(E.a(21733))
        val flyerId = deepLink?.getStringValue(E.a(21734))
        val deepToken = deepLink?.getStringValue(E.a(21735))

        // Only the flyer id is required; the link hash and the deep token may be null.
        if (flyerId != null) {
            viewModel.loadDeferredDeepLink(linkHash, flyerId, deepToken)
        } else {
            EntranceActivity.start(this)
        }
    }

    private fun handlePushIntent() {
        val app = TatraApp.instance()
        val state = TatraApp.singletons().loginState()
        val mIntent = intent
        if (isLaunchRequest(mIntent)) {
            val analyticsToken = mIntent.getBundleExtra(LoginState.launchBundleKey())!!
                .getString(E.a(21737))
            state.setLinkHash(analyticsToken)
            // The token is opened only when no other action is pending, or when the pending action
            // is a generic login action.
            if (state.pendingAction() == null || state.pendingAction() is GenericLoginAction) {
                openWithToken(analyticsToken, DeepLinkSource.PUSH)
            }
        } else {
            // A secure screen is in front. If the session has expired, it logs out and flags the
            // deep link so the stored bundle is handled after login. Otherwise that screen routes
            // the bundle at once, and the bundle is then cleared.
            if (SecureComponent.isSecureActivity(app.currentActivity())) {
                val activity = app.currentActivity() as BaseActivity
                state.setLaunchBundle(mIntent.getBundleExtra(LoginState.launchBundleKey()))
                if (TatraApp.singletons().sessionManager().isSessionExpired()) {
                    TatraApp.singletons().sessionManager().logout(LogoutReason.Manual)
                    TatraApp.singletons().loginState().setFromDeepLink(true)
                } else {
                    activity.routeLaunchBundle(activity.singletons.loginState().launchBundle(), false)
                    activity.singletons.loginState().setLaunchBundle(null)
                }
                finish()
            } else {
                state.setLaunchBundle(mIntent.getBundleExtra(LoginState.launchBundleKey()))
                val analyticsToken = state.launchBundle()?.getString(E.a(21739))
                state.setPushTokenPresent(analyticsToken != null)
                if (state.pendingAction() == null || state.pendingAction() is GenericLoginAction ||
                    TatraApp.singletons().deviceConfig().requiresEntrance()
                ) {
                    EntranceActivity.startAfterLogout(this)
                }
                finish()
            }
        }

        PushNotificationLogger.logPushNotification(
                intent?.getStringExtra(E.a(21740)),
                NotificationTrackPushEvent.TAP
            )

        logLoginSource()
    }

    private fun logLoginSource() {
        // The value is null when there is no launch bundle, and getInt returns 0 when the key is
        // missing. Codes 9, 0 and any unlisted value log nothing.
        val int = TatraApp.singletons().loginState().launchBundle()?.getInt(LoginState.sourceTypeKey())
        val text = when (int) {
            1 -> E.a(21746)
            2 -> E.a(21747)
            3 -> E.a(21748)
            4 -> E.a(21749)
            5 -> E.a(21750)
            6 -> E.a(21751)
            7 -> E.a(21752)
            8 -> E.a(21753)
            10 -> E.a(21754)
            else -> null
        }

        text?.let { HelloRequestHistoryService.addNotification(it) }
    }

    private fun isLaunchedFromHistory(mIntent: Intent): Boolean {
        val flags = mIntent.flags
        // Checks the bit mask, so the other flags on the intent do not affect the result.
        return flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY == Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY
    }

    private fun isLauncherRelaunch() = !isTaskRoot && intent.hasCategory(E.a(21744))
            && intent.action == E.a(21745)

    // Every handler runs; the fourth one only has side effects.
    private fun handleIntents(mIntent: Intent?) = arrayOf(
        handleUrlIntent(mIntent),
        handleDataHostIntent(mIntent),
        handleLoginUrl(mIntent),
        handleUrlParams(mIntent)
    )

    /**
     * Each handler first clears the login-state field it owns, so a value from an earlier intent
     * never carries over.
     */
    private fun handleUrlIntent(mIntent: Intent?): LoginRequestResult {
        TatraApp.singletons().loginState().setLinkHash(null)
        if (mIntent?.scheme != null && mIntent.data?.host == getString(R.string.deep_host)) {
            mIntent.data?.let {
                if (it.toString().contains(string(R.string.deep_path))) {
                    // The token is everything after the first occurrence of deep_path. For
                    // example, "…/<deep_path>abc" gives "abc".
                    val res = mIntent.data.toString().substringAfter(string(R.string.deep_path))
                    openWithToken(res, DeepLinkSource.URL)
                    HelloRequestHistoryService.addDeeplink(E.a(21762))
                    return LoginRequestResult.RESOLVED
                }
            }
        }
        return LoginRequestResult.CONTINUE
    }

    private fun handleDataHostIntent(mIntent: Intent?): LoginRequestResult {
        TatraApp.singletons().loginState().setDeepLinkUrl(null)
        if (mIntent != null && mIntent.scheme != null && mIntent.data != null) {
            if (mIntent.data?.host == getString(R.string.url_deep_host)) {
                val deepLink = mIntent.data.toString()
                TatraApp.singletons().loginState().setFromDeepLink(true)
                TatraApp.singletons().loginState().setDeepLinkUrl(deepLink)
                HelloRequestHistoryService.addDeeplink(E.a(21761))
            }
        }
        return LoginRequestResult.CONTINUE
    }

    private fun handleLoginUrl(mIntent: Intent?): LoginRequestResult {
        TatraApp.singletons().loginState().setLoginUrlParam(null)
        if (mIntent != null && mIntent.data != null) {
            if (mIntent.data.toString().contains(string(R.string.login_url_path))) {
                val url = mIntent.data.toString()
                // The path is used as a regular expression. Trailing empty pieces are dropped, so
                // a URL that ends right at the path gives one part and takes the fallback branch.
                val parts = url
                    .split(getString(R.string.login_url_path).toRegex())
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                val state = TatraApp.singletons().loginState()
                state.setFromDeepLink(true)
                // parts[1] is used only when it differs from the saved login name; otherwise the
                // fallback value is stored.
                if (parts.size > 1 && TatraApp.singletons().appSettingsService().savedLoginName() != parts[1]) {
                    state.setLoginUrlParam(parts[1])
                } else {
                    state.setLoginUrlParam(E.a(21759))
                }
                HelloRequestHistoryService.addDeeplink(E.a(21760))
            }
        }
        return LoginRequestResult.CONTINUE
    }

    /**
     * This handler returns Unit, so it can never resolve routing on its own.
     */
    private fun handleUrlParams(mIntent: Intent?) {
        TatraApp.singletons().loginState().setActionParam(null)
        // An intent relaunched from recents is skipped, so an old action parameter is not applied
        // again.
        if (hasCustomAction() && mIntent != null && !isLaunchedFromHistory(mIntent)) {
            val entries = mIntent.action!!
                .split(getString(R.string.deep_domain).toRegex())
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()
            if (entries.size > 1) {
                TatraApp.singletons().loginState().setFromDeepLink(true)
                TatraApp.singletons().loginState().setActionParam(entries[1])
            }
            HelloRequestHistoryService.addDeeplink(E.a(21756))
        }
    }

    private fun openWithToken(token: String?, deepLinkSource: DeepLinkSource) {
        // A null or empty token skips the deep-link load and goes straight to the entrance screen.
        if (!token.isNullOrEmpty()) {
            subscribeToLoadAction(token, deepLinkSource)
        } else {
            EntranceActivity.start(this)
        }
    }

    private fun subscribeToLoadAction(linkHash: String, deepLinkSource: DeepLinkSource) {
        var singlePhaseLogin = false
        // These are captured by both observers, so a retry after a deep-link failure reuses the
        // values from the last successful hello.
        var deviceId = E.a(21730)

        observe(TatraApp.singletons().helloDataStore.hello(), this) {
            binding.loadingErrorBinding.bindNetworkState(it) {
                TatraApp.singletons().helloDataStore.reloadHello()
            }
            if (it is NetworkData.Value) {
                singlePhaseLogin = it.data.isPaired
                deviceId = it.data.deviceId
                TatraApp.singletons().loginState().setDeepLinkToken(linkHash)
                // Every successful hello emission starts a new deep-link load, including one after
                // reloadHello.
                viewModel.loadDeepLink(linkHash, deepLinkSource, singlePhaseLogin, deviceId)
            }
        }
        observe(viewModel.deepLinkAction(), this) {
            binding.loadingErrorBinding.bindNetworkState(it) {
                viewModel.loadDeepLink(linkHash, deepLinkSource, singlePhaseLogin, deviceId)
            }
            // The close button in the toolbar is shown only while the load has failed.
            binding.toolbarBinding.root.visibleIf(it.isFailure)
            if (it is NetworkData.Value) {
                navigateFromDeepLink(it.value)
            } else if (it is NetworkData.Failure) {
                TatraApp.singletons().userPreferences().setDeepLinkPending(false)
            }
        }
    }

    private fun navigateFromDeepLink(deepLinkResponse: DeepLinkResponse) {
        TatraApp.singletons().appSettingsService().setAnalyticsCookie(deepLinkResponse.analyticsCookie)
        TatraApp.singletons().loginState().setLoginIntent(deepLinkResponse.loginIntent)
        // A logged-in user goes straight to home with the action. Otherwise a Login action opens
        // the login screen, and any other action is wrapped for the entrance flow.
        if (TatraApp.singletons().sessionManager().isLoggedIn()) {
            TatraApp.singletons().userPreferences().setDeepLinkPending(false)
            HomeActivity.start(this, GenericLoginAction(deepLinkResponse.action))
        } else if (deepLinkResponse.action is Login) {
            EntranceActivity.startWithLogin(this, deepLinkResponse.action as Login)
        } else {
            EntranceActivity.startWithAction(this, GenericLoginAction(deepLinkResponse.action))
        }

        finish()
    }

    private fun routeIntent(mIntent: Intent?) {
        val hasUrlHandled = handleIntents(mIntent)
            .any { it == LoginRequestResult.RESOLVED }
        // A resolved handler has started a load. navigateFromDeepLink will finish the launcher
        // later, so it must not finish here.
        if (hasUrlHandled) return

        if (TatraApp.singletons().sessionManager().hasSession) {
            HomeActivity.start(this)
        } else {
            EntranceActivity.start(this)
        }

        finish()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbarBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close)
        binding.toolbarBinding.toolbar.setNavigationOnClickListener { finish() }
    }

    companion object {
        fun start(context: Context, uri: Uri?) {
            val animation = defaultAnimation
            val intent = Intent(context, TatraLauncherActivity::class.java).apply {
                data = uri
                // NEW_TASK allows starting from a non-activity context. CLEAR_TOP removes any
                // activities above an existing launcher in the task.
                addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                            or Intent.FLAG_ACTIVITY_CLEAR_TOP
                )
                putAnimationExtra(animation)
            }
            context.startActivity(intent)
        }
    }
}
