/*
 * Runs the MagnifEye liveness step of onboarding. It hosts a liveness fragment built from a
 * configuration read from the launching intent, and it sends the fragment's finished result to the
 * view model for verification. The server reply first passes through processAlert, which may show
 * an alert, and then through processResult, which maps the navigation command to continuing
 * onboarding, restarting the fragment or unpairing. Network failures offer a choice between
 * finishing and retrying. A retry calls restart, the same method that creates the first fragment
 * in afterCreate.
 */
package sk.tb.ib.tatraandroid.clid.active_liveness

import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.bribetra.dot.face.liveness.magnifeye.MagnifEyeLivenessResult
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.activity.base.BaseSecuredOnboardingActivity
import sk.tb.ib.tatraandroid.api.ApiErrorTranslator
import sk.tb.ib.tatraandroid.clid.logEventWithClid
import sk.tb.ib.tatraandroid.clid.openAppSettings
import sk.tb.ib.tatraandroid.clid.instructions.active_liveness.OnboardingMagnifyEyeInstructionsActivity
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.defaultAnimation
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.errorRetryDialog
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.common.showDialog
import sk.tb.ib.tatraandroid.common.showDialogWithAction
import sk.tb.ib.tatraandroid.common.showTwoButtonDialog
import sk.tb.ib.tatraandroid.common.dialogButton
import sk.tb.ib.tatraandroid.databinding.ActivityMagnifyEyeBinding
import sk.tb.ib.tatraandroid.home.showUnpairDialog
import sk.tb.ib.tatraandroid.livedata.observeData
import sk.tb.ib.tatraandroid.prelogin.onboarding.OnboardingPostloginActivity
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.mobapp.clid.types.ClidConfigurationResponse2
import sk.tb.mobapp.clid.types.ClidNavigationCommand
import sk.tb.mobapp.clid.types.ClidResponse
import sk.tb.mobapp.clid.types.ClidState
import sk.tb.mobapp.common.extensions.replaceFragment
import sk.tb.mobapp.common.extensions.string
import strings.NativeReporter

class OnboardingMagnifEyeActivity : BaseSecuredOnboardingActivity(),
    OnboardingMagnifEyeFragment.MagnifEyeListener {

    /**
     * The fragment calls this when camera permission is missing. The dialog cannot be dismissed,
     * so the user must either close the screen or open the app settings.
     */
    override fun onNoCameraPermission() {
        trackMessage(string(R.string.error_missing_camera_permission))
        showTwoButtonDialog(string(R.string.common_error),
            string(R.string.error_missing_camera_permission),cancelable = false,
            R.string.cancel to {
                it.finish()
            },
            R.string.nastavenia to {
                it.openAppSettings()
            }
        )
    }

    /**
     * Read from the intent extras on first use. API 33 and newer use the typed
     * getSerializableExtra overload, and older versions use a safe cast. The !! throws if the
     * extra is missing or has another type.
     */
    private val configuration by lazy {
        @Suppress("DEPRECATION")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(NativeReporter.text(1533), ClidConfigurationResponse2::class.java)
        } else {
            (intent.getSerializableExtra(NativeReporter.text(1533)) as? ClidConfigurationResponse2)
        }!!
    }

    /**
     * Builds the view model with the CLID service obtained from the api of the factory's argument.
     */
    private val viewModelDelegate = ViewModelDelegate(OnboardingMagnifEyeViewModel::class) {
        OnboardingMagnifEyeViewModel(it.api.getClidService())
    }

    private lateinit var binding: ActivityMagnifyEyeBinding

    private val viewModel by viewModelDelegate

    /**
     * CONTINUE finishes this screen and any open instructions activity before starting post-login
     * onboarding at the AML form state, so neither screen remains behind it. Any command other
     * than the three handled ones does nothing.
     */
    private fun processResult(response: ClidResponse) {
        when (response.command) {
            ClidNavigationCommand.CONTINUE -> {
                finish()
                (application as TatraApp).finishActivitiesMatching { it is OnboardingMagnifyEyeInstructionsActivity }
                OnboardingPostloginActivity.start(this, ClidState.AML_FORM, null)
            }
            ClidNavigationCommand.REPEAT -> restart()
            ClidNavigationCommand.TERMINATE -> showUnpairDialog(this)
            else -> Unit
        }
    }

    /**
     * Replaces the current liveness fragment with a fresh one built from the stored configuration.
     * A null result means the fragment could not be placed. Pressing OK on the dialog then clears
     * the stored CLID and shows the unpair dialog.
     */
    private fun restart() {
        val fragment =
            replaceFragment(OnboardingMagnifEyeFragment.newInstance(configuration.magnifeyeConfiguration, this), false)
        if(fragment == null) {
            showDialog(R.string.despite_rho, R.string.cannot_initialize_magnif_eye,
                positiveButton = dialogButton(R.string.ok) {
                    getSingletons().clidHolder.setClid(null)
                    showUnpairDialog(this@OnboardingMagnifEyeActivity)
                }
            )
        }
    }

    /**
     * Sends one analytics event whose parameter carries the message, which may be null.
     */
    private fun trackMessage(msg:String?){
        analytics.trackEvent(NativeReporter.text(62138), TBAnalyticsService.buildParams(NativeReporter.text(62137), msg))
    }

    /**
     * When the reply has an alert, processResult runs only after the user presses the alert's
     * button. Without an alert, the command is handled at once.
     */
    private fun processAlert(response: ClidResponse) {
        val alert = response.alert
        if (alert != null) {
            trackMessage(alert.message)
            showDialogWithAction(
                alert.title,
                alert.message,
                false,
                positiveButton = alert.button to {
                    processResult(response)
                }
            )
        } else {
            processResult(response)
        }
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        // Logged only on a fresh start, so recreating the activity does not log the event again.
        if (savedInstanceState == null) {
            logEventWithClid(NativeReporter.text(62141))
        }
        setupToolbar(R.string.magnifyeye_toolbar)
        // fragment nemusi byt
        restart()

        // Each emitted state updates the progress indicator. A failure is translated into a
        // readable text, with the initialization error as the fallback, and is tracked before the
        // retry dialog appears.
        viewModel.responseLiveData.observeData(this) {
            showProgressFor(it)
            when (it) {
                is NetworkData.Failure -> {
                    trackMessage(
                        ApiErrorTranslator.translate(
                            it.throwable,
                            this,
                            string(R.string.cannot_initialize_magnif_eye)
                        )
                    )
                    errorRetryDialog(it.throwable, {
                        finish()
                    }, {
                        restart()
                    })
                }
                is NetworkData.Value -> {
                    processAlert(it.value)
                }
                else -> Unit
            }
        }

    }

    /**
     * Called by the fragment when the capture ends. The content goes to verification, and the
     * answer returns through responseLiveData.
     */
    override fun onFinished(result: MagnifEyeLivenessResult) {
        viewModel.verifyLiveness(result.content)
    }

    /**
     * Inflates the layout and keeps the binding in the field before returning it.
     */
    override fun getBinding(): ActivityMagnifyEyeBinding {
        binding = ActivityMagnifyEyeBinding.inflate(layoutInflater)
        return binding
    }

    companion object {
        /**
         * Starts this activity with the configuration as a serializable extra and the default
         * transition animation.
         */
        fun start(activity: BaseActivity, configuration: ClidConfigurationResponse2) {
            activity.startActivity(Intent(activity, OnboardingMagnifEyeActivity::class.java).apply {
                putExtra(NativeReporter.text(61005), configuration)
                putAnimationExtra(this, defaultAnimation)
            })
        }
    }

}
