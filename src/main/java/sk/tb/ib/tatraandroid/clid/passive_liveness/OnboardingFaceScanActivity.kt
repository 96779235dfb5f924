/*
 * Runs the passive-liveness face scan during onboarding. It hosts the scan fragment and hands each
 * captured face to the view model for reference-photo verification. It then routes the user
 * according to the navigation command in the server's response. The configuration arrives in the
 * launch intent, is read lazily, and its face settings are passed to every new fragment instance.
 * The view model's verificationResult drives the progress state, an optional alert, and then
 * performCommand; the fragment's callbacks for low confidence or missing camera permission open
 * dialogs instead.
 */
package sk.tb.ib.tatraandroid.clid.passive_liveness

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.bribetra.dot.face.autocapture.FaceAutoCaptureResult
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.activity.base.BaseSecuredOnboardingActivity
import sk.tb.ib.tatraandroid.api.ApiErrorTranslator
import sk.tb.ib.tatraandroid.clid.instructions.active_liveness.OnboardingMagnifyEyeInstructionsActivity
import sk.tb.ib.tatraandroid.clid.instructions.passive_liveness.OnboardingFaceScanInstructionsActivity
import sk.tb.ib.tatraandroid.clid.logEventWithClid
import sk.tb.ib.tatraandroid.clid.openAppSettings
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.common.showDialog
import sk.tb.ib.tatraandroid.common.showDialogWithAction
import sk.tb.ib.tatraandroid.common.showDialogWithButton
import sk.tb.ib.tatraandroid.common.dialogAction
import sk.tb.ib.tatraandroid.databinding.ActivityFaceScanBinding
import sk.tb.ib.tatraandroid.home.logout
import sk.tb.ib.tatraandroid.livedata.observeData
import sk.tb.ib.tatraandroid.prelogin.onboarding.OnboardingPostloginActivity
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.mobapp.clid.types.ClidConfigurationResponse2
import sk.tb.mobapp.clid.types.ClidNavigationCommand
import sk.tb.mobapp.clid.types.ClidState
import sk.tb.mobapp.clid.types.ClidVerifyReferencePhotoResponse
import sk.tb.mobapp.common.extensions.replaceFragment
import sk.tb.mobapp.common.extensions.string
import strings.E
import sk.tb.ib.tatraandroid.common.defaultAnimation

class OnboardingFaceScanActivity : BaseSecuredOnboardingActivity(), OnboardingFaceScanFragment.FaceScanListener {
    companion object {
        /**
         * Puts the configuration into the intent as a Serializable extra, adds the default
         * transition animation, and launches from the given activity.
         */
        fun start(baseActivity: BaseActivity, configuration: ClidConfigurationResponse2) {
            val animation = defaultAnimation
            val intent = Intent(baseActivity, OnboardingFaceScanActivity::class.java)
            intent.putExtra(E.a(48679), configuration)
            intent.putAnimationExtra(animation)
            baseActivity.startActivity(intent)
        }
    }

    /**
     * Inflating also stores the result in binding, so binding is only initialized once this has
     * been called.
     */
    override fun getBinding() = ActivityFaceScanBinding.inflate(layoutInflater).also { binding = it }
    private lateinit var binding: ActivityFaceScanBinding

    /**
     * Builds the view model from the clid repository that the delegate's context supplies.
     */
    private val viewModel: OnboardingFaceScanViewModel by ViewModelDelegate(OnboardingFaceScanViewModel::class) {
        with(it) {
            OnboardingFaceScanViewModel(repositories().clidRepository())
        }
    }

