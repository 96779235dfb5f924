package sk.tb.ib.tatraandroid.activity.base

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.activity.compose.setContent
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sk.tb.ib.tatraandroid.DortevikPosition
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.atm.map.AtmMapActivity
import sk.tb.ib.tatraandroid.event.session.LogOutEvent
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.ApiErrorTranslator
import sk.tb.ib.tatraandroid.fragment.dialog.ErrorDialogFragment
import sk.tb.ib.tatraandroid.activity.base.security.NonSecureActivitySessionChecker
import sk.tb.ib.tatraandroid.activity.base.security.SecureActivitySessionChecker
import sk.tb.ib.tatraandroid.activity.base.security.SecureComponent
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.State
import sk.tb.ib.tatraandroid.common.showDialog
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.mobapp.types.InitResult
import sk.tb.mobapp.types.Warnings
import sk.tb.ib.tatraandroid.common.animationFromIntent
import sk.tb.ib.tatraandroid.common.overrideEnterTransition
import sk.tb.ib.tatraandroid.common.overrideExitTransition
import sk.tb.ib.tatraandroid.common.delegate.viewModel
import sk.tb.ib.tatraandroid.datastore.AppDataStore
import sk.tb.ib.tatraandroid.fragment.ProjectBaseFragment
import sk.tb.ib.tatraandroid.genericforms.GenericFormFragment
import sk.tb.ib.tatraandroid.genericforms.GenericFormHelper
import sk.tb.ib.tatraandroid.home.HomeActivity
import sk.tb.ib.tatraandroid.genericforms.GenericFormViewModel
import sk.tb.ib.tatraandroid.injection.Singletons
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.mobapp.common.extensions.currentFragment
import sk.tb.mobapp.login.types.LoginAction
import sk.tb.mobapp.types.forms.actions.Action
import sk.tb.mobapp.types.ValidationError

/**
 * The base of the app's screens. It checks the session on create and resume (a secure screen
 * needs a logged-in user), sets the content from getBinding() or onCreatePane(), and then calls
 * the subclass's afterCreate and afterResume. Every screen hosts the generic forms' actions
 * (performAction) through its GenericFormHelper, which reaches the screen while it is resumed.
 */
abstract class BaseActivity : AppCompatActivity(), GenericFormHelper.GenericFormHelperListener {

    /**
     * True for the screens that need a logged-in session.
     */
    open val isSecure: Boolean
        get() = false

    /**
     * The position reported to the behaviour-biometrics SDK while this screen is shown.
     */
    open val dortevikPosition: DortevikPosition?
        get() = null

    // Read as properties and, in other screens, as getX(): the functions keep the getX names.
    val singletons: Singletons
        @JvmName("singletons") get() = TatraApp.singletons()

    val analytics: TBAnalyticsService
        @JvmName("analytics") get() = singletons.analyticsService()

    val store: AppDataStore
        @JvmName("store") get() = singletons.appDataStore()

    fun getSingletons(): Singletons = singletons

    fun getAnalytics(): TBAnalyticsService = analytics

    fun getStore(): AppDataStore = store

    private val genericFormViewModel by legacyVM(GenericFormViewModel::class.java) {
        GenericFormViewModel(singletons.api, singletons.dataStoreHelper())
    }
    private val formHelper by lazy(LazyThreadSafetyMode.NONE) {
        GenericFormHelper(genericFormViewModel, singletons.eventBus, store, analytics)
    }

    private lateinit var sessionChecker: SecureComponent
    private var sessionValid = false
    private var progressDialog: ProgressDialog? = null

    /**
     * The screen's layout; a screen without one gives onCreatePane() or sets its content itself.
     */
    open fun getBinding(): ViewBinding? = null

    /**
     * The fragment that fills a screen without a binding.
     */
    open fun onCreatePane(): Fragment? = null

    open fun afterCreate(savedInstanceState: Bundle?) {}

    open fun afterResume() {}

