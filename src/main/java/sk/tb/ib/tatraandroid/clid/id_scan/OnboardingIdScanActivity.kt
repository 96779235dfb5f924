/*
 * Runs the identity-document scan step, either inside the CLID onboarding flow or as a standalone
 * document capture. Configuration comes from intent extras and is handed to the scan fragment. The
 * fragment reports each capture back through IdScanListener. Captures that pass the confidence
 * threshold go to the view model, whose response LiveData then decides the outcome. A CLID
 * response maps to a navigation command (continue to face scan, repeat or terminate), a profile
 * response opens IdFormActivity, and a failure shows an error dialog that offers either a rescan
 * or a resend.
 */
package sk.tb.ib.tatraandroid.clid.id_scan

import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.bribetra.dot.document.autocapture.DocumentAutoCaptureResult

import kotlin.Unit

import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.activity.base.BaseSecuredOnboardingActivity
import sk.tb.ib.tatraandroid.api.ApiErrorTranslator
import sk.tb.ib.tatraandroid.api.service.rest.exception.RestException
import sk.tb.ib.tatraandroid.clid.logEventWithClid
import sk.tb.ib.tatraandroid.clid.openAppSettings
import sk.tb.ib.tatraandroid.clid.instructions.id.OnboardingDocumentScanInstructionsActivity
import sk.tb.ib.tatraandroid.clid.instructions.passive_liveness.OnboardingFaceScanInstructionsActivity
import sk.tb.ib.tatraandroid.clientprofile.idupdate.IdFormActivity
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.TransitionAnimation
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.isOverlayVisible
import sk.tb.ib.tatraandroid.common.showAlertDialog
import sk.tb.ib.tatraandroid.common.showApiErrorDialog
import sk.tb.ib.tatraandroid.common.showBottomSheet
import sk.tb.ib.tatraandroid.common.showTwoButtonDialog
import sk.tb.ib.tatraandroid.databinding.ActivityIdScanBinding
import sk.tb.ib.tatraandroid.databinding.BottomSheetFlipDocumentBinding
import sk.tb.ib.tatraandroid.home.liteskin.bottomsheet.BottomSheetFragment
import sk.tb.ib.tatraandroid.home.unpairAndLogout
import sk.tb.ib.tatraandroid.injection.Singletons
import sk.tb.ib.tatraandroid.livedata.observeData
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.ib.tatraandroid.utils.ClipboardUtils
import sk.tb.mobapp.clid.types.ClidAlert
import sk.tb.mobapp.clid.types.ClidConfigurationResponse2
import sk.tb.mobapp.clid.types.ClidNavigationCommand
import sk.tb.mobapp.clid.types.ClidProcessRawIdDataResponse
import sk.tb.mobapp.clid.types.DotDocumentConfiguration2
import sk.tb.mobapp.common.extensions.getCurrentFragment
import sk.tb.mobapp.common.extensions.gone
import sk.tb.mobapp.common.extensions.replaceFragment
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.profile.types.ProfileProcessRawIdDataResponse

import strings.E
import sk.tb.ib.tatraandroid.common.defaultAnimation
import sk.tb.ib.tatraandroid.common.putAnimationExtra

class OnboardingIdScanActivity : BaseSecuredOnboardingActivity(), OnboardingIdScanFragment.IdScanListener {

    /**
     * Assigned only inside getBinding, so any access before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: ActivityIdScanBinding

    /**
     * Chosen once from the silent flag and reused as the event name for the opening event and for
     * every logAnalyticsEvent call.
     */
    private val analyticsKey by lazy {
        if (isSilentExtra) E.a(55590) else E.a(55591)
    }

    /**
     * The factory passes both the CLID and profile services plus the silent flag, so one view
     * model serves both response types handled below.
     */
    private val viewModel: OnboardingIdScanViewModel by
        ViewModelDelegate(OnboardingIdScanViewModel::class) { singletons: Singletons ->
            OnboardingIdScanViewModel(
                singletons.services().getClidService(),
                singletons.services().getProfileService(),
                isSilentExtra
            )
        }