    /**
     * Read once, on first access; the !! throws if the extra is missing or has the wrong type, so
     * restart and the CONTINUE branch both depend on it being present.
     */
    private val configuration: ClidConfigurationResponse2 by lazy {
        val key = E.a(8118)
        // The typed getSerializableExtra overload is available from API 33 on
        val extra = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(key, ClidConfigurationResponse2::class.java)
        } else {
            intent.getSerializableExtra(key) as? ClidConfigurationResponse2
        }
        extra!!
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        // Logs the opening event only on first creation, so a recreated activity does not count it
        // again.
        if (savedInstanceState == null) {
            logEventWithClid(E.a(53368))
        }
        setupToolbar(R.string.onboarding_title)
        // Runs on every creation, so a restored fragment is replaced by a fresh one.
        restart()
        viewModel.verificationResult.observeData(this) {
            // Called for every emission before the branch, so the progress display follows
            // loading, value and failure alike.
            showProgressFor(it)

            when (it) {
                is NetworkData.Value -> {
                    val alert = it.value.alert
                    // When an alert is present, the command waits until its single button is
                    // pressed; the dialog cannot be cancelled.
                    if (alert == null) {
                        performCommand(it.value)
                    } else {
                        logEvent(alert.message)
                        showDialogWithButton(
                            title = alert.title,
                            message = alert.message,
                            setCancelable = false,
                            positiveButton = alert.button to { _: FragmentActivity -> performCommand(it.value) }
                        )
                    }
                }
                is NetworkData.Failure -> {
                    // The error is translated once for analytics and again for the dialog, with
                    // the internal API error text as the fallback.
                    logEvent(ApiErrorTranslator.translate(it.error, this, string(R.string.api_error_internal)))
                    // Try again rebuilds the scan fragment rather than resending the earlier
                    // capture.
                    showDialog(
                        title = string(R.string.dialog_warning_title),
                        message = ApiErrorTranslator.translate(it.error, this, string(R.string.api_error_internal)),
                        cancelable = false,
                        positiveButton = R.string.app_try_again to { _: FragmentActivity -> restart() }
                    )
                }
                else -> {}
            }
        }
    }

    private fun restart() {
        val config = configuration.faceConfiguration
        // A null result from replaceFragment leaves logout as the only action offered, and the
        // held clid is cleared first.
        replaceFragment(OnboardingFaceScanFragment.newInstance(this, config), false) ?: run {
            showDialogWithAction(
                title = R.string.dialog_warning_title,
                message = R.string.api_error_internal,
                action = dialogAction(R.string.logout_title) {
                    singletons.clidHolder.setClid(null)
                    logout()
                }
            )
        }
    }

    /**
     * The outcome comes back through the verificationResult observer set up in afterCreate.
     */
    override fun onFaceCaptured(result: FaceAutoCaptureResult) {
        viewModel.onFaceScanned(result)
    }

    /**
     * In the dialog, the positive button logs out and the negative one restarts the scan.
     */
    override fun onFaceNotConfident() {
        logEvent(string(R.string.onboarding_passive_failed))
        showDialog(
            title = string(R.string.dialog_warning_title),
            message = string(R.string.onboarding_passive_failed),
            cancelable = false,
            positiveButton = R.string.logout_action to { _: FragmentActivity -> logout() },
            negativeButton = R.string.app_repeat_action to { _: FragmentActivity -> restart() }
        )
    }

    private fun performCommand(response: ClidVerifyReferencePhotoResponse) {
        // For example, CONTINUE with isActiveLivenessRequired true opens the magnify-eye
        // instructions with the same configuration, while false opens the post-login screen in the
        // AML_FORM state. Any other command does nothing.
        when (response.command) {
            ClidNavigationCommand.CONTINUE -> {
                (application as TatraApp).finishActivities { activity -> activity is OnboardingFaceScanInstructionsActivity }
                if (response.isActiveLivenessRequired) {
                    OnboardingMagnifyEyeInstructionsActivity.start(this, configuration)
                } else {
                    OnboardingPostloginActivity.start(this, ClidState.AML_FORM, null)
                }
            }
            ClidNavigationCommand.REPEAT -> {
                restart()
            }
            ClidNavigationCommand.TERMINATE -> {
                logout()
            }
            else -> {}
        }
    }

    /**
     * Dismiss finishes this activity; the other button opens the app's settings so camera access
     * can be granted.
     */
    override fun onNoCameraPermission() {
        logEvent(string(R.string.permission_camera_body))
        showDialog(
            title = string(R.string.permission_camera_denied_title),
            message = string(R.string.permission_camera_body),
            cancelable = false,
            positiveButton = R.string.permission_camera_denied_dismiss to { activity: FragmentActivity -> activity.finish() },
            negativeButton = R.string.permission_camera_denied_settings to { activity: FragmentActivity -> activity.openAppSettings() }
        )
    }

    /**
     * Sends body as the only parameter of a fixed analytics event.
     */
    private fun logEvent(body: String) {
        analytics.trackEvent(
            E.a(53365),
            TBAnalyticsService.paramsOf(E.a(53364), body)
        )
    }
}
