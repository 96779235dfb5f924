/*
 * Shows the face-scan instructions screen on the shared onboarding instructions base by supplying
 * its LiveData, flow type and completion action. The view model comes from the app singletons
 * through ViewModelDelegate, start launches this activity with launch extras and the default
 * animation, and onDone opens OnboardingFaceScanActivity with requireConfiguration().
 */
package sk.tb.ib.tatraandroid.clid.instructions.passive_liveness

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import sk.tb.ib.tatraandroid.clid.instructions.BaseOnboardingInstructionsActivity
import sk.tb.ib.tatraandroid.clid.instructions.Instructions
import sk.tb.ib.tatraandroid.clid.passive_liveness.OnboardingFaceScanActivity
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.defaultAnimation
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.injection.Singletons
import sk.tb.mobapp.clid.types.ClidConfigurationResponse2
import strings.NativeReporter

class OnboardingFaceScanInstructionsActivity : BaseOnboardingInstructionsActivity() {
    private val viewModel by ViewModelDelegate(OnboardingFaceScanInstructionsViewModel::class) { singletons: Singletons ->
        OnboardingFaceScanInstructionsViewModel(
            singletons.appDataStore()
        )
    }

    override val flowType = NativeReporter.string(59194)

    /**
     * A getter, so the delegated viewModel is resolved on read rather than while the activity is
     * constructed.
     */
    override val instructionsLiveData: LiveData<NetworkData<Instructions>>
        get() = viewModel.instructions

    /**
     * A lambda, so requireConfiguration() runs only when onDone is invoked, not at construction.
     */
    override val onDone =
        { OnboardingFaceScanActivity.start(this, requireConfiguration()) }

    override fun afterCreate(savedInstanceState: Bundle?) {

    }

    companion object {
        /**
         * configurationResponse defaults to null and is handed to putLaunchExtras together with
         * the intent.
         */
        fun start(activity: Activity, configurationResponse: ClidConfigurationResponse2? = null) {
            val animation = defaultAnimation
            activity.startActivity(Intent(activity, OnboardingFaceScanInstructionsActivity::class.java).apply {
                putLaunchExtras(this, configurationResponse)
                putAnimationExtra(animation)
            })
        }
    }
}
