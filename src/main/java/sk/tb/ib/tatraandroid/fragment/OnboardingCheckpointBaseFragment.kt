package sk.tb.ib.tatraandroid.fragment

import android.app.Activity
import androidx.fragment.app.FragmentActivity

/**
 * The base of the onboarding's checkpoint screens: a fragment of this kind in an activity means
 * that the identity scan runs inside the checkpoint flow.
 */
abstract class OnboardingCheckpointBaseFragment : ProjectBaseFragment() {

    companion object {
        fun isCheckpointFlow(activity: Activity): Boolean =
            (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.any { it is OnboardingCheckpointBaseFragment } == true
    }
}