    open fun onLoginAction(action: LoginAction?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overrideEnterTransition(animationFromIntent(intent))
        sessionChecker = if (isSecure) SecureActivitySessionChecker(this) else NonSecureActivitySessionChecker(this)
        EventBus.getDefault().register(sessionChecker)
        EventBus.getDefault().register(this)
        if (isSecure) {
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }
        sessionValid = sessionChecker.onCreate() == SecureComponent.Status.CONTINUE
        if (!sessionValid) return
        val binding = getBinding()
        if (binding != null) {
            setContentView(binding.root)
        } else {
            val pane = onCreatePane()
            if (pane != null && savedInstanceState == null) {
                supportFragmentManager.beginTransaction().replace(android.R.id.content, pane).commitNow()
            }
        }
        afterCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        if (!sessionValid) return
        if (sessionChecker.onResume() != SecureComponent.Status.CONTINUE) return
        dortevikPosition?.let { setDortevikPosition(it) }
        formHelper.bindContext(this)
        afterResume()
    }

    override fun onPause() {
        // The application context is no form listener: the form's results wait for the next resume.
        formHelper.bindContext(applicationContext)
        super.onPause()
    }

    override fun getGenericFormHelper(): GenericFormHelper = formHelper

    /**
     * On a form screen the action carries the form's values (a SubmitForm sends them).
     */
    override fun performAction(action: Action) {
        val form = currentFragment as? GenericFormFragment
        if (form != null) {
            formHelper.performActionWithControls(action, form.formControls)
        } else {
            formHelper.performAction2(action)
        }
    }

    override fun performActionForResult(action: Action, requestCode: Int) {
        formHelper.performActionForResult2(action, requestCode)
    }

    override fun onProcessing() {
        showProgress()
    }

    override fun onFinished(userInterface: List<ValidationError>?) {
        hideProgress()
    }

    override fun onAuthorized() {}

    override fun onAuthorizeFailed() {}

    /**
     * false closes the screen with the system's animation instead of the one its intent names.
     */
    var useCustomTransitions = true

    override fun finish() {
        super.finish()
        if (useCustomTransitions) overrideExitTransition(animationFromIntent(intent))
    }

    /**
     * The shown fragment gets the back press first.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val fragment = currentFragment
        if (fragment is ProjectBaseFragment && fragment.onBackPressed(false)) return
        super.onBackPressed()
    }

    override fun onDestroy() {
        if (::sessionChecker.isInitialized) EventBus.getDefault().unregister(sessionChecker)
        EventBus.getDefault().unregister(this)
        hideProgress()
        super.onDestroy()
    }

    /**
     * Screens hear the app's events (their @Subscribe methods) while they exist. A logout hides the
     * progress; the session checker ends a screen that needs the session.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEvent(event: LogOutEvent?) {
        hideProgress()
    }

    /**
     * The bank's ATMs and branches on the map.
     */
    fun showPoi() {
        AtmMapActivity.start(this)
    }

    fun setDortevikPosition(position: DortevikPosition?) {
        TatraApp.instance.dortevik.setPosition(position)
    }

    /**
     * Sets a Compose content as the screen.
     */
    fun showContent(content: @Composable () -> Unit) {
        setContent(content = content)
    }

    fun setupToolbar(@StringRes titleRes: Int, onBack: (() -> Unit)? = null): Toolbar =
        setupToolbar(getString(titleRes), onBack)

    /**
     * Makes the layout's toolbar the action bar with the title; onBack, if given, is the
     * navigation button's action.
     */
    fun setupToolbar(title: String?, onBack: (() -> Unit)? = null): Toolbar {
        val toolbar = requireViewById<Toolbar>(R.id.toolbarTop)
        setSupportActionBar(toolbar)
        setActionbarTitle(title)
        if (onBack != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            toolbar.setNavigationOnClickListener { onBack() }
        }
        return toolbar
    }

    fun setActionbarTitle(title: String?) {
        supportActionBar?.title = title
    }

    /**
     * Shows the progress dialog while the data loads and hides it otherwise.
     */
    fun showProgressFor(data: NetworkData<*>?) {
        if (data is NetworkData.Loading) showProgress() else hideProgress()
    }

    /**
     * Shows the progress dialog while the operation runs and hides it otherwise.
     */
    fun showProgressFor(state: State<*>?) {
        if (state is State.Loading) showProgress() else hideProgress()
    }

