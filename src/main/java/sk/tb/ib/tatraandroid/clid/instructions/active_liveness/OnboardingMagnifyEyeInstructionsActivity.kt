/*
 * Shows the magnify-eye instruction screen. It hands the base instructions activity the
 * instruction data from its view model, and when the user finishes it opens the magnify-eye
 * capture activity with the configuration the base class holds. The companion start builds the
 * launch intent with the base launch extras and the default animation. afterCreate is empty, so
 * all screen setup comes from the base class.
 */
package sk.tb.ib.tatraandroid.clid.instructions.active_liveness

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import sk.tb.ib.tatraandroid.clid.active_liveness.OnboardingMagnifEyeActivity
import sk.tb.ib.tatraandroid.clid.instructions.BaseOnboardingInstructionsActivity
import sk.tb.ib.tatraandroid.clid.instructions.Instructions
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.mobapp.clid.types.ClidConfigurationResponse2
import strings.NativeReporter
import sk.tb.ib.tatraandroid.common.defaultAnimation

class OnboardingMagnifyEyeInstructionsActivity: BaseOnboardingInstructionsActivity() {
    /**
     * The factory lambda runs only when the delegate must create the view model, and it builds it
     * from the app data store.
     */
    private val viewModel : OnboardingMagnifyEyeInstructionsViewModel by ViewModelDelegate(OnboardingMagnifyEyeInstructionsViewModel::class) {
        OnboardingMagnifyEyeInstructionsViewModel(it.appDataStore())
    }

    override fun afterCreate(state: Bundle?){

    }

    override val instructionsLiveData: LiveData<NetworkData<Instructions>>
        get() = viewModel.instructions

    /**
     * Passes the configuration from requireConfiguration straight on to the capture screen;
     * nothing is checked here first.
     */
    override val onDone: () -> Unit = {
        OnboardingMagnifEyeActivity.start(this,requireConfiguration())
    }

    override val flowType: String = NativeReporter.a(15960)

    companion object{
        // The configuration may be null and is given to putLaunchExtras unchanged.
        fun start(activity: Activity, configuration: ClidConfigurationResponse2?) {
            val animation = defaultAnimation

            val intent = Intent(activity, OnboardingMagnifyEyeInstructionsActivity::class.java)
            putLaunchExtras(intent, configuration)
            intent.putAnimationExtra(animation)
            activity.startActivity(intent)
        }
    }

}
