/*
 * Runs the PIN login screen, with a biometric alternative. Keypad digits go into
 * PINLoginViewModel, and a completed PIN starts login(). The loginState LiveData then drives the
 * progress indicator, the error dialogs, or a result handed back to the caller. On the biometric
 * path, a KeystoreService cipher is wrapped in a CryptoObject for the prompt, and the
 * authenticated cipher goes to loginWithCipher. Key-invalidation errors from either path delete
 * the key and block biometrics. Error dialogs shown with request code 777 route their negative
 * button to onNegativeButtonClicked, which cancels the activity.
 */
package sk.tb.ib.tatraandroid.fragment.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.biometric.BiometricPrompt
import com.avast.android.dialogs.core.INegativeButtonDialogListener
import java.io.Serializable
import java.security.InvalidKeyException
import java.util.concurrent.atomic.AtomicBoolean
import javax.crypto.IllegalBlockSizeException
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sk.tb.ib.tatraandroid.FeatureToggles
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.DortevikPosition
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.api.ApiErrorTranslator
import sk.tb.ib.tatraandroid.bio_authentication.showBiometricPrompt
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.dismissProgress
import sk.tb.ib.tatraandroid.common.isLoading
import sk.tb.ib.tatraandroid.common.setupActivity
import sk.tb.ib.tatraandroid.common.showProgress
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.databinding.ActivityPinloginBinding
import sk.tb.ib.tatraandroid.datastore.PingError
import sk.tb.ib.tatraandroid.exception.LogoutActionException
import sk.tb.ib.tatraandroid.exception.PinLoginException
import sk.tb.ib.tatraandroid.fragment.dialog.ErrorDialogFragment
import sk.tb.ib.tatraandroid.livedata.observeValue
import sk.tb.ib.tatraandroid.prelogin.loginflow.LandingViewModel
import sk.tb.ib.tatraandroid.service.KeystoreService
import sk.tb.ib.tatraandroid.session.TatraSessionService
import sk.tb.ib.tatraandroid.view.iface.IOnNumKeyListener
import sk.tb.ib.tatraandroid.vm.PINLoginViewModel
import strings.E

class PINLoginActivity : BaseActivity(), INegativeButtonDialogListener {
    private val pinViewModelDelegate = ViewModelDelegate<PINLoginViewModel>(
            PINLoginViewModel::class
    ) { PINLoginViewModel(singletons.loginService(), it.preferences()) }
    private val landingViewModelDelegate = ViewModelDelegate<LandingViewModel>(
            LandingViewModel::class
    ) { LandingViewModel() }
    private val keystoreService by legacyVM(KeystoreService::class.java) { KeystoreService() }
    /**
     * Gates only the automatic prompt triggered by biometricsRequested; the biometrics button
     * calls startBiometricAuth directly and bypasses this flag.
     */
    private val fingerprintStarted = AtomicBoolean(false)
    /**
     * Assigned only in getBinding; initView reads it, so getBinding must have run first or the
     * lateinit access throws.
     */
    private lateinit var binding: ActivityPinloginBinding
    private val landingViewModel by landingViewModelDelegate
    private val pinViewModel by pinViewModelDelegate

    private fun initView() {
        with(binding) {
            lifecycleOwner = this@PINLoginActivity
            vm = pinViewModel

            listener = object : IOnNumKeyListener {
                override fun onNumKey(digit: Int) {
                    // A true result from addDigit is taken as the signal that the PIN is complete
                    // and should be submitted.
                    if (pinViewModel.addDigit(digit)) {
                        pinViewModel.login()
                    }
                }

                override fun onDelete(): Boolean {
                    // The view model's result is returned unchanged to the keypad.
                    return pinViewModel.deleteDigit()
                }
            }

            onBiometricsClick = View.OnClickListener { startBiometricAuth() }
            pinLayout.pinInput.requestFocus()

            // Enters "11111" automatically when the toggle is on
            if (FeatureToggles.isDevMode()) {
                repeat(5) {
                    if (pinViewModel.addDigit(1)) {
                        pinViewModel.login()
                    }
                }
            }
        }

        // A true emission starts the prompt once, and any other value, including null, sets the
        // PIN position instead.
        pinViewModel.biometricsRequested().observeValue(this) { startFingerprint ->
            if (startFingerprint == true) {
                // Prompt at most once.
                if (fingerprintStarted.compareAndSet(false, true)) {
                    startBiometricAuth()
                }
            } else {
                setDortevikPosition(DortevikPosition.LOGIN_PIN)
            }
        }

        pinViewModel.loginState().observeValue(this) { data ->
            if (!data.isLoading) {
                dismissProgress()
            }
            when (data) {
                is NetworkData.Failure -> {
                    val error = data.error
                    if (error != null) {
                        // Checked before the other error types, so a cryptographic failure during
                        // cipher login blocks biometrics rather than showing a translated message.
                        if (isKeyInvalidError(error)) {
                            showKeyInvalidatedDialog()
                        } else if (error is PinLoginException
                                && !error.status.isUnpaired) {
                            // Shown without a request code, so dismissing it leaves the user on
                            // this screen to retry the PIN.
                            ErrorDialogFragment.show(
                                    this,
                                    supportFragmentManager,
                                    ApiErrorTranslator.translate(error, TatraApp.instance, getString(R.string.general_failed_operation)),
                                    null, error)
                        } else if (error is LogoutActionException) {
                            // Uses the exception's own message rather than the translator; code
                            // 777 makes the negative button cancel the activity.
                            ErrorDialogFragment.showWithRequestCode(
                                    this,
                                    supportFragmentManager,
                                    error.logoutMessage,
                                    null, error,
                                    777)
                        } else {
                            ErrorDialogFragment.showWithRequestCode(
                                    this,
                                    supportFragmentManager,
                                    ApiErrorTranslator.translate(error, TatraApp.instance, getString(R.string.general_failed_operation)),
                                    null, error,
                                    777)
                        }
                    }
                }
                is NetworkData.Loading -> {
                    showProgress(R.string.logging_in)
                }
                is NetworkData.Null -> {}
                is NetworkData.Value -> {
                    // With a null value the landing view model handles the outcome. Otherwise -1,
                    // the value of Activity.RESULT_OK, is returned with the value cast to
                    // Serializable as an extra.
                    if (data.value == null) {
                        landingViewModel.onLoginResult(null)
                    } else {
                        setResult(-1, Intent().putExtra(E.a(62251), data.value as Serializable?))
                        finish()
                    }
                }
            }
        }
        landingViewModel.attach(this)
    }