    /**
     * Shows the warnings that the init result asks to confirm in a dialog whose positive button
     * comes back to onPositiveButtonClicked with requestKey; false when there is none to confirm.
     */
    fun handledWarnings(result: InitResult?, requestKey: Int): Boolean {
        val warnings = (result as? Warnings)?.warnings
        if (warnings.isNullOrEmpty()) return false
        showDialog(
            requestKey,
            getString(R.string.dialog_title_warning),
            FormattingUtils.formatValidationErrors(warnings),
            getString(R.string.label_continue),
            getString(R.string.label_cancel)
        )
        return true
    }

    fun showProgress(@StringRes message: Int = R.string.common_loading) {
        if (isFinishing) return
        val dialog = progressDialog ?: ProgressDialog(this).also {
            it.setCancelable(false)
            progressDialog = it
        }
        dialog.setMessage(getString(message))
        if (!dialog.isShowing) dialog.show()
    }

    fun hideProgress() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    /**
     * Observes the data while this screen lives: a value goes to onSuccess, a failure to onError,
     * the loading state to onLoading.
     */
    fun <T> subscribe(liveData: LiveData<out NetworkData<T>>, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit, onLoading: () -> Unit = {}) {
        liveData.observe(this) {
            when (it) {
                is NetworkData.Value -> onSuccess(it.value)
                is NetworkData.Failure -> onError(it.throwable)
                is NetworkData.Loading -> onLoading()
                else -> Unit
            }
        }
    }

    fun showKeyboard(view: View) {
        view.requestFocus()
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideKeyboard() {
        val view = currentFocus ?: window.decorView
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Observes the data while this screen lives: the progress shows while it loads, a value goes
     * to onValue, and a failure shows the error dialog with the translated error.
     */
    fun <T> subscribeShowingErrorDialog(liveData: LiveData<out NetworkData<T>>, onValue: (T) -> Unit) {
        liveData.observe(this) {
            showProgressFor(it)
            when (it) {
                is NetworkData.Value -> onValue(it.value)
                is NetworkData.Failure -> ErrorDialogFragment.show(this, supportFragmentManager,
                    ApiErrorTranslator.translate(it.throwable, this), null, it.throwable)
                else -> Unit
            }
        }
    }

    /**
     * Hands the text (a link) to another app that the user picks.
     */
    fun shareText(text: String?) = share(text, null, null)

    /**
     * Hands the text to another app that the user picks, the chooser under the title and the
     * message under the subject.
     */
    fun share(text: String?, title: String?, subject: String?) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        subject?.let { send.putExtra(Intent.EXTRA_SUBJECT, it) }
        startActivity(Intent.createChooser(send, title))
    }

    /**
     * Home takes over the task; what is pending in the login state is handled there.
     */
    fun resetAppToHomeScreen() {
        HomeActivity.launch(this)
        finish()
    }

    /**
     * The focused input gives up its focus and the keyboard hides.
     */
    fun clearFocusAndKeyboard() {
        currentFocus?.clearFocus()
        hideKeyboard()
    }

    /**
     * A view model kept in this screen's store, made by create when first read.
     */
    fun <VM : ViewModel> legacyVM(viewModelClass: Class<VM>, create: () -> VM): Lazy<VM> =
        lazy(LazyThreadSafetyMode.NONE) { viewModel(viewModelClass, create) }

    /**
     * Reports the id and message of an error that the server answered, which a screen showed.
     */
    fun sendErrorCode(errorId: String?, message: String?) {
        analytics.trackError(errorId, TBAnalyticsService.params(ERROR_MESSAGE, message))
    }

    /**
     * A generic-form screen that closes releases the navigation context it set in the store.
     */
    fun releaseNavigationContext(context: String?) {
        store.releaseNavigationContext(context)
    }

    /**
     * Opens the screen that a push's launch bundle names (see landing's routeLaunchBundle).
     */
    fun routeLaunchBundle(launchBundle: Bundle?, isEnd: Boolean) {
        sk.tb.ib.tatraandroid.landing.routeLaunchBundle(this, launchBundle, isEnd)
    }

    private companion object {
        const val ERROR_MESSAGE = "message"
    }
}
