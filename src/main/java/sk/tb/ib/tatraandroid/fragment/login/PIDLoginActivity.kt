/*
 * Runs the PID and password login screen: it hands both fields to PIDLoginViewModel.verifyPassword
 * and reacts to the verifyPasswordData stream it observes. A success carrying a challenge is
 * returned to the caller as an Intent extra with RESULT_OK, and the screen finishes. Failures open
 * error or info dialogs. A forced password change opens a dialog tagged with REQUEST_KEY, whose
 * positive button comes back through onPositiveButtonClicked and starts ResetPasswordActivity. A
 * second observer shows or hides the activation hint from the activation data and the
 * keyboard-visibility flag, which HideEventConsumer writes into the view model.
 */
package sk.tb.ib.tatraandroid.fragment.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import com.avast.android.dialogs.core.IPositiveButtonDialogListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sk.tb.ib.tatraandroid.FeatureToggles
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.api.ApiErrorTranslator
import sk.tb.ib.tatraandroid.api.service.isTestApi
import sk.tb.ib.tatraandroid.common.Flavor
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.setupActivity
import sk.tb.ib.tatraandroid.common.hideProgressDialog
import sk.tb.ib.tatraandroid.common.isDebugBuild
import sk.tb.ib.tatraandroid.common.isNotNullOrEmpty
import sk.tb.ib.tatraandroid.common.isValue
import sk.tb.ib.tatraandroid.common.showDialog
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.databinding.ActivityPidloginBinding
import sk.tb.ib.tatraandroid.event.session.LogOutEvent
import sk.tb.ib.tatraandroid.fragment.dialog.ErrorDialogFragment
import sk.tb.ib.tatraandroid.fragment.login.forgotpassword.ResetPasswordActivity
import sk.tb.ib.tatraandroid.livedata.observe2
import sk.tb.ib.tatraandroid.livedata.pairWith
import sk.tb.ib.tatraandroid.session.LogoutReason
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.ib.tatraandroid.utils.HideEventConsumer
import sk.tb.ib.tatraandroid.utils.TatraDialogHelper
import sk.tb.ib.tatraandroid.view.label_edit.setOnInputChangedListener
import sk.tb.ib.tatraandroid.vm.PIDLoginViewModel
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.login.types.VerifyPasswordResponse
import strings.E

class PIDLoginActivity : BaseActivity(), IPositiveButtonDialogListener {

    /**
     * The lambda supplies the view model's constructor arguments from the services held in
     * singletons.
     */
    private val _viewModel: PIDLoginViewModel by ViewModelDelegate(PIDLoginViewModel::class) {
        PIDLoginViewModel(
            singletons.loginService,
            singletons.activationService,
            singletons.services.pidLoginService,
        )
    }

    /**
     * This is assigned only inside getBinding, so reading it before getBinding has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: ActivityPidloginBinding

    /**
     * Besides returning the inflated binding, this caches it in viewBinding for every other method
     * here.
     */
    override fun getBinding(): ActivityPidloginBinding = ActivityPidloginBinding.inflate(layoutInflater).also {
            viewBinding = it
        }

    /**
     * Only the dialog shown with REQUEST_KEY, the forced-password-change dialog from
     * handleVerifyPassword, leads to password reset; other request codes are ignored.
     */
    override fun onPositiveButtonClicked(requestCode: Int) {
        if (requestCode == REQUEST_KEY) {
            ResetPasswordActivity.start(this)
        }
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        setupActivity(this)

        // A restored activity gets a non-null bundle, so the screen is tracked once and not again
        // after recreation.
        if (savedInstanceState == null) {
            analytics.trackScreen(E.a(13167))
        }

        setupToolbar(R.string.login_title)
        initView()
    }

    /**
     * With clearMemLogin true, the PID field keeps its text; only the password is overwritten and
     * both fields lose focus.
     */
    override fun afterResume() {
        resetInputs(clearMemLogin = true)
    }