    /**
     * Launch biometrics via crypto-bound prompt; delegates to vm for unlock.
     */
    private fun startBiometricAuth() {
        // The prompt is skipped when a session is already logged in or biometrics have been
        // blocked by showKeyInvalidatedDialog.
        if (singletons.session().isLoggedIn() || pinViewModel.isBiometricsBlocked()) return

        // Wrap in try-catch to handle InvalidKeyException and other cryptographic errors
        try {
            // initCipher can throw before the prompt appears; the exception is handled in the
            // catch below. The callback rechecks the blocked flag because it may have been set
            // while the prompt was open.
            showBiometricPrompt(R.string.bind_your_fingerprint, R.string.cancel, BiometricPrompt.CryptoObject(keystoreService.initCipher())) { result: BiometricPrompt.AuthenticationResult ->
                val cipher = result.cryptoObject?.cipher
                if (cipher != null && !pinViewModel.isBiometricsBlocked()) {
                    pinViewModel.loginWithCipher(cipher)
                }
            }
            // Reached only if building the cipher and showing the prompt did not throw.
            setDortevikPosition(DortevikPosition.LOGIN_BIOMETRICS)
        } catch (e: Exception) {
            // Check if this is a key invalidation error
            if (isKeyInvalidError(e)) {
                showKeyInvalidatedDialog()
            } else {
                // Any other failure gets a generic message with an OK button, and biometrics stay
                // enabled.
                ErrorDialogFragment.show(
                        this,
                        supportFragmentManager,
                        getString(R.string.errors_error_occured),
                        getString(R.string.general_ok), null)
            }
        }
    }

    /**
     * Checks if an exception indicates the biometric key has been invalidated.
     */
    private fun isKeyInvalidError(e: Throwable): Boolean {
        // Exactly three types count as invalidation; their subclasses also match through the is
        // checks.
        return e is InvalidKeyException ||
               e is IllegalBlockSizeException ||
               e is TatraSessionService.BioKeyIdException
    }

    /**
     * Disables biometric login and informs the user that the PIN has to be entered.
     */
    private fun showKeyInvalidatedDialog() {
        // Disable biometric login
        keystoreService.deleteKey()
        // Both the early return in startBiometricAuth and the prompt callback check this flag, so
        // later biometric attempts stop here.
        pinViewModel.setBiometricsBlocked(true)
        // Publishes false through biometricsAvailable alongside the block flag.
        pinViewModel.biometricsAvailable().update(false)

        ErrorDialogFragment.show(
                this,
                supportFragmentManager,
                getString(R.string.pin_login_biometric_key_invalidated),
                getString(R.string.general_ok), null)
    }

    override fun onNegativeButtonClicked(requestCode: Int) {
        // Only 777, the code used by the login error dialogs, cancels; other request codes are
        // ignored.
        if (requestCode == 777) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    /**
     * initView runs last, after the activity and toolbar setup.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        setupActivity(this)
        setupToolbar(R.string.pin_login_header)
        initView()
    }

    override fun afterResume() {
    }

    override fun onBackPressed() {
        // Cancels the pending login on the session and records an analytics event before the
        // default back handling closes the screen.
        singletons.session().cancelLogin()
        analytics.trackEvent(E.a(37077))
        super.onBackPressed()
    }

    /**
     * A PingError delivered on the main thread ends the screen with RESULT_CANCELED, whatever
     * login is in progress.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(error: PingError) {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    public override fun getBinding(): ActivityPinloginBinding {
        // Each call inflates a new binding and replaces the stored one, which initView then
        // configures.
        this.binding = ActivityPinloginBinding.inflate(layoutInflater)
        return binding
    }

    companion object
}
