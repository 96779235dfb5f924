/*
 * Writes the init response and process info of an Initiated HelloClidResponse into the given
 * intent, in place, as OnboardingPreloginActivity's Clid extras.
 */
package sk.tb.ib.tatraandroid.landing

import android.content.Intent
import sk.tb.ib.tatraandroid.hello.HelloClidResponse
import sk.tb.ib.tatraandroid.prelogin.onboarding.OnboardingPreloginActivity

internal class ResumeClidIntentWriter(
    private val initiated: HelloClidResponse.Initiated
) : Function1<Intent, Unit> {
    override fun invoke(intent: Intent) {
        OnboardingPreloginActivity.putClidExtras(intent, initiated.initResponse, initiated.processInfo)
    }
}
