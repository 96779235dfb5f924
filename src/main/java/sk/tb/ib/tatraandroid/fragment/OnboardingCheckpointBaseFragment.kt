package sk.tb.ib.tatraandroid.fragment

import android.app.Activity

/**
 * A step of the onboarding's checkpoint flow (the identity scan resumed at a checkpoint of an
 * onboarding): the screens of that flow are opened with CHECKPOINT_FLOW set in their intent.
 */
abstract class OnboardingCheckpointBaseFragment : ProjectBaseFragment() {

    companion object {
        const val CHECKPOINT_FLOW = "checkpointFlow"

        fun isCheckpointFlow(activity: Activity): Boolean = activity.intent.getBooleanExtra(CHECKPOINT_FLOW, false)
    }
}
