/*
 * Shows the document scan instructions and picks in onCreate how to prepare them, based on intent
 * extras. With the profile extra set, it loads the profile, and onProfileLoaded starts a profile
 * update only for editable profiles. onProfileInitUpdate then reloads the document-update
 * configuration on success, closes the screen on an info message, or offers a retry on error.
 * Without the profile extra, it reloads either the document-update configuration or the normal
 * configuration, chosen by isFinishOnBack. The profile listener is attached only between onStart
 * and onStop. onDone uses the same isFinishOnBack flag to pick how the scan screen is started.
 */
package sk.tb.ib.tatraandroid.clid.instructions.id

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.clid.id_scan.OnboardingIdScanActivity
import sk.tb.ib.tatraandroid.clid.instructions.BaseOnboardingInstructionsActivity
import sk.tb.ib.tatraandroid.clid.instructions.Instructions
import sk.tb.ib.tatraandroid.clientprofile.ClientProfileViewModel
import sk.tb.ib.tatraandroid.clientprofile.ProfileInitUpdateResponse
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.errorRetryDialog
import sk.tb.ib.tatraandroid.common.hideClidProgress
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.common.showInfoDialog
import sk.tb.ib.tatraandroid.fragment.OnboardingCheckpointBaseFragment
import sk.tb.ib.tatraandroid.push.registerPermissionLauncher
import sk.tb.ib.tatraandroid.push.requestNotificationPermission
import sk.tb.mobapp.profile.types.ProfileData
import strings.NativeReporter
import sk.tb.ib.tatraandroid.common.defaultAnimation

class OnboardingDocumentScanInstructionsActivity: BaseOnboardingInstructionsActivity(), ClientProfileViewModel.GetProfileListener {
    private val viewModel: OnboardingDocumentScanInstructionsViewModel by ViewModelDelegate(OnboardingDocumentScanInstructionsViewModel::class) {
        OnboardingDocumentScanInstructionsViewModel(it.api.getClidService(), it.session, it.appDataStore())
    }

    private var profileRequired = false

    private val profileViewModel by legacyVM(ClientProfileViewModel::class.java) {
        ClientProfileViewModel(singletons.dataStoreHelper, singletons.api.getProfileService())
    }

    private val permissionLauncher = registerPermissionLauncher(this)

    override val onDone: () -> Unit = {
        if (isFinishOnBack){
            // In finish-on-back mode the scan gets documentConfiguration rather than the base
            // configuration, which matches the document-update reload done in onCreate.
            OnboardingIdScanActivity.startWithDocumentConfiguration(this,isFinishOnBack,documentConfiguration)
        } else {
            OnboardingIdScanActivity.start(this, isFinishOnBack, requireConfiguration())
        }
    }

    override val instructionsLiveData: LiveData<NetworkData<Instructions>>
        get() = viewModel.documentInstructions

    override fun afterCreate(state: Bundle?) {

    }

    override val flowType: String
        get() {
            // Checkpoint flow and the normal flow report different flow type values, and the value
            // is computed again on each read.
            return if (OnboardingCheckpointBaseFragment.isCheckpointFlow(this))
                NativeReporter.a(34222) else
                NativeReporter.a(34223)
        }

    /**
     * This is read from the intent on every access and is false when the extra is missing.
     */
    private val isFinishOnBack
        get() = intent.getBooleanExtra(NativeReporter.a(34214), false)

    override val shouldReloadConfiguration: Boolean
        get() = profileRequired

    override fun onProfileInitUpdate(response: ProfileInitUpdateResponse) {
        // The progress indicator is hidden before the outcome is checked, so it goes away whatever
        // the outcome.
        hideClidProgress()
        if (response == ProfileInitUpdateResponse.Success) {
            reloadDocumentUpdateConfiguration()
        } else if (response is ProfileInitUpdateResponse.Info) {
            showMessageAndCloseScreen(response.message)
        } else if (response is ProfileInitUpdateResponse.Error) {
            // The retry repeats only the update start, not the profile load.
            errorRetryDialog(response.cause) {
                profileViewModel.initProfileUpdate()
            }
        }
    }

    private fun showMessageAndCloseScreen(message: String) {
        // The only button closes this activity, so the flow ends here.
        showInfoDialog(NativeReporter.a(34215), message, addReport = false, ok = R.string.common_ok to { it.finish() })
    }

    override fun onProfileLoaded(data: ProfileData) {
        // Only an editable profile moves on to the update; a locked one ends the screen with a
        // message.
        if (data.isEditable()) {
            profileViewModel.initProfileUpdate()
        } else {
            showMessageAndCloseScreen(getString(R.string.profile_update_error_account_locked))
        }
    }

    override fun onProfileError(error: Throwable, message: String) {
        // The retry reloads the profile, which leads back into onProfileLoaded.
        errorRetryDialog(error){
            profileViewModel.loadProfileData()
        }
    }

    override fun onBackPressed() {
        // In finish-on-back mode the activity is finished directly instead of running the base
        // back handling.
        if (!isFinishOnBack){
            super.onBackPressed()
        } else {
            finish()
        }
    }



    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        // This extra is false when missing, so by default the screen loads a configuration rather
        // than the profile.
        if (intent.getBooleanExtra(NativeReporter.a(34221),false)){
            profileViewModel.loadProfileData()
        } else {
            if (isFinishOnBack){
                reloadDocumentUpdateConfiguration()
            } else {
                reloadConfiguration()
            }
        }
        // The notification permission is requested only outside checkpoint flow, and again on
        // every onCreate, including recreation.
        if (!OnboardingCheckpointBaseFragment.isCheckpointFlow(this)){
            requestNotificationPermission(this, permissionLauncher)
        }
    }

    override fun onStart() {
        super.onStart()
        // Clearing the listener in onStop means the view model keeps no reference to this activity
        // while it is stopped.
        profileViewModel.profileListener = this
    }

    override fun onStop() {
        super.onStop()
        profileViewModel.profileListener = null
    }

    companion object{
        /**
         * Both flags are stored as extras, and the configuration passed to putLaunchExtras is
         * always null, so the screen relies on loading its own.
         */
        fun start(activity: Activity, reloadConfiguration: Boolean, finishOnBack: Boolean) {
            val animation = defaultAnimation
            val intent = Intent(activity, OnboardingDocumentScanInstructionsActivity::class.java).apply {
                putExtra(NativeReporter.a(31733),reloadConfiguration)
                putExtra(NativeReporter.a(31734), finishOnBack)
                putLaunchExtras(this, null, reloadConfiguration)
                putAnimationExtra(animation)
            }
            activity.startActivity(intent)
        }
    }
}