    /**
     * On API 33 and newer the typed overload is used; older versions use the untyped call with a
     * safe cast, which yields null when the extra is missing or of another type.
     */
    private val clidConfiguration: ClidConfigurationResponse2? by lazy {
        val key = E.a(12440)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(key, ClidConfigurationResponse2::class.java)
        } else {
            intent.getSerializableExtra(key) as? ClidConfigurationResponse2
        }
    }

    private val documentScanConfiguration: DotDocumentConfiguration2? by lazy {
        val key = E.a(14748)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(key, DotDocumentConfiguration2::class.java)
        } else {
            intent.getSerializableExtra(key) as? DotDocumentConfiguration2
        }
    }

    /**
     * The CLID configuration's document configuration wins over the standalone one. When neither
     * is present, the first access throws IllegalArgumentException, and that access happens in
     * afterCreate while creating the fragment.
     */
    private val actualConfiguration by lazy {
        clidConfiguration?.documentConfiguration ?: documentScanConfiguration
        ?: throw IllegalArgumentException()
    }

    override fun getBinding(): ActivityIdScanBinding {
        val binding = ActivityIdScanBinding.inflate(layoutInflater)
        viewBinding = binding
        return binding
    }

    /**
     * Both dialog buttons close the screen, because scanning cannot proceed without the camera.
     * The settings button opens app settings first.
     */
    override fun onNoCameraPermission() {
        logAnalyticsEvent(string(R.string.string_camera_rights_required))
        showTwoButtonDialog(
            string(R.string.dialogCameraPermissionTitle),
            string(R.string.string_camera_rights_required),
            false,
            R.string.string_cancel to { activity: FragmentActivity -> activity.finish() },
            R.string.setting_action_string to { activity: FragmentActivity ->
                activity.openAppSettings()
                activity.finish()
            }
        )
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        // Logs only on a fresh start, so recreating the activity from saved state does not count
        // the screen twice.
        if (savedInstanceState == null) {
            logEventWithClid(analyticsKey)
        }
        setupToolbar(R.string.string_activity_title_id_scan)

        replaceFragment(
            OnboardingIdScanFragment.newInstance(this, actualConfiguration),
            false
        )

        // Every emission resets the skip hint visibility and the status text. Only Value and
        // Failure trigger further handling.
        viewModel.responseLiveData.observeData(this) { result ->
            viewBinding.skipHint.root.visibleIf(result.isOverlayVisible)
            viewBinding.scanState.text = string(R.string.document_scan_activity_scanning_text)

            if (result is NetworkData.Value<IdScanResponse>) {
                when (val response = result.value) {
                    is IdScanResponse.ClidResponse -> handleClidResponse(response.response)
                    is IdScanResponse.ProfileUpdateResponse -> handleProfileResponse(response.response)
                }
            } else if (result is NetworkData.Failure) {
                // The network-specific message is the fallback when the translator has nothing
                // more specific for the throwable.
                val errorMessage =
                    ApiErrorTranslator.translate(
                        result.throwable,
                        this,
                        string(R.string.id_scan_unsuccessful_dialog_body_network)
                    )
                logAnalyticsEvent(errorMessage)

                // The first callback leaves the screen. The second one decides whether to retry or
                // rescan.
                showApiErrorDialog(
                    result.throwable,
                    {
                        finish()
                    },
                    {
                        // A 400 status restarts capture from scratch. Any other failure resends
                        // the already captured document through trySendDocument without
                        // rescanning.
                        if ((result.throwable as? RestException)?.statusCode == 400) {
                            restartScan()
                        } else {
                            viewModel.trySendDocument()
                        }
                    }
                )
            }
        }
    }

    private fun performCommand(data: ClidProcessRawIdDataResponse) {
        // Commands outside the three handled cases are ignored, leaving the user on the scan
        // screen.
        when (data.command) {
            ClidNavigationCommand.CONTINUE -> {
                // finish only schedules destruction, so this activity can still be used as the
                // context for the start call below. Without a CLID configuration, for example when
                // launched through startWithDocumentConfiguration, CONTINUE simply closes the
                // screen.
                finish()

                clidConfiguration?.let { configuration ->
                    (application as TatraApp).finishActivities { it is OnboardingDocumentScanInstructionsActivity }
                    OnboardingFaceScanInstructionsActivity.start(this, configuration)
                }
            }

            ClidNavigationCommand.REPEAT -> {
                restartScan()
            }

            ClidNavigationCommand.TERMINATE -> {
                unpairAndLogout()
            }

            else -> Unit
        }
    }

    private fun handleClidResponse(data: ClidProcessRawIdDataResponse) {
        // With an alert present, the command is deferred until the user presses the alert's single
        // button. The alert message is also logged.
        if (data.alert == null) {
            performCommand(data)
        } else {
            val alert: ClidAlert = data.alert
            logAnalyticsEvent(
                alert.message
            )
            showAlertDialog(
                alert.title,
                alert.message,
                false,
                positiveButton = alert.button to { _: FragmentActivity ->
                    performCommand(data)
                }
            )
        }
    }

    /**
     * Replaces this screen with the ID form, passing the server response together with the
     * document configuration in use.
     */
    private fun handleProfileResponse(data: ProfileProcessRawIdDataResponse) {
        finish()
        IdFormActivity.start(
            this,
            data,
            actualConfiguration
        )
    }

    /**
     * Does nothing unless the scan fragment is the current fragment. It clears view model state
     * before the fragment restarts, so a rescan does not build on earlier captures.
     */
    private fun restartScan() {
        getCurrentFragment<OnboardingIdScanFragment>()?.let { fragment ->
            viewBinding.skipHint.root.gone()
            viewBinding.scanState.text = string(R.string.string_face_capture)
            viewModel.clear()
            fragment.restart()
        }
    }

    private fun logAnalyticsEvent(message: String) {
        // Every event carries the shown message as a single parameter under a fixed key.
        analytics.trackEvent(analyticsKey, TBAnalyticsService.eventParams(E.a(55598), message))
    }

    private fun showUnsuccessfulIdScanDialog() {
        logAnalyticsEvent(string(R.string.id_scan_unsuccessful_dialog_body))
        // Try again restarts the scan, while quit closes the activity.
        showTwoButtonDialog(
            string(R.string.error_something_went_wrong),
            string(R.string.id_scan_unsuccessful_dialog_body),
            false,
            R.string.try_again to { _: FragmentActivity ->
                restartScan()
            },
            R.string.quit_activity to { activity: FragmentActivity -> activity.finish() }
        )
    }

    private fun handleDocumentResult(result: DocumentAutoCaptureResult, threshold: Double) {
        // A null document and a low confidence both lead to the same unsuccessful dialog. For
        // example, with a threshold of 0.8, a confidence of 0.75 shows the dialog, while 0.9 goes
        // on to the view model.
        result.document?.run {
            if (confidence < threshold) {
                showUnsuccessfulIdScanDialog()
            } else {
                // The check runs before the result is passed to the view model, so it reflects the
                // state from before this capture was recorded.
                if (viewModel.firstImage == null) {
                    showFlipDocumentBottomSheet()
                }
                viewModel.onDocumentCaptured(result)
            }
        } ?: run {
            showUnsuccessfulIdScanDialog()
        }
    }

    private fun showFlipDocumentBottomSheet() {
        // The sheet is made non-cancelable, so the user has to confirm. Confirming dismisses it
        // and resets the scanner, and the dismiss action also resets it.
        showBottomSheet(
            FlipDocumentBottomSheetFragment { sheet: BottomSheetFragment<BottomSheetFlipDocumentBinding>, binding: BottomSheetFlipDocumentBinding ->
                sheet.isCancelable = false

                binding.confirmButton.setOnClickListener {
                    sheet.dismissWith {
                        resetScanState()
                    }

                    // Counts the confirm tap as user activity for the session.
                    singletons.sessionManager().refreshActivity()
                }

                sheet.setOnDismissAction { resetScanState() }
            }
        )
    }

    /**
     * Unlike restartScan, this leaves the view model untouched, so the images already captured are
     * kept while the next side is scanned.
     */
    private fun resetScanState() {
        getCurrentFragment<OnboardingIdScanFragment>()?.let { fragment ->
            viewBinding.scanState.text = string(R.string.string_id_scan)
            fragment.restart()
        }
    }

    override fun onDocumentCaptured(result: DocumentAutoCaptureResult) {
        // The threshold is read as a Number and converted to Double for the comparison.
        val threshold: Number = actualConfiguration.silentConfidenceThreshold
        handleDocumentResult(result, threshold.toDouble())
        // The clipboard is cleared after every capture, whatever the result.
        ClipboardUtils.clear(this)
        singletons.sessionManager().refreshActivity()
    }


    /**
     * Falls back to false when the intent or the extra is missing. It is read by the lazy
     * analytics key and by the view model factory.
     */
    private val isSilentExtra: Boolean
        get() = intent?.getBooleanExtra(E.a(55592), false) ?: false

    companion object {

        /**
         * Launches without a CLID configuration, so a CONTINUE command only closes the screen
         * instead of moving on to face scan.
         */
        fun startWithDocumentConfiguration(activity: BaseActivity, silent: Boolean, config: DotDocumentConfiguration2) {
            val animation: TransitionAnimation = defaultAnimation
            val intent = Intent(activity, OnboardingIdScanActivity::class.java)
            intent.putExtra(E.a(66982), silent)
            intent.putExtra(E.a(66983), config)
            intent.putAnimationExtra(animation)
            activity.startActivity(intent)
        }

        /**
         * Launches with a CLID configuration, whose document configuration takes precedence and
         * which enables the transition to face scan instructions on CONTINUE.
         */
        fun start(
            activity: BaseActivity,
            silent: Boolean,
            config: ClidConfigurationResponse2
        ) {
            val animation: TransitionAnimation = defaultAnimation
            val intent = Intent(activity, OnboardingIdScanActivity::class.java)
            intent.putExtra(E.a(66978), silent)
            intent.putExtra(E.a(66979), config)
            intent.putAnimationExtra(animation)
            activity.startActivity(intent)
        }
    }
}