    /**
     * When clearMemLogin is false the PID field is overwritten as well; the password field is
     * overwritten in both cases.
     */
    private fun resetInputs(clearMemLogin: Boolean) {
        if (!clearMemLogin) {
            viewBinding.pidInput.inputText = E.a(13140)
        }

        // The password field gets a different starting text in the develop flavour.
        if (Flavor.isDevelop) {
            viewBinding.passwordInput.inputText = E.a(13142)
        } else {
            viewBinding.passwordInput.inputText = E.a(13140)
        }

        viewBinding.passwordInput.hasFocus = false
        viewBinding.pidInput.hasFocus = false
    }

    private fun initView() {
        viewBinding.loginButton.setOnClickListener { submitLogin() }
        viewBinding.resetPasswordButton.setOnClickListener { openResetPassword() }

        // The callback pushes keyboard visibility into isKeyboardVisible, which the
        // activation-hint observer below reads.
        HideEventConsumer(viewBinding.root, HideEventConsumer.Behavior.BEHAVIOR_KEY_HIDES) {
            _viewModel.isKeyboardVisible.value = it
        }

        // The test-API background is applied only when the build is also a debug build.
        if (isDebugBuild() && isTestApi(this)) {
            viewBinding.scrollView.setBackgroundColor(resources.getColor(R.color.login_background_test, null))
        }

        if (FeatureToggles.IS_DEV) {
            viewBinding.pidInput.inputText = E.a(13147)
            viewBinding.passwordInput.inputText = E.a(13148)
        }

        viewBinding.passwordInput.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // Posting defers the scroll to a later pass of the message queue, after pending
                // layout changes, so it scrolls against the updated size.
                viewBinding.scrollView.post {
                    viewBinding.scrollView.scrollTo(0, viewBinding.scrollView.bottom)
                }
            }
        }

        // Listen to the IME Done action on the password field
        viewBinding.passwordInput.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Fire the login action
                submitLogin()

                // Returning true consumes Done so no default IME handling runs after submitLogin.
                return@setOnEditorActionListener true
            }
            // Other IME actions are left to the default handling.
            return@setOnEditorActionListener false
        }
        setTextChangedListeners()

        // Observers
        _viewModel.verifyPasswordData.observe2(this) {
            // The progress UI is updated for every state except Value; the Value path is handled
            // in handleVerifyPassword, which either finishes the screen or hides the progress
            // dialog.
            if (!it.isValue) {
                showProgressFor(it)
            }

            when (it) {
                is NetworkData.Loading -> hideKeyboard()
                is NetworkData.Value -> handleVerifyPassword(it.value)
                is NetworkData.Failure -> {
                    // The view model signals an empty PID with this exception, because submitLogin
                    // checks only the password before calling it.
                    if (it.error is PIDLoginViewModel.PidEmptyException) {
                        focusEmptyInput()
                    } else {
                        // If the error cannot be translated, the generic error string is used.
                        val errorMessage =
                            ApiErrorTranslator.translate(it.error, TatraApp.instance, getString(R.string.general_error))
                        showError(it.error, errorMessage)
                    }
                }
                else -> Unit
            }
        }

        // The paired value carries the activation data in first and the keyboard-visible flag in
        // second, so the hint is hidden while the keyboard is shown.
        _viewModel.activationInitData.pairWith(_viewModel.isKeyboardVisible).observe2(this) {
            val activationInitData = it.first
            val isSettingsOpen = it.second

            // This hides the hint for Loading and Failure; for Value the check below decides from
            // the tooltip text.
            viewBinding.activationHint.visibleIf(activationInitData.isValue && !isSettingsOpen)

            if (activationInitData is NetworkData.Value) {
                val tooltipText = activationInitData.value.tooltipText.value

                viewBinding.activationHint.visibleIf(tooltipText.isNotNullOrEmpty() && !isSettingsOpen)
                viewBinding.activationHint.text = tooltipText
            }
        }
    }

    private fun submitLogin() {
        // An empty PID is not blocked here; it reaches the view model and returns as
        // PidEmptyException.
        if (viewBinding.passwordInput.inputTextValue.isNotEmpty()) {
            _viewModel.verifyPassword(
                pidString = viewBinding.pidInput.inputTextValue,
                password = viewBinding.passwordInput.inputTextValue,
            )
        }
    }

    private fun openResetPassword() {
        analytics.trackAction(E.a(13155))
        ResetPasswordActivity.start(this)
    }

    /**
     * The PID field is checked before the password field, so only the first empty one gets the
     * keyboard; the info dialog is shown either way.
     */
    private fun focusEmptyInput() {
        if (TextUtils.isEmpty(viewBinding.pidInput.inputText)) {
            showKeyboard(viewBinding.pidInput)
        } else if (TextUtils.isEmpty(viewBinding.passwordInput.inputText)) {
            showKeyboard(viewBinding.passwordInput)
        }

        TatraDialogHelper.showInfoDialog(this, supportFragmentManager, getString(R.string.fill_credentials))
    }

    private fun showError(throwable: Throwable, errorMessage: String) {
        // Passing false overwrites both fields before the error dialog appears.
        resetInputs(false)
        ErrorDialogFragment.show(
            this,
            supportFragmentManager,
            errorMessage,
            null,
            throwable,
        )
    }

    private fun handleVerifyPassword(verifyPasswordData: VerifyPasswordResponse) {
        // Success counts only when a challenge is present; a success object without a challenge
        // falls through to the failure handling below.
        if (verifyPasswordData.success != null && verifyPasswordData.success?.challenge != null) {
            setResult(
                Activity.RESULT_OK,
                Intent().putExtra(E.a(13161), verifyPasswordData.success?.challenge),
            )
            finish()

            return
        }

        // This is reached only on the non-success path, which has to dismiss the progress dialog
        // itself.
        hideProgressDialog()

        val message = verifyPasswordData.fail?.message

        // The forced-change dialog needs both a message and the flag; a flagged response without a
        // message gets the generic dialog instead.
        if (message != null && verifyPasswordData.fail?.isForcedPasswordChange == true) {
            showDialog(
                REQUEST_KEY,
                this.string(R.string.forced_password_change_title),
                message,
                this.string(R.string.change_password),
                this.string(R.string.cancel),
                false,
            )
        } else {
            // With no fail message, the dialog falls back to the generic error string.
            resetInputs(false)
            TatraDialogHelper.showFragmentDialog(
                this,
                supportFragmentManager,
                message ?: string(R.string.general_error),
            )
        }
    }

    private fun setTextChangedListeners() {
        // The button is enabled when the changed text and the password are both non-empty; for
        // example, typing "123" into the PID field while the password is empty leaves it disabled.
        val enabler = { s: String ->
            viewBinding.loginButton.isEnabled = s.isNotEmpty() && viewBinding.passwordInput.inputTextValue.isNotEmpty()
        }

        viewBinding.pidInput.setOnInputChangedListener { enabler(it) }
        viewBinding.passwordInput.setOnInputChangedListener { enabler(it) }
    }

    /**
     * Before the default back handling closes the screen, the PID kept in memory is cleared, the
     * keyboard is hidden and an analytics event is sent.
     */
    override fun onBackPressed() {
        // Forget the PID kept in memory for this login
        singletons.sessionState.clearPidMemoryUser()

        hideKeyboard()
        analytics.trackEvent(
            E.a(13170),
            TBAnalyticsService.createParams(
                E.a(13168),
                E.a(13169),
            ),
        )

        super.onBackPressed()
    }

    /**
     * EventBus delivers this on the main thread. The base handling runs first; only an Error
     * reason adds the dialog, and other reasons get no extra handling here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: LogOutEvent?) {
        super.onEvent(event)

        when (val reason = event?.reason) {
            is LogoutReason.Error -> {
                // The progress dialog is dismissed so the translated error is not left behind it.
                hideProgressDialog()
                TatraDialogHelper.showFragmentDialog(
                    this,
                    supportFragmentManager,
                    ApiErrorTranslator.translate(reason.throwable, this, null),
                )
            }
            else -> Unit
        }
    }

    companion object {
        /**
         * This value links the forced-password-change dialog to its handling in
         * onPositiveButtonClicked.
         */
        private const val REQUEST_KEY = 666
    }
}
