/*
 * Plays a Lottie chatbot animation at most once per ten seconds, and only when the user's settings
 * turn on the dashboard chatbot and the language is Slovak. startChatbotAnimation checks those
 * conditions and then calls playIfIntervalElapsed, which reads and updates lastAnimationTime.
 */
package sk.tb.ib.tatraandroid.home

import com.airbnb.lottie.LottieAnimationView
import java.util.concurrent.TimeUnit
import sk.tb.ib.tatraandroid.livedata.ErrorableLiveData
import sk.tb.ib.tatraandroid.settings.app.SettingsLanguage
import sk.tb.mobapp.settings.types.UserSettings

class ChatbotAnimation {
    /**
     * Starting at zero means the first eligible call plays at once, because the wall clock is far
     * past ten seconds.
     */
    private var lastAnimationTime = 0L
    private val intervalMillis = TimeUnit.SECONDS.toMillis(10)

    private fun playIfIntervalElapsed(animationView: LottieAnimationView) {
        val now = System.currentTimeMillis()
        if (isIntervalElapsed(now)) {
            animationView.playAnimation()
            lastAnimationTime = now
        }
    }

    private fun isIntervalElapsed(now: Long): Boolean {
        return now - lastAnimationTime > intervalMillis
    }

    fun startChatbotAnimation(
        animationView: LottieAnimationView,
        settings: ErrorableLiveData<*>,
        settingsLanguage: SettingsLanguage
    ) {
        val userSettings = (settings.value?.data as UserSettings?)
        if (userSettings != null) {
            if (userSettings.isShowChatbotOnDashboard == true && settingsLanguage.isSlovak()) {
                playIfIntervalElapsed(animationView)
            }
        }
    }
}
